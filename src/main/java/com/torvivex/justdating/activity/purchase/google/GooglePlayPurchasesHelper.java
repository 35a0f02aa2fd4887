package com.torvivex.justdating.activity.purchase.google;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ApiErrorReturnCodeHelper;
import com.torvivex.justdating.helper.SendBroadcastHelper;
import com.torvivex.justdating.manager.GooglePlayPurchasesManager;
import com.torvivex.justdating.manager.LoginManager;
import com.torvivex.justdating.util.StringUtil;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.purchase.PurchaseGooglePlaySuccessTask;

import java.util.ArrayList;
import java.util.List;

public class GooglePlayPurchasesHelper {

    public static final String ACTION_PURCHASES_SUCCESS = "ACTION_PURCHASES_SUCCESS";
    /**
     * Tag shared by every server report task, so closeGooglePlayPurchasesConnection can cancel all
     * of them in one call.
     */
    private static final String PURCHASES_SUCCESS_TASK = "PURCHASES_SUCCESS_TASK";
    /**
     * One client for the whole process; null until onCreateBillingClient runs, and set back to
     * null only when a ready client is closed.
     */
    private static BillingClient billingClient;
    /**
     * Replaced by each startGooglePlayPurchases call. The client's update listener is built once
     * but reads this field on every update, so updates go to the most recent listener.
     */
    private static GooglePlayPurchasesBillingListener billingListener;
    /**
     * Replaced by each startGooglePlayPurchases call and read by the connection callbacks, which
     * are created once per connection attempt.
     */
    private static GooglePlayPurchasesConnectionListener connectionListener;

    /**
     * Receives the outcome of connecting: on success the SKU ids of owned subscriptions, on
     * failure the billing response code, or -1 when the service disconnects.
     */
    public interface GooglePlayPurchasesConnectionListener {
        void onGooglePlayPurchasesConnectionSuccess(List<String> orderedMemberSubsIdList);

        void onGooglePlayPurchasesConnectionError(int responseCode);
    }

    /**
     * The SKU type passed to requestGooglePlayDetailsList is echoed back, so one listener can tell
     * one-time replies from subscription replies.
     */
    public interface GooglePlayPurchasesDetailsListListener {
        void onGooglePlayPurchasesDetailsListSuccess(String type, List<SkuDetails> skuDetailsList);

        void onGooglePlayPurchasesDetailsListError(int responseCode);
    }

    /**
     * Fed by the client's update listener; the purchase list is handed over unfiltered and may
     * hold several purchases.
     */
    public interface GooglePlayPurchasesBillingListener {
        void onGooglePlayPurchasesBillingSuccess(List<Purchase> purchasesList);

        void onGooglePlayPurchasesBillingError(int responseCode);
    }

    /**
     * Receives the last step after the server report: acknowledge success for subscriptions,
     * consume success or failure for one-time items, and one shared error callback for report,
     * acknowledge and purchase-state failures.
     */
    public interface GooglePlayPurchasesFinishListener {
        void onPurchasesGooglePlaySubsItemResponseSuccess();

        void onPurchasesGooglePlaySuccessResponseError();

        void onGooglePlayPurchasesConsumeSuccess();

        void onGooglePlayPurchasesConsumeError();
    }

    /**
     * Listeners are stored before the client is built and connected because the callbacks read the
     * static fields, not these parameters. On a client that is already ready, the connection step
     * is skipped and owned purchases are queried at once for the new listener.
     */
    public static void startGooglePlayPurchases(Activity activity, GooglePlayPurchasesBillingListener listener, GooglePlayPurchasesConnectionListener connectionListener) {
        GooglePlayPurchasesHelper.billingListener = listener;
        GooglePlayPurchasesHelper.connectionListener = connectionListener;
        onCreateBillingClient(activity);
        onBillingClientConnection(activity);
    }

