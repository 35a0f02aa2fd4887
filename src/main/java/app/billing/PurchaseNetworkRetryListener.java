/*
 * Dialog button handler for a network error: reports the same purchase to the server again with
 * the wrapped PurchaseSuccessListener's fields.
 */
package app.billing;

import android.content.DialogInterface;

class PurchaseNetworkRetryListener implements DialogInterface.OnClickListener {

    final PurchaseSuccessListener l;

    PurchaseNetworkRetryListener(PurchaseSuccessListener l) {
        this.l = l;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BillingHelper.verifyPurchaseWithServer(l.context, l.purchaseType, l.dialogListener, l.purchase);
    }
}
