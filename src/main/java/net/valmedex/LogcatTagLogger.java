/*
 * Sends messages to Android logcat under one fixed tag. Before logging, each call asks
 * LoggerFactory's global switches or checks cached external-storage marker files for the root tag,
 * the fallback tag or this logger's own tag.
 */
package net.valmedex;

import android.util.Log;

final class LogcatTagLogger implements Logger {
   final String tag;
   final String shortName;
   private final DebugFlag debugFlag;

   LogcatTagLogger(String tag, String shortName) {
      this.tag = tag;
      this.shortName = shortName;
      this.debugFlag = new DebugFlag(tag);
   }

   /**
    * True if any of the three marker files exists. Each DebugFlag looks for its file once, caches
    * the answer and reuses it afterwards.
    */
   private boolean isDebugLoggable() {
      return LoggerFactory.rootDebugFlag.isEnabled() || LoggerFactory.fallbackDebugFlag.isEnabled() || this.debugFlag.isEnabled();
   }

   /**
    * While LoggerFactory.loggingEnabled keeps its default of true, this passes without touching
    * the marker files.
    */
   public boolean isLoggable() {
      return LoggerFactory.isLoggingEnabled() || this.isDebugLoggable();
   }

   @Override
   public void log(String message, Throwable throwable) {
      if(!this.isLoggable()) {
         return;
      }
      // The variant that takes a Throwable logs at warn level, not info.
      Log.w(this.tag, message, throwable);
   }

   @Override
   public void log(String message) {
      if(this.isLoggable()) {
         Log.i(this.tag, message);
      }
   }

   /**
    * Same as debug(), so the same debug gate applies.
    */
   @Override
   public void m(String message) {
      this.debug(message);
   }

   // Debug messages need the switch set by setDebugEnabled or a debug marker file.
   @Override
   public void debug(String message) {
      if(LoggerFactory.forceDebug || this.isDebugLoggable()) {
         Log.d(this.tag, message);
      }
   }

   @Override
   public void warn(String message) {
      if(this.isLoggable()) {
         Log.w(this.tag, message);
      }
   }

   @Override
   public void error(String message, Throwable throwable) {
      if(this.isLoggable()) {
         Log.e(this.tag, message, throwable);
      }
   }
}
