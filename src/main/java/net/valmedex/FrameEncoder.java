package net.valmedex;

/**
 * The analytics client's screen-recording encoder: knows the game's screen size as the game
 * forwards it, and the frame source attached to it, if any.
 */
public class FrameEncoder {
  private int screenWidth;
  private int screenHeight;
  /**
   * Stored by resize and shown only in toString.
   */
  private int p;
  private FrameSource source;

  FrameEncoder(int screenWidth, int screenHeight) {
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
  }

  public void resize(int width, int height, int p) {
    this.screenWidth = width;
    this.screenHeight = height;
    this.p = p;
  }

  /**
   * Null detaches the source, and toString then shows none.
   */
  void setSource(FrameSource source) {
    this.source = source;
  }

  @Override
  public String toString() {
    return "FrameEncoder screen:" + screenWidth + "x" + screenHeight + " p:" + p
        + " source:" + (source == null ? "none" : source.getClass().getSimpleName());
  }
}
