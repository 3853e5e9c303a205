package net.valmedex;

/**
 * Pairs a recorder with the encoder its source supplied.
 */
class RecorderHandle
{
  private final FramebufferRecorder recorder;
  private final FrameEncoder listener;

  RecorderHandle(FramebufferRecorder recorder,FrameEncoder listener)
  {
    this.recorder = recorder;
    this.listener = listener;
  }

  public void stopRecording()
  {
    // Passing false to attachListener detaches this encoder from the recorder.
    recorder.recorderSource.attachListener(listener, false, recorder);
  }

  public void forwardSize(int width, int height, int p)
  {
    listener.resize(width, height, p);
  }
}
