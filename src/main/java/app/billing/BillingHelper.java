/*
 * Wraps one static Play Billing client for the app. initialize stores the listeners, builds the
 * client once and connects; it then queries owned in-app and subscription purchases and reports
 * each one to the server through verifyPurchaseWithServer. The server reply reaches
 * PurchaseSuccessListener, which calls back into acknowledgePurchase for subscriptions or consume
 * for in-app products. Acknowledged order ids are saved so later subscription queries skip them.
 * New purchases from launchPurchaseFlow go to the caller's BillingPurchaseListener instead, and
 * every listener callback is posted to the main looper.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.StandInBillingClient;
import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.GooglePlayPurchasesManager;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.purchase.PurchaseGooglePlaySuccessTask;
import com.google.common.collect.ImmutableList;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingHelper {

    /**
     * Shared by every method; most of them return silently while it is null, which is the case
     * before initialize and after disconnect of a ready client.
     */
    private static BillingClient billingClient;
    /**
     * Replaced on each initialize and read through its getter when an update arrives, so the
     * latest registration receives it.
     */
    private static BillingPurchaseListener purchaseUpdateListener;
    /**
     * Receives setup errors, disconnects and the subscription restore result; also read through
     * its getter at callback time.
     */
    private static BillingErrorListener purchaseCallback;

    /**
     * Outcome of acknowledging or consuming one purchase after server verification, delivered on
     * the main thread. Passing null suppresses both these callbacks and the retry dialogs.
     */
    public interface BillingDialogListener {
        void onConsumed();

        void onConsumeFailed();

        void onAcknowledged();

        void onActionFailed();
    }

    /**
     * onPurchasesRestored receives the product ids of all owned subscriptions, collected before
     * saved order ids are filtered out.
     */
    public interface BillingErrorListener {
        void onQueryError(int code);

        void onPurchasesRestored(List<String> productIds);
    }

    /**
     * Fed by the client's purchases-updated callback: an OK result delivers the purchase list,
     * which may be null, and any other code goes to onPurchaseError.
     */
    public interface BillingPurchaseListener {
        void onPurchasesUpdated2(List<Purchase> purchases);

        void onPurchaseError(int code);
    }

    /**
     * onProductDetailsLoaded echoes the productType given to queryProductDetails, so one listener
     * can tell in-app and subscription answers apart.
     */
    public interface ProductDetailsListener {
        void onProductDetailsLoaded(String productType, List<ProductDetails> productDetailsList);

        void onProductDetailsError(int code);
    }

    /**
     * Listeners are stored before the client is built so callbacks fired during connection see
     * them. Calling it again keeps an existing client, and startConnection then queries purchases
     * at once if that client is ready.
     */
    public static void initialize(Activity activity, BillingPurchaseListener listener, BillingErrorListener callback) {
        purchaseUpdateListener = listener;
        purchaseCallback = callback;

        buildClient(activity);
        startConnection(activity);
    }

    /**
     * Cancels pending server verifications by their shared tag first. The client is ended and
     * dropped only when it is ready; a client still connecting is kept and reused by the next
     * initialize.
     */
    public static void disconnect() {
        WebServiceTaskManager.getInstance().cancelTasks("PURCHASES_SUCCESS_TASK");

        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Opens the Play purchase screen for one product; the result arrives through the
     * purchases-updated listener, not here. The caller's memberId becomes the profile id and the
     * stored member id becomes the account id. An unknown product type, a null client or missing
     * subscription support ends the call with no callback.
     */
    public static void launchPurchaseFlow(Activity activity, ProductDetails productDetails, String memberId) {
        if (billingClient == null) return;

        String productType = productDetails.getProductType();
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;

        switch (productType) {
            case BillingClient.ProductType.SUBS:
                // Only the first subscription offer is used; an empty token is passed when the
                // product lists no offers.
                String offerToken = "";
                if (productDetails.getSubscriptionOfferDetails() != null && !productDetails.getSubscriptionOfferDetails().isEmpty()) {
                    offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                }

                productDetailsParamsList = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build());

                if (!isSubscriptionSupported()) return;
                break;
            case BillingClient.ProductType.INAPP:
                productDetailsParamsList = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build());
                break;
            default:
                return;
        }

        if (null != productDetailsParamsList) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setObfuscatedAccountId(UserPreferences.getInstance().getMemberId())
                    .setObfuscatedProfileId(memberId)
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }

    /**
     * With no client or an empty or null product list it returns without calling the listener, so
     * a caller waiting for an answer gets none.
     */
    public static void queryProductDetails(ProductDetailsListener listener, String productType, List<QueryProductDetailsParams.Product> products) {
        if (billingClient == null || products == null || products.isEmpty()) return;

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(products).build();

        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (listener != null)
                    new Handler(Looper.getMainLooper()).post(() -> listener.onProductDetailsLoaded(productType, productDetailsList));
            } else {
                if (listener != null)
                    new Handler(Looper.getMainLooper()).post(() -> listener.onProductDetailsError(responseCode));
            }
        });
    }

    /**
     * Runs two independent async queries whose answers may arrive in either order. Only the
     * subscription query gets the error listener, so a failed in-app query is reported nowhere.
     */
    private static void queryPurchases(Context context, BillingErrorListener errorListener) {
        if (billingClient == null) return;

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> handlePurchaseResult(context, BillingClient.ProductType.INAPP, null, result, purchases)
        );

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> handlePurchaseResult(context, BillingClient.ProductType.SUBS, errorListener, result, purchases)
        );
    }

    /**
     * For SUBS the restored ids are reported first, then already saved order ids are removed, and
     * the case falls through so the remaining subscriptions are verified like in-app ones.
     * Verification gets a null dialog listener, so server errors show no dialog.
     */
    private static void handlePurchaseResult(Context context, String productType, BillingErrorListener errorListener, BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) return;

        new Handler(Looper.getMainLooper()).post(() -> {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                switch (productType) {
                    case BillingClient.ProductType.SUBS:
                        if (errorListener != null) {
                            errorListener.onPurchasesRestored(collectProductIds(purchases));
                        }

                        // Mutates the list in place, which is why the restored ids were collected
                        // before it.
                        BillingHelper.removeSavedPurchases(purchases);
                        // fall through
                    case BillingClient.ProductType.INAPP:
                        if (purchases != null) {
                            for (Purchase purchase : purchases) {
                                verifyPurchaseWithServer(context, productType, null, purchase);
                            }
                        }
                        break;
                }
            } else if (errorListener != null) {
                errorListener.onQueryError(responseCode);
            }
        });
    }

    private static void buildClient(Activity activity) {
        if (billingClient == null) {
            // Built once per client and looks the listener up at each call, so a later initialize
            // redirects updates without rebuilding the client.
            PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                            int responseCode = billingResult.getResponseCode();
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                if (getPurchaseUpdateListener() != null)
                                    new Handler(Looper.getMainLooper()).post(() -> getPurchaseUpdateListener().onPurchasesUpdated2(purchases));
                            } else {
                                if (getPurchaseUpdateListener() != null)
                                    new Handler(Looper.getMainLooper()).post(() -> getPurchaseUpdateListener().onPurchaseError(responseCode));
                            }
                        }
                    };
            // Under Robolectric there is no Play Store service to bind to: the stand-in answers there.
            billingClient = "robolectric".equals(Build.FINGERPRINT)
                    ? new StandInBillingClient(activity, purchasesUpdatedListener)
                    : BillingClient.newBuilder(activity)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }
    }

    /**
     * With a null or ready client it queries at once; queryPurchases itself returns on null.
     * Otherwise purchases are queried only after setup reports OK, and a setup failure or later
     * disconnect reaches the current callback as onQueryError, with SERVICE_DISCONNECTED for the
     * latter.
     */
    private static void startConnection(Activity activity) {

        if (billingClient == null || billingClient.isReady()) {
            queryPurchases(activity, purchaseCallback);
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready: query the existing purchases.
                        queryPurchases(activity, getPurchaseCallback());
                    } else {
                        if (getPurchaseCallback() != null)
                            new Handler(Looper.getMainLooper()).post(() -> getPurchaseCallback().onQueryError(responseCode));
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Post response back to UI thread.
                    if (getPurchaseCallback() != null)
                        new Handler(Looper.getMainLooper()).post(() -> getPurchaseCallback().onQueryError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED));
                }
            });
        }
    }

    /**
     * Synchronous check; false when there is no client or the answer is anything but OK.
     */
    private static boolean isSubscriptionSupported() {
        if (billingClient == null) return false;

        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();

        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Several codes share one message: SERVICE_UNAVAILABLE (2) and NETWORK_ERROR (12) return the
     * same id, as do SERVICE_DISCONNECTED (-1) and BILLING_UNAVAILABLE (3). Unlisted codes, OK (0)
     * among them, get the default.
     */
    public static int getErrorMessageRes(int responseCode) {
        switch (responseCode) {
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED: // -2
                return R.string.justdating_string00001678;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED: // -1
                return R.string.justdating_string00001680;
            case BillingClient.BillingResponseCode.USER_CANCELED: // 1
                return R.string.justdating_string00000005;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE: // 2
            case BillingClient.BillingResponseCode.NETWORK_ERROR: // 12
                return R.string.justdating_string00000785;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE: // 3
                return R.string.justdating_string00001680;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE: // 4
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR: // 5
            case BillingClient.BillingResponseCode.ERROR: // 6
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED: // 8
                return R.string.justdating_string00001677;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: // 7
                return R.string.justdating_string00001679;
            default:
                return R.string.justdating_string00001670;
        }
    }

    /**
     * Keeps order and duplicates; a purchase covering two products adds two ids, and a null list
     * yields an empty list.
     */
    private static List<String> collectProductIds(List<Purchase> purchases) {
        List<String> originProductIds = new ArrayList<>();

        if (purchases != null) {
            for (Purchase purchase : purchases) {
                originProductIds.addAll(purchase.getProducts());
            }
        }

        return originProductIds;
    }

    /**
     * Every task shares the tag PURCHASES_SUCCESS_TASK, which disconnect cancels; the retry
     * dialogs call this again with the same arguments.
     */
    public static void verifyPurchaseWithServer(Context context, String productType, BillingDialogListener listener, Purchase purchase) {
        // Reports the purchase to the server; the response listener then acknowledges or consumes it.
        PurchaseGooglePlaySuccessTask task = new PurchaseGooglePlaySuccessTask(
                new PurchaseSuccessListener(context, productType, listener, purchase),
                purchase);

        WebServiceTaskManager
                .getInstance()
                .startTask(task, "PURCHASES_SUCCESS_TASK");
    }

    /**
     * Read at callback time rather than captured, so the value may differ from the one set when
     * the client was built.
     */
    static BillingPurchaseListener getPurchaseUpdateListener() {
        return purchaseUpdateListener;
    }

    static BillingErrorListener getPurchaseCallback() {
        return purchaseCallback;
    }

    static void acknowledgePurchase(BillingDialogListener listener, Purchase purchase) {
        acknowledgePurchaseAndNotify(listener, purchase);
    }

    static void consume(Context context, BillingDialogListener listener, String purchaseToken) {
        consumeToken(context, listener, purchaseToken);
    }

    /**
     * Only a PURCHASED purchase goes on; any other state reports onActionFailed. An already
     * acknowledged purchase skips the client call but still saves its order id and reports
     * onAcknowledged, so a retry ends like a first success.
     */
    private static void acknowledgePurchaseAndNotify(BillingDialogListener listener, Purchase purchase) {
        if (billingClient == null) return;

        int purchaseState = purchase.getPurchaseState();
        if (purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            saveOrderId(purchase);

                            if (listener != null)
                                new Handler(Looper.getMainLooper()).post(listener::onAcknowledged);
                        } else {
                            if (listener != null)
                                new Handler(Looper.getMainLooper()).post(listener::onActionFailed);
                        }
                    }
                });
            } else {
                saveOrderId(purchase);

                if (listener != null)
                    new Handler(Looper.getMainLooper()).post(() -> listener.onAcknowledged());
            }
        } else {
            if (listener != null)
                new Handler(Looper.getMainLooper()).post(() -> listener.onActionFailed());
        }
    }

    private static void saveOrderId(Purchase purchase) {
        // Stores the order id of a handled purchase.

        List<String> consumedOrderIds = GooglePlayPurchasesManager.getInstance().getConsumeVipOrderIdList();
        // The id is appended and the whole list written back; removeSavedPurchases later compares
        // against it ignoring case.
        consumedOrderIds.add(purchase.getOrderId());
        GooglePlayPurchasesManager.getInstance().setConsumeVipOrderIdList(consumedOrderIds);
    }

    /**
     * Only when a listener is given does a failure show a toast: the mapped message, '#', then the
     * code, e.g. ITEM_NOT_OWNED gives the message for 8 followed by #8, before onConsumeFailed.
     */
    private static void consumeToken(Context context, BillingDialogListener listener, String purchaseToken) {
        if (billingClient == null) return;

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken).build();

        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String outToken) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {

                    if (listener != null)
                        new Handler(Looper.getMainLooper()).post(listener::onConsumed);
                } else {
                    if (listener != null)
                        new Handler(Looper.getMainLooper()).post(() -> {

                            int resId = getErrorMessageRes(responseCode);
                            Toast.makeText(context, context.getString(resId) + '#' + responseCode, Toast.LENGTH_SHORT).show();

                            listener.onConsumeFailed();
                        });
                }
            }
        });
    }

    /**
     * Drops in place every purchase whose order id matches a saved one ignoring case, so the
     * caller's list must be modifiable. A purchase matched by several saved ids is queued several
     * times, which removeAll handles.
     */
    private static void removeSavedPurchases(List<Purchase> purchases) {
        if (purchases == null) return;

        List<Purchase> toBeRemoved = new ArrayList<>();
        List<String> savedOrderIds = GooglePlayPurchasesManager.getInstance().getConsumeVipOrderIdList();
        for (String savedOrderId : savedOrderIds) {
            for (Purchase purchase : purchases) {
                if (StringUtils.isSameIgnoreCase(savedOrderId, purchase.getOrderId()))
                    toBeRemoved.add(purchase);
            }
        }

        purchases.removeAll(toBeRemoved);
    }

}
