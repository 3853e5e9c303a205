/*
 * Captures the GL framebuffer bindings when constructed and rebinds them on restore, so code that
 * binds its own framebuffers can hand the context back as it found it. Construct it before
 * binding, and restore it in a finally block.
 */
package net.valmedex;

import android.opengl.GLES30;

class FramebufferStateSaver
{
  private final int savedFbo;
  private final int savedDrawFbo;
  private final int savedReadFbo;

  FramebufferStateSaver()
  {
    int[] tmp = new int[1];
    GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, tmp, 0);
    savedFbo = tmp[0];
    GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, tmp, 0);
    savedDrawFbo = tmp[0];
    GLES30.glGetIntegerv(GLES30.GL_READ_FRAMEBUFFER_BINDING, tmp, 0);
    savedReadFbo = tmp[0];
  }

  final void restoreFramebuffers()
  {
    GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, savedFbo);
    if(savedDrawFbo != savedFbo)
      GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, savedDrawFbo);
    if(savedReadFbo != savedFbo)
      GLES30.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, savedReadFbo);
  }
}