    /**
     * Built only when no client exists, so the anonymous update listener created here lives as
     * long as the client. The billing library requires enablePendingPurchases before build.
     */
    private static void onCreateBillingClient(Activity activity) {
        if (billingClient == null) {
            billingClient = BillingClient
                    .newBuilder(activity)
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                            int responseCode = billingResult.getResponseCode();

                            // On OK the purchases go to the listener as is. Any other code,
                            // including a user cancellation, goes to the error callback as the raw
                            // code for the caller to interpret.
                            switch (responseCode) {
                                case BillingClient.BillingResponseCode.OK: {
                                    if (billingListener != null)
                                        billingListener.onGooglePlayPurchasesBillingSuccess(purchases);
                                    break;
                                }
                                default: {
                                    if (billingListener != null)
                                        billingListener.onGooglePlayPurchasesBillingError(responseCode);
                                    break;
                                }
                            }
                        }
                    })
                    .enablePendingPurchases()
                    .build();
        }
    }

    /**
     * Connects only when the client exists and is not ready. A ready client goes straight to the
     * owned-purchase query, so the caller receives that query's result in both cases.
     */
    private static void onBillingClientConnection(final Activity activity) {
        if (billingClient != null && !billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();

                    switch (responseCode) {
                        case BillingClient.BillingResponseCode.OK: {
                            // Owned purchases are queried only after setup succeeds, since
                            // queryPurchases needs a connected client.
                            requestGooglePlayPurchaseNotConsumeList(activity, connectionListener);
                            break;
                        }
                        default: {
                            if (connectionListener != null)
                                connectionListener.onGooglePlayPurchasesConnectionError(responseCode);
                            break;
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect after setup is reported through the same error callback with
                    // -1; no reconnect is attempted here.
                    if (connectionListener != null)
                        connectionListener.onGooglePlayPurchasesConnectionError(-1);
                }
            });
        } else {
            requestGooglePlayPurchaseNotConsumeList(activity, connectionListener);
        }
    }

    /**
     * Queries one-time purchases first without a listener, then subscriptions with it. Only the
     * subscription result reaches the connection listener, and an error on the one-time query goes
     * unreported. queryPurchases returns its result directly rather than through a callback.
     */
    private static void requestGooglePlayPurchaseNotConsumeList(Context context, GooglePlayPurchasesConnectionListener listener) {
        if (billingClient == null)
            return;

        onNotConsumeListPurchasesResult(context, BillingClient.SkuType.INAPP, null, billingClient.queryPurchases(BillingClient.SkuType.INAPP));
        onNotConsumeListPurchasesResult(context, BillingClient.SkuType.SUBS, listener, billingClient.queryPurchases(BillingClient.SkuType.SUBS));
    }

    /**
     * On OK, every returned purchase is sent to the server again without a finish listener, which
     * re-runs consume or acknowledge for purchases left over from earlier sessions. For
     * subscriptions, the listener first receives the SKU ids of all owned subscriptions. Only then
     * are purchases whose order ids were already stored removed, so those still count as owned but
     * are not re-sent.
     */
    private static void onNotConsumeListPurchasesResult(Context context, String skuType, GooglePlayPurchasesConnectionListener listener, Purchase.PurchasesResult result) {
        if (result == null)
            return;

        int responseCode = result.getResponseCode();

        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK: {
                // getPurchasesList may return null, hence the null checks in the callees and in
                // the loop below.
                List<Purchase> purchasesList = result.getPurchasesList();

                // Only SUBS has a case; INAPP results go straight to the re-send loop.
                switch (skuType) {
                    case BillingClient.SkuType.SUBS: {
                        if (listener != null)
                            listener.onGooglePlayPurchasesConnectionSuccess(generatePurchasesSkuIdList(purchasesList));

                        // Example: the query returns subscriptions with order ids A and B, and A
                        // is already stored. The listener gets both SKU ids, and the loop below
                        // sends only B.
                        checkHasConsumeVipOrderId(purchasesList);
                        break;
                    }
                }

                if (purchasesList != null) {
                    for (Purchase purchase : purchasesList) {
                        // With a null finish listener, server errors show no dialog, and consume
                        // or acknowledge results are not reported.
                        requestPurchasesGooglePlaySuccessTask(context, skuType, null, purchase);
                    }
                }
                break;
            }
            default: {
                if (listener != null)
                    listener.onGooglePlayPurchasesConnectionError(responseCode);
                break;
            }
        }
    }

    /**
     * Changes the given list in place, dropping every purchase whose order id is in the stored
     * list. Matches are collected first because removing inside the for-each loop would throw
     * ConcurrentModificationException. If a stored id appears twice, the same purchase is added
     * twice, which removeAll handles since it removes all equal elements.
     */
    private static void checkHasConsumeVipOrderId(List<Purchase> purchasesList) {
        if (purchasesList == null)
            return;

        List<Purchase> removePurchases = new ArrayList<>();

        List<String> orderIdList = GooglePlayPurchasesManager.getInstance().getConsumeVipOrderIdList();

        for (String orderId : orderIdList) {
            for (Purchase item : purchasesList) {
                if (StringUtil.isEquals(orderId, item.getOrderId()))
                    removePurchases.add(item);
            }
        }

        purchasesList.removeAll(removePurchases);
    }

    /**
     * Does nothing, not even an error callback, when no client exists, so it must follow
     * startGooglePlayPurchases. The id list and type go to the billing library unchanged, and the
     * reply arrives asynchronously with the original skuType attached.
     */
    public static void requestGooglePlayDetailsList(final GooglePlayPurchasesDetailsListListener listener, final String skuType, List<String> idList) {
        if (billingClient == null)
            return;

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(idList).setType(skuType);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        int responseCode = billingResult.getResponseCode();

                        switch (responseCode) {
                            case BillingClient.BillingResponseCode.OK: {
                                if (listener != null)
                                    listener.onGooglePlayPurchasesDetailsListSuccess(skuType, skuDetailsList);
                                break;
                            }
                            default: {
                                if (listener != null)
                                    listener.onGooglePlayPurchasesDetailsListError(responseCode);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Opens the Play purchase screen for the given product. The result is not returned here but
     * arrives later in the client's update listener. One-time items launch directly, subscriptions
     * only when the feature check passes, and any other type also launches.
     */
    public static void startGooglePlayPurchasesDialog(Activity activity, SkuDetails skuDetails, String orderedText) {
        if (billingClient == null)
            return;

        String skuType = skuDetails.getType();

        switch (skuType) {
            case BillingClient.SkuType.INAPP: {
                break;
            }
            // On a device without subscription support this returns with no callback, so the
            // purchase screen simply does not open.
            case BillingClient.SkuType.SUBS: {
                // Subscriptions can only be bought where the billing service supports them
                if (!isSubscriptionsSupported())
                    return;

                break;
            }
        }

        // The logged-in member id is attached as the account id and orderedText as the profile id,
        // so both go with the purchase to Google Play.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(LoginManager.getInstance().getMemberId())
                .setObfuscatedProfileId(orderedText)
                .setSkuDetails(skuDetails)
                .build();

        billingClient.launchBillingFlow(activity, flowParams);
    }

    /**
     * Reports one purchase to the server with a task tagged PURCHASES_SUCCESS_TASK, then finishes
     * it with Google Play according to skuType. Both success callbacks consume or acknowledge, but
     * only the plain success callback also shows a toast and broadcasts. Retrying from an error
     * dialog calls this method again with the same arguments, which starts a new task.
     */
    public static void requestPurchasesGooglePlaySuccessTask(final Context context, final String skuType, GooglePlayPurchasesFinishListener viewListener, Purchase purchase) {
        // Copied to a final local so the anonymous callbacks and retry dialogs can capture it.
        final GooglePlayPurchasesFinishListener listener = viewListener;

        PurchaseGooglePlaySuccessTask task = new PurchaseGooglePlaySuccessTask(new PurchaseGooglePlaySuccessTask.PurchasesGooglePlaySuccessResponseListener() {
            @Override
            public void onPurchasesGooglePlaySuccessResponseSuccess(Purchase tempPurchase) {
                Toast.makeText(context, R.string.justdating_string00000819, Toast.LENGTH_LONG).show();

                // The broadcast is sent before consume or acknowledge starts, so it does not wait
                // for either.
                SendBroadcastHelper.sendPurchaseSuccessAction(context);

                // A skuType other than INAPP or SUBS matches neither case, and the purchase is
                // neither consumed nor acknowledged.
                switch (skuType) {
                    case BillingClient.SkuType.INAPP: {
                        requestGooglePlayPurchasesConsume(context, listener, tempPurchase.getPurchaseToken());
                        break;
                    }
                    case BillingClient.SkuType.SUBS: {
                        requestAcknowledgePurchase(listener, tempPurchase);
                        break;
                    }

                }
            }

            // Same finishing step as the success case, but without the toast or the broadcast.
            @Override
            public void onPurchasesGooglePlaySuccessAndDoNothing(Purchase tempPurchase) {
                switch (skuType) {
                    case BillingClient.SkuType.INAPP: {
                        requestGooglePlayPurchasesConsume(context, listener, tempPurchase.getPurchaseToken());
                        break;
                    }
                    case BillingClient.SkuType.SUBS: {
                        requestAcknowledgePurchase(listener, tempPurchase);
                        break;
                    }

                }
            }

            @Override
            public void onPurchasesGooglePlaySuccessResponseError(int errorCode, String errorMessage) {
                // The context check comes first because the dialog builder needs a context.
                // Without a finish listener, as when owned purchases are re-sent, the error is
                // dropped with no dialog.
                if (context == null)
                    return;

                if (listener != null) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle(R.string.justdating_string00001531);
                    // Message and code are joined with no separator, so message Failed with code
                    // 42 shows as Failed42.
                    alertDialog.setMessage(errorMessage + errorCode);
                    // The only button retries the whole server report with the same purchase. This
                    // dialog stays cancelable, and cancelling it reports failure through the
                    // finish listener.
                    alertDialog.setNegativeButton(R.string.justdating_string00001675, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPurchasesGooglePlaySuccessTask(context, skuType, listener, purchase);
                        }
                    });
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            listener.onPurchasesGooglePlaySuccessResponseError();
                        }
                    });
                    alertDialog.show();

                    // Runs right after the dialog is shown, so the retry dialog and any handling
                    // by ApiErrorReturnCodeHelper both apply to the same error.
                    ApiErrorReturnCodeHelper.checkReturnCode(context, errorCode, errorMessage);
                }
            }

            @Override
            public void onPurchasesGooglePlaySuccessNetworkError(ErrorType errorType) {
                if (context == null)
                    return;

                if (listener != null) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle(R.string.justdating_string00001531);
                    alertDialog.setMessage(R.string.justdating_string00000785);
                    // Back and outside taps do not dismiss this dialog, which leaves the retry
                    // button as the way to close it.
                    alertDialog.setCancelable(false);
                    alertDialog.setNegativeButton(R.string.justdating_string00001675, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPurchasesGooglePlaySuccessTask(context, skuType, listener, purchase);
                        }
                    });
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            listener.onPurchasesGooglePlaySuccessResponseError();
                        }
                    });
                    alertDialog.show();
                }
            }
        }, purchase);

        // The tag lets closeGooglePlayPurchasesConnection cancel this task if the connection is
        // closed before the server answers.
        WebServiceTaskManager.getInstance().startTask(task, PURCHASES_SUCCESS_TASK);
    }

    /**
     * Acknowledges only purchases in the PURCHASED state; pending or other states report an error
     * without contacting Google Play. An already acknowledged purchase skips the billing call but
     * still has its order id stored and success reported, so re-sent owned subscriptions end the
     * same way as new ones. With no client it returns silently.
     */
    private static void requestAcknowledgePurchase(final GooglePlayPurchasesFinishListener listener, final Purchase purchase) {
        if (billingClient == null)
            return;

        int purchaseState = purchase.getPurchaseState();

        switch (purchaseState) {
            case Purchase.PurchaseState.PURCHASED: {
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken());

                    billingClient.acknowledgePurchase(params.build(), new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            int responseCode = billingResult.getResponseCode();

                            switch (responseCode) {
                                case BillingClient.BillingResponseCode.OK: {
                                    // The order id is stored before the listener runs, so the next
                                    // owned-purchase query no longer re-sends this subscription to
                                    // the server.
                                    saveConsumeVipOrderId(purchase);

                                    if (listener != null)
                                        listener.onPurchasesGooglePlaySubsItemResponseSuccess();
                                    break;
                                }
                                default: {
                                    if (listener != null)
                                        listener.onPurchasesGooglePlaySuccessResponseError();
                                    break;
                                }
                            }
                        }
                    });
                } else {
                    saveConsumeVipOrderId(purchase);

                    if (listener != null)
                        listener.onPurchasesGooglePlaySubsItemResponseSuccess();
                }
                break;
            }
            default: {
                if (listener != null)
                    listener.onPurchasesGooglePlaySuccessResponseError();
                break;
            }
        }
    }

    /**
     * Consumes a one-time purchase by its token so it can be bought again; the reply arrives
     * asynchronously. With no client it returns silently, and with no listener both success and
     * failure go unreported, toast included.
     */
    private static void requestGooglePlayPurchasesConsume(final Context context, final GooglePlayPurchasesFinishListener listener, String token) {
        if (billingClient == null)
            return;

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build();

        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                int responseCode = billingResult.getResponseCode();

                switch (responseCode) {
                    case BillingClient.BillingResponseCode.OK: {
                        if (listener != null)
                            listener.onGooglePlayPurchasesConsumeSuccess();
                        break;
                    }
                    default: {
                        if (listener != null) {
                            int descriptionId = generateResponseCodeDescriptionId(responseCode);
                            // The toast shows the mapped description text, then # and the numeric
                            // response code.
                            Toast.makeText(context, context.getString(descriptionId) + "#" + responseCode, Toast.LENGTH_SHORT).show();
                            listener.onGooglePlayPurchasesConsumeError();
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Cancels every pending server report first, so their callbacks do not run after the
     * connection ends. The client is ended and cleared only when it is ready; otherwise the
     * existing instance is kept and reused by the next start.
     */
    public static void closeGooglePlayPurchasesConnection() {
        WebServiceTaskManager.getInstance().cancelTasks(PURCHASES_SUCCESS_TASK);

        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Collects one SKU id per purchase in list order. A null list gives an empty list rather than
     * null, so callers can iterate the result directly.
     */
    private static List<String> generatePurchasesSkuIdList(List<Purchase> purchasesList) {
        List<String> idList = new ArrayList<>();

        if (purchasesList != null) {
            for (Purchase purchase : purchasesList) {
                idList.add(purchase.getSku());
            }
        }

        return idList;
    }

    /**
     * Checks subscription support synchronously on the current client; a missing client counts as
     * unsupported.
     */
    private static boolean isSubscriptionsSupported() {
        if (billingClient == null)
            return false;

        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();

        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Reads the stored list, appends this order id and writes the list back. There is no duplicate
     * check, so the same order id may be stored more than once.
     */
    private static void saveConsumeVipOrderId(Purchase purchase) {
        List<String> orderIdList = GooglePlayPurchasesManager.getInstance().getConsumeVipOrderIdList();

        orderIdList.add(purchase.getOrderId());

        GooglePlayPurchasesManager.getInstance().setConsumeVipOrderIdList(orderIdList);
    }

    /**
     * Maps a billing response code to a description string resource.
     *
     * @param responseCode
     * @return stringId
     */
    public static int generateResponseCodeDescriptionId(int responseCode) {
        // Several codes share one resource. SERVICE_TIMEOUT and SERVICE_UNAVAILABLE share the text
        // used by the network-error dialog, and BILLING_UNAVAILABLE shares its text with
        // SERVICE_DISCONNECTED. ITEM_UNAVAILABLE, DEVELOPER_ERROR, ERROR and ITEM_NOT_OWNED share
        // another. Codes with no case, OK included, fall to the default text.
        int stringId;

        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED: {
                stringId = R.string.justdating_string00000005;
                break;
            }
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT: {
                stringId = R.string.justdating_string00000785;
                break;
            }
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE: {
                stringId = R.string.justdating_string00000785;
                break;
            }
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE: {
                stringId = R.string.justdating_string00001680;
                break;
            }
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE: {
                stringId = R.string.justdating_string00001677;
                break;
            }
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR: {
                stringId = R.string.justdating_string00001677;
                break;
            }
            case BillingClient.BillingResponseCode.ERROR: {
                stringId = R.string.justdating_string00001677;
                break;
            }
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: {
                stringId = R.string.justdating_string00001679;
                break;
            }
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED: {
                stringId = R.string.justdating_string00001677;
                break;
            }
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED: {
                stringId = R.string.justdating_string00001680;
                break;
            }
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED: {
                stringId = R.string.justdating_string00001678;
                break;
            }
            default: {
                stringId = R.string.justdating_string00001670;
                break;
            }
        }

        return stringId;
    }
}
