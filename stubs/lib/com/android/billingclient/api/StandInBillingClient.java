// Stand-in for the Google Play Billing client (com.android.billingclient:billing 7.1.1), used where no Play Store service can be bound (Robolectric): lists the asked-for products, answers unpaid, and holds a purchase only when a test sets one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * In the same package as the library because ProductDetails is built from its JSON through a
 * package-private constructor. Every answer is posted to the main looper, as the service's
 * answers arrive later than the call.
 */
public class StandInBillingClient extends BillingClient {

    /** Purchases a test has set, as their JSON; nothing else ever adds one. */
    private static final List<JSONObject> purchases = new ArrayList<>();
    private static int purchaseCount;

    private final String packageName;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectionState = ConnectionState.DISCONNECTED;

    public StandInBillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.packageName = context.getPackageName();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * For tests: records a paid, not yet acknowledged purchase of the product. The next billing
     * flow for the product reports it, and purchase queries list it until it is consumed.
     */
    public static synchronized Purchase setPurchase(Context context, String productId, String productType) {
        try {
            purchaseCount++;
            JSONObject json = new JSONObject()
                    .put("orderId", "STANDIN." + purchaseCount)
                    .put("packageName", context.getPackageName())
                    .put("productId", productId)
                    .put("productIds", new JSONArray().put(productId))
                    .put("type", productType)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "standin-token-" + purchaseCount)
                    .put("quantity", 1)
                    .put("acknowledged", false)
                    .put("autoRenewing", ProductType.SUBS.equals(productType));
            purchases.add(json);
            // The signature is empty, where Play signs each purchase, so checking it against the
            // app's key cannot pass.
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests: forgets every purchase set so far. */
    public static synchronized void clearPurchases() {
        purchases.clear();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    /**
     * Purchases come only from setPurchase and, since the list is static, every instance sees the
     * same ones; the real client asks the Play service.
     */
    private static synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (JSONObject json : purchases) {
            if (productType.equals(json.optString("type"))) {
                try {
                    list.add(new Purchase(json.toString(), ""));
                } catch (JSONException ignored) {
                }
            }
        }
        return list;
    }

    private static synchronized JSONObject purchaseWithToken(String purchaseToken) {
        for (JSONObject json : purchases) {
            if (json.optString("purchaseToken").equals(purchaseToken)) {
                return json;
            }
        }
        return null;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * A product of the asked-for id and type, with no title of its own (the id stands in) and a
     * price of zero.
     */
    private ProductDetails productDetails(String productId, String productType) throws JSONException {
        // Every product gets a price of zero in USD, whatever the store would hold for it.
        JSONObject price = new JSONObject()
                .put("priceAmountMicros", 0)
                .put("priceCurrencyCode", "USD")
                .put("formattedPrice", "$0.00");
        JSONObject json = new JSONObject()
                .put("productId", productId)
                .put("type", productType)
                .put("title", productId)
                .put("name", productId)
                .put("description", "")
                .put("packageName", packageName)
                .put("skuDetailsToken", "standin-" + productId);
        if (ProductType.SUBS.equals(productType)) {
            JSONObject phase = new JSONObject(price.toString())
                    .put("billingPeriod", "P1M")
                    .put("recurrenceMode", 1)
                    .put("billingCycleCount", 0);
            json.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject()
                    .put("basePlanId", "standin")
                    .put("offerIdToken", "standin-offer-" + productId)
                    .put("offerTags", new JSONArray())
                    .put("pricingPhases", new JSONArray().put(phase))));
        } else {
            json.put("oneTimePurchaseOfferDetails", price.put("offerIdToken", "standin-offer-" + productId));
        }
        return new ProductDetails(json.toString());
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    /**
     * Connects at once and always reports OK, where the real client binds to the Play service and
     * can fail, for instance with BILLING_UNAVAILABLE.
     */
    @Override
    public void startConnection(BillingClientStateListener listener) {
        connectionState = ConnectionState.CONNECTED;
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Only subscriptions are reported as supported, on any device; the real answer depends on
        // the installed Play service.
        return result(FeatureType.SUBSCRIPTIONS.equals(feature) ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // Any requested id yields a product, even one that is not configured, where the real
        // client leaves unknown products out of the list.
        List<ProductDetails> list = new ArrayList<>();
        for (Object item : params.zza()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
            try {
                // zza is the product id, zzb the product type.
                list.add(productDetails(product.zza(), product.zzb()));
            } catch (JSONException ignored) {
            }
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), list));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // zza is the product type.
        List<Purchase> list = purchasesOf(params.zza());
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> list = purchasesOf(productType);
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    /**
     * Nobody pays here: the flow ends as cancelled, unless a test has set a purchase of one of
     * the products, which is then reported.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        // zzh is the list of ProductDetailsParams.
        for (Object item : params.zzh()) {
            ProductDetails productDetails = ((BillingFlowParams.ProductDetailsParams) item).zza();
            for (Purchase purchase : purchasesOf(productDetails.getProductType())) {
                if (purchase.getProducts().contains(productDetails.getProductId()) && !purchase.isAcknowledged()) {
                    bought.add(purchase);
                }
            }
        }
        // No purchase screen is shown; a matching purchase is reported again on each flow until it
        // is acknowledged, and the call itself always returns OK.
        if (purchasesUpdatedListener != null) {
            if (bought.isEmpty()) {
                post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            } else {
                post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), bought));
            }
        }
        return result(BillingResponseCode.OK);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        JSONObject json = purchaseWithToken(params.getPurchaseToken());
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        if (json != null) {
            try {
                // Only the stored JSON is marked, so Purchase objects handed out earlier still
                // report isAcknowledged false, while later queries see the change.
                json.put("acknowledged", true);
                code = BillingResponseCode.OK;
            } catch (JSONException ignored) {
            }
        }
        int responseCode = code;
        post(() -> listener.onAcknowledgePurchaseResponse(result(responseCode)));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String purchaseToken = params.getPurchaseToken();
        JSONObject json = purchaseWithToken(purchaseToken);
        if (json != null) {
            synchronized (StandInBillingClient.class) {
                purchases.remove(json);
            }
        }
        int responseCode = json != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        post(() -> listener.onConsumeResponse(result(responseCode), purchaseToken));
    }

    // Services the app does not use: reported as not supported.

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        post(() -> listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        post(() -> listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        post(() -> listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        post(() -> listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        post(() -> listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        // This query and the SkuDetails one are refused as unsupported here, while the real client
        // answers both from the Play service.
        post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }
}
