package net.valmedex;

import android.util.Log;

final class LogcatTagLogger implements TagLogger {
   final String tag;
   final String shortName;
   private final DebugFlag debugFlag;

   LogcatTagLogger(String tag, String shortName) {
      this.tag = tag;
      this.shortName = shortName;
      this.debugFlag = new DebugFlag(tag);
   }

   private boolean isDebugLoggable() {
      return TagLoggerFactory.rootDebugFlag.isEnabled() || TagLoggerFactory.fallbackDebugFlag.isEnabled() || this.debugFlag.isEnabled();
   }

   public boolean isLoggable() {
      return TagLoggerFactory.isLoggingEnabled() || this.isDebugLoggable();
   }

   @Override
   public void log(String message, Throwable throwable) {
      if(!this.isLoggable()) {
         return;
      }
      Log.w(this.tag, message, throwable);
   }
}
