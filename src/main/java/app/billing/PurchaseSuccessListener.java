/*
 * Receives the server's answer to one reported purchase and keeps its context, product type,
 * dialog listener and purchase so a retry can resend the same request. Accepted purchases end in
 * acknowledgement for subscriptions or consumption for in-app products. Failures show a dialog
 * whose button calls verifyPurchaseWithServer again with these same fields.
 */
package app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.ErrorHandler;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.purchase.PurchaseGooglePlaySuccessTask;

class PurchaseSuccessListener implements PurchaseGooglePlaySuccessTask.PurchasesGooglePlaySuccessResponseListener {

    /**
     * Package-private so the retry click listeners can read them back.
     */
    final Context context;
    final String purchaseType;
    final BillingHelper.BillingDialogListener dialogListener;
    final Purchase purchase;

    PurchaseSuccessListener(Context context, String purchaseType, BillingHelper.BillingDialogListener dialogListener, Purchase purchase) {
        this.context = context;
        this.purchaseType = purchaseType;
        this.dialogListener = dialogListener;
        this.purchase = purchase;
    }

    @Override
    public void onPurchasesGooglePlaySuccessResponseSuccess(Purchase purchase) {
        Toast.makeText(context, R.string.justdating_string00000819, Toast.LENGTH_LONG).show();
        AppBroadcasts.sendPurchaseSuccess(context);

        switch (purchaseType) {
            case BillingClient.ProductType.SUBS:
                BillingHelper.acknowledgePurchase(dialogListener, purchase);
                break;
            case BillingClient.ProductType.INAPP:
                BillingHelper.consume(context, dialogListener, purchase.getPurchaseToken());
                break;
        }
    }

    @Override
    public void onPurchasesGooglePlaySuccessResponseError(int errorCode, String errorMessage) {
        // Dialogs appear only with both a dialog listener and a context, so checks started from
        // purchase restore show nothing. The code is appended directly, e.g. "Failed" and 500 give
        // "Failed500"; cancelling posts onActionFailed.
        if (dialogListener != null && null != context) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(R.string.justdating_string00001531)
                    .setMessage(errorMessage + errorCode)
                    .setNegativeButton(R.string.justdating_string00001675, new PurchaseErrorRetryListener(this))
                    .setOnCancelListener(dialog1 -> new Handler(Looper.getMainLooper()).post(dialogListener::onActionFailed));

            dialog.show();

            ErrorHandler.handleFatalError(context, errorCode, errorMessage);
        }
    }

    @Override
    public void onPurchasesGooglePlaySuccessNetworkError(ErrorType errorType) {
        if (dialogListener != null && null != context) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            // Not cancelable, so leaving the dialog always goes through the retry button.
            dialog.setTitle(R.string.justdating_string00001531)
                    .setMessage(R.string.justdating_string00000785)
                    .setCancelable(false)
                    .setNegativeButton(R.string.justdating_string00001675, new PurchaseNetworkRetryListener(this))
                    .setOnCancelListener(dialog1 -> new Handler(Looper.getMainLooper()).post(dialogListener::onActionFailed));

            dialog.show();
        }
    }

    @Override
    public void onPurchasesGooglePlaySuccessAndDoNothing(Purchase purchase) {
        switch (purchaseType) {
            case BillingClient.ProductType.SUBS:
                BillingHelper.acknowledgePurchase(dialogListener, purchase);
                break;
            case BillingClient.ProductType.INAPP:
                BillingHelper.consume(context, dialogListener, purchase.getPurchaseToken());
                break;
        }
    }
}
