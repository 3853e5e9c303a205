package net.valmedex;

/**
 * The analytics client's screen-recording settings: the screen size, the frame size (the screen
 * scaled down to the configured widest frame, same aspect) and the encoder frames go to.
 */
public class RecordingSettings {
    private final int screenWidth;
    private final int screenHeight;
    private final int width;
    private final int height;
    private final FrameEncoder encoder;

    RecordingSettings(int screenWidth, int screenHeight, int maxWidth) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        if (maxWidth > 0 && screenWidth > maxWidth) {
            this.width = maxWidth;
            this.height = Math.round(screenHeight * (float) maxWidth / screenWidth);
        } else {
            this.width = screenWidth;
            this.height = screenHeight;
        }
        this.encoder = new FrameEncoder(screenWidth, screenHeight);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public FrameEncoder getEncoder() {
        return encoder;
    }

    /** Attaches the source to the encoder, or with attach false detaches it. */
    public void attachListener(FrameEncoder encoder, boolean attach, FrameSource source) {
        encoder.setSource(attach ? source : null);
    }
}
