/*
 * Copies the default framebuffer into an offscreen RGBA8 renderbuffer scaled to the recording
 * size, then reads those pixels into a caller's byte array. start creates the buffers, readFrame
 * copies once per call, and stop deletes them. All three issue GL calls, so they need the thread
 * that holds the current GLES 3.0 context. Each GL pass saves and later restores the caller's
 * framebuffer bindings.
 */
package net.valmedex;

import android.annotation.TargetApi;
import android.opengl.GLES30;

import java.nio.ByteBuffer;

@TargetApi(18)
public class FramebufferRecorder implements FrameSource
{
  private static final Logger logger=LoggerFactory.createLogger(ConfigKeys.RECORDER_TAG);

  /**
   * Package-visible so RecorderHandle can reach the listener registration.
   */
  final RecordingSettings settings;

  /**
   * The screen fields give the blit's source size. width and height come from settings and size
   * both the renderbuffer and each readback.
   */
  private final int screenWidth;
  private final int screenHeight;
  private final int width;
  private final int height;

  /**
   * Null before start and after stop; readFrame indexes them, so it only works between the two.
   */
  private int[] framebufferId;
  private int[] renderbufferId;

  public FramebufferRecorder(RecordingSettings settings, int screenWidth, int screenHeight)
  {
    this.settings = settings;
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
    this.width = settings.getWidth();
    this.height = settings.getHeight();

    logger.debug("new UnityRecorder" +
        " recorderScreenSize:" + settings.getScreenWidth() + "x" + settings.getScreenHeight() +
        " recorderSize:" + settings.getWidth() + "x" + settings.getHeight() +
        " screenSize:" + this.screenWidth + "x" + this.screenHeight +
        " size:" + this.width + "x" + this.height +
        " thread:" + Thread.currentThread().getName());
  }

  /**
   * Logs one pending error with a stack trace but does not throw, so setup continues after a
   * failure.
   */
  static private void checkGlError()
  {
    int error = GLES30.glGetError();
    if(error == GLES30.GL_NO_ERROR) return;
    logger.error("glError:0x" + Integer.toHexString(error), new Exception());
  }

  /**
   * Drains all queued error flags, so the checks in readFrame report only errors raised there.
   */
  private static void clearGlErrors()
  {
    while(GLES30.glGetError() != GLES30.GL_NO_ERROR);
  }

  /**
   * Checked and set under the instance lock, which makes a repeated start or stop a no-op.
   */
  private volatile boolean running=false;

  public boolean isRunning()
  {
    synchronized(this){
      return running;
    }
  }

  public void start()
  {
    logger.debug("start running:" + running + " thread:" + Thread.currentThread().getName() +
        " vendor:" + GLES30.glGetString(GLES30.GL_VENDOR) +
        " renderer:" + GLES30.glGetString(GLES30.GL_RENDERER) +
        " version:" + GLES30.glGetString(GLES30.GL_VERSION) +
        " extensions:" + GLES30.glGetString(GLES30.GL_EXTENSIONS));
    synchronized(this){
      if(running) return;
      running=true;
    }
    FramebufferStateSaver saver = new FramebufferStateSaver();
    try{
      framebufferId = new int[1];
      GLES30.glGenFramebuffers(1, framebufferId, 0);
      checkGlError();
      GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId[0]);
      checkGlError();
      renderbufferId = new int[1];
      GLES30.glGenRenderbuffers(1, renderbufferId, 0);
      checkGlError();
      GLES30.glBindRenderbuffer(GLES30.GL_RENDERBUFFER, renderbufferId[0]);
      checkGlError();
      // Storage takes the recording size, not the screen size.
      GLES30.glRenderbufferStorage(GLES30.GL_RENDERBUFFER, GLES30.GL_RGBA8, width, height);
      checkGlError();
      GLES30.glFramebufferRenderbuffer(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
          GLES30.GL_RENDERBUFFER, renderbufferId[0]);
      checkGlError();
      // An incomplete framebuffer is only logged, and start still returns normally.
      int status = GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER);
      checkGlError();
      if(status != GLES30.GL_FRAMEBUFFER_COMPLETE)
        logger.warn("glCheckFramebufferStatus:" + Integer.toHexString(status));
    }finally{
      saver.restoreFramebuffers();
    }
  }

  public void stop()
  {
    logger.debug("stop running:" + running + " thread:" + Thread.currentThread().getName());
    synchronized(this){
      if(!running) return;
      running=false;
    }
    GLES30.glDeleteFramebuffers(1, framebufferId, 0);
    checkGlError();
    GLES30.glDeleteRenderbuffers(1, renderbufferId, 0);
    checkGlError();
    framebufferId=null;
    renderbufferId=null;
  }

  /**
   * Each call builds a new handle tied to this recorder and the settings' encoder.
   */
  public RecorderHandle createCallback() {
    return new RecorderHandle(this,settings.getEncoder());
  }

  @Override
  public boolean readFrame(byte[] dst, int offset, int length)
  {
    System.currentTimeMillis();
    FramebufferStateSaver saver = new FramebufferStateSaver();
    try{
      clearGlErrors();
      GLES30.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, 0);
      checkGlError();
      // The offscreen buffer is the draw target. The blit also scales: a 1080x1920 screen into
      // 360x640 settings maps each destination pixel to a 3x3 source area, filtered linearly.
      GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, framebufferId[0]);
      checkGlError();
      // Copy the screen into the offscreen buffer, flipped vertically
      GLES30.glBlitFramebuffer(0, 0, screenWidth, screenHeight, 0, height, width, 0,
          GLES30.GL_COLOR_BUFFER_BIT, GLES30.GL_LINEAR);
      checkGlError();
      GLES30.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, framebufferId[0]);
      checkGlError();
      // Reads width*height*4 bytes into dst starting at index 0; for example, 360x640 needs
      // 921,600 bytes.
      GLES30.glReadPixels(0, 0, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, ByteBuffer.wrap(dst));
      checkGlError();
      // Returns true whenever nothing throws, since GL errors are only logged.
      return true;
    }finally{
      saver.restoreFramebuffers();
    }
  }
}
