package com.unity3d.player.splash;

/**
 * Automatically generated file. Do not modify!
 */
public final class R {
  private R() {}
}
