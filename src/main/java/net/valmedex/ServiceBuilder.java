package net.valmedex;

import android.app.Activity;
import android.content.Context;

public abstract class ServiceBuilder {
   public static BillingClientBuilder newBuilder(Context context) {
      return new BillingClientBuilder(context);
   }

   public abstract int isFeatureSupported(String feature);

   public abstract boolean isReady();

   public abstract RecordItem queryPurchase(String skuType);

   public abstract void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener);

   public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

   public abstract int launchBillingFlow(Activity activity, BillingFlowParams params);

   public abstract void consumeAsync(String purchaseToken, ReportListener listener);

   public abstract void startConnection(ConnectionListener listener);
}
