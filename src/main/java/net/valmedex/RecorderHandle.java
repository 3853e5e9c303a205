/*
 * Pairs a recorder with an encoder. Stopping passes both, with false, to the settings'
 * attachListener, and resizing goes directly to the encoder.
 */
package net.valmedex;

class RecorderHandle
{
  private final FramebufferRecorder recorder;
  private final FrameEncoder encoder;

  RecorderHandle(FramebufferRecorder recorder,FrameEncoder encoder)
  {
    this.recorder = recorder;
    this.encoder = encoder;
  }

  public void stopRecording()
  {
    recorder.settings.attachListener(encoder, false, recorder);
  }

  public void forwardSize(int width, int height, int p)
  {
    encoder.resize(width, height, p);
  }
}
