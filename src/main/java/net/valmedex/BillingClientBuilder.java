/*
 * Collects a Context and a purchase-update listener, then build() checks both and creates a
 * BillingClientImpl from them plus two flag fields that start at 0.
 */
package net.valmedex;

import android.content.Context;

public final class BillingClientBuilder {
   private MessageListener listener;
   private final Context context;
   private int optionFlags;
   private int modeFlags;

   BillingClientBuilder(Context context) {
      this.optionFlags = 0;
      this.modeFlags = 0;
      this.context = context;
   }

   public ServiceBuilder build() {
      // Context is checked before the listener, so when both are missing the Context message is
      // the one thrown.
      if(this.context == null) {
         throw new IllegalArgumentException("Please provide a valid Context.");
      } else if(this.listener == null) {
         throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      } else {
         return new BillingClientImpl(this.context, this.optionFlags, this.modeFlags, this.listener);
      }
   }

   /**
    * Returns this so calls can be chained. Null is accepted here and is only rejected later, in
    * build().
    */
   public BillingClientBuilder setListener(MessageListener listener) {
      this.listener = listener;
      return this;
   }
}
