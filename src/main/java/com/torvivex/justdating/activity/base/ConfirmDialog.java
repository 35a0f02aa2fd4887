package com.torvivex.justdating.activity.base;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A confirm/cancel dialog, shown as soon as it is made. The confirm button closes it and hands
 * the dialog to onConfirm; the cancel button only closes it.
 */
public class ConfirmDialog {

    public ConfirmDialog(Context context, CharSequence title, CharSequence message, String confirmText, String cancelText, boolean cancelable, Function1<? super DialogInterface, Unit> onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, (d, which) -> {
                    d.dismiss();
                    if (onConfirm != null) {
                        onConfirm.invoke(d);
                    }
                })
                .setNegativeButton(cancelText, (d, which) -> d.dismiss())
                .create();
        dialog.show();
    }
}
