package net.valmedex;

import android.os.Environment;

import java.io.File;

/**
 * Per-tag debug switch, read lazily from external storage.
 */
class DebugFlag {
   Boolean cachedFlag;
   final String tag;

   public DebugFlag(String tag) {
      this.tag = tag;
   }

   /**
    * Any failure while resolving storage or checking the file counts as absent, so this never
    * throws.
    */
   private static boolean isFlagFilePresent(String fileName) {
      try {
         return (new File(Environment.getExternalStorageDirectory(), fileName)).exists();
      } catch (Exception e) {
         return false;
      }
   }

   // Enabled when a marker file named after the tag exists on external storage; the result is cached.
   public boolean isEnabled() {
      // The file is checked once per instance. Creating or deleting the file later has no effect
      // until a new DebugFlag is made.
      if(this.cachedFlag == null) {
         this.cachedFlag = Boolean.valueOf(isFlagFilePresent(DecodedStrings.flagFilePrefix + this.tag + DecodedStrings.flagFileSuffix));
      }

      return this.cachedFlag != null?this.cachedFlag.booleanValue():false;
   }
}
