/*
 * Turns purchase-update broadcasts into listener calls.
 */
package net.valmedex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

class PurchaseReceiver extends BroadcastReceiver {
   private boolean registered;
   final PurchaseUpdateManager owner;
   final MessageListener listener;

   PurchaseReceiver(PurchaseUpdateManager owner, MessageListener listener) {
      super();
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // The two BillingHelper.s overloads supply the code and the list that are passed on to the
      // listener unchanged.
      int responseCode = BillingHelper.s(intent, "BillingBroadcastManager");
      List purchases = BillingHelper.s(intent.getExtras());
      this.listener.onMessages(responseCode, purchases);
   }

   public void register(Context context, IntentFilter filter) {
      // The flag keeps the same receiver from being registered twice. Nothing in this class sets
      // it back to false.
      if(!this.registered) {
         // owner.receiver is the instance PurchaseUpdateManager builds around this object.
         context.registerReceiver(this.owner.receiver, filter);
         this.registered = true;
      }
   }
}
