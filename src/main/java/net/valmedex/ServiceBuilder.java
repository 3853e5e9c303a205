/*
 * Abstract billing-client API.
 */
package net.valmedex;

import android.app.Activity;
import android.content.Context;

public abstract class ServiceBuilder {
   /**
    * Entry point. Call setListener on the returned builder, then build(). build() throws
    * IllegalArgumentException if the context or listener is null.
    */
   public static BillingClientBuilder newBuilder(Context context) {
      return new BillingClientBuilder(context);
   }

   public abstract int checkFeature(String feature);

   public abstract boolean isReady();

   public abstract RecordItem queryRecords(String skuType);

   public abstract void fetch(String skuType, ListCallback listener);

   public abstract void queryProducts(QueryBuilder params, QueryCallback listener);

   public abstract int launch(Activity activity, ProductHelper params);

   public abstract void consume(String purchaseToken, ReportListener listener);

   public abstract void startConnection(Handler2 listener);
}
