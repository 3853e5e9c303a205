package net.valmedex;

/** Something the analytics client's encoder can pull screen frames from. */
public interface FrameSource {
  /** Copies one RGBA frame into dst; returns whether a frame was copied. */
  boolean readFrame(byte[] dst, int offset, int length);
}
