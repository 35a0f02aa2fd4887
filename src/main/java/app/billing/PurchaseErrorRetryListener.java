/*
 * Dialog button handler for a server error: resends the same purchase for verification using the
 * fields stored in the wrapped PurchaseSuccessListener.
 */
package app.billing;

import android.content.DialogInterface;

class PurchaseErrorRetryListener implements DialogInterface.OnClickListener {

    final PurchaseSuccessListener l;

    PurchaseErrorRetryListener(PurchaseSuccessListener l) {
        this.l = l;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BillingHelper.verifyPurchaseWithServer(l.context, l.purchaseType, l.dialogListener, l.purchase);
    }
}
