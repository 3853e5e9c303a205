/*
 * Holds a response code and Bundle so the owner's callback can receive them later, on whichever
 * thread runs this.
 */
package net.valmedex;

import android.os.Bundle;

class ResponseRunnable implements Runnable {
   final CallbackStub owner;
   final int responseCode;
   final Bundle extras;

   ResponseRunnable(CallbackStub owner, int responseCode, Bundle extras) {
      this.owner = owner;
      this.responseCode = responseCode;
      this.extras = extras;
   }

   @Override
   public void run() {
      this.owner.callback.onResult(this.responseCode, this.extras);
   }
}
