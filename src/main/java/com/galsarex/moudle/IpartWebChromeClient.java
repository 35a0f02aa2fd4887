/*
 * Handles browser-chrome callbacks for the app's WebViews. It replaces the page's JavaScript alert
 * and confirm with non-cancelable native dialogs. It shows the WebView only once loading reaches
 * 100 percent. It handles file-upload requests by opening a system image chooser through the
 * owning Activity.
 */
package com.galsarex.moudle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torvivex.justdating.R;

public class IpartWebChromeClient extends WebChromeClient {
    Activity context;
    ProgressDialog m_progress;

    public IpartWebChromeClient(Activity context) {
        super();
        this.context = context;
    }

    /**
     * Keeps the upload callback and starts an image-only content chooser. The result comes back to
     * the Activity's onActivityResult under request code FILECHOOSER_RESULTCODE (1).
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {

        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        context.startActivityForResult(
                Intent.createChooser(i, "File Chooser"),
                FILECHOOSER_RESULTCODE);

    }

    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 1;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The view is made visible only at full progress, so a partly rendered page is not shown.
        if (newProgress == 100)
            view.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message,
                             final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(R.string.justdating_string00000201);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.justdating_string00000148,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });

        builder.setCancelable(false).create().show();
        return true;
    }


    @Override
    public boolean onJsConfirm(WebView view, String url, final String message,
                               final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(R.string.justdating_string00000201);
        builder.setMessage(message);
        OnClickListener btOK = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        };
        // The negative button maps to result.cancel, so the page's confirm() returns false. The
        // positive button makes it return true.
        OnClickListener btCancel = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        };
        builder.setPositiveButton(R.string.justdating_string00000148, btOK);
        builder.setNegativeButton(R.string.justdating_string00000005,
                btCancel);
        builder.setCancelable(false).create().show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        // Prompts keep the WebView's default behaviour.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

}
