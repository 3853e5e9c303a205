/*
 * Owns one PurchaseReceiver and registers it against the context for purchase-update broadcasts.
 */
package net.valmedex;

import android.content.Context;
import android.content.IntentFilter;

public class PurchaseUpdateManager {
   private final Context context;
   final PurchaseReceiver receiver;

   PurchaseUpdateManager(Context context, MessageListener listener) {
      this.context = context;
      this.receiver = new PurchaseReceiver(this, listener);
   }

   public MessageListener getUpdateListener() {
      return this.receiver.listener;
   }

   void registerReceiver() {
      // The filter matches only this single action string.
      this.receiver.register(this.context, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
   }
}
