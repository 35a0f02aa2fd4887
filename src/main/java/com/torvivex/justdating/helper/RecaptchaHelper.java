/*
 * Obtains a reCAPTCHA token for the "sms" action and creates the tasks client lazily. verify uses
 * the cached static client when there is one. Otherwise it sets a pending flag and calls
 * initTasksClient, whose success listener stores the client and reruns verify with the same
 * activity and callback. A failure at either stage shows a toast with the status code or message
 * and then calls onVerifyError, unless the activity is finishing.
 */
package com.torvivex.justdating.helper;

import android.app.Activity;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import app.util.StringUtils;

public abstract class RecaptchaHelper
{
    /**
     * Cached after the first successful fetch and reused by every later verify; nothing here
     * clears it.
     */
    private static RecaptchaTasksClient tasksClient;
    /**
     * Set by verify before it starts initialization; initTasksClient reads it, so only a fetch
     * begun while a verification is waiting reruns verify.
     */
    private static boolean              verificationPending = false;

    public interface VerifyCallback
    {
        void onVerifySuccess(String token);

        void onVerifyError();
    }

    public static void initTasksClient(Activity activity, VerifyCallback callback)
    {
        // Read once before the async fetch starts. A direct call with no pending verify only
        // caches the client, and on success it never calls the callback.
        final boolean runPendingVerify = verificationPending;
        Recaptcha
                .getTasksClient(activity.getApplication(), activity.getString(R.string.safety_net_site_key))
                .addOnSuccessListener(activity, recaptchaTasksClient ->
                {
                    // Keep the client in the static field for later verifications
                    tasksClient = recaptchaTasksClient;
                    if(runPendingVerify)
                    {
                        // A verification was requested before the client was ready; run it now
                        verify(activity, callback);
                        // Cleared only after verify has run; tasksClient is already set by then,
                        // so that verify goes straight to executeTask instead of back into
                        // initialization.
                        verificationPending = false;
                    }
                })
                .addOnFailureListener(activity, e ->
                {
                    // Cleared even when the activity is finishing, so a later direct
                    // initTasksClient call does not rerun a verification.
                    verificationPending = false;
                    if(activity.isFinishing())
                    {
                        return;
                    }
                    if(e instanceof ApiException)
                    {
                        Toast
                                .makeText(activity, "StatusCode : " + ((ApiException) e).getStatusCode(), Toast.LENGTH_SHORT)
                                .show();
                    }
                    else
                    {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    callback.onVerifyError();
                });
    }

    public static void verify(Activity activity, VerifyCallback callback)
    {
        // Each caller's own activity and callback are used for its deferred run. A second
        // call made while initialization is still in flight starts another client fetch.
        if(tasksClient == null)
        {
            // Client not initialized yet: initialize it and verify once it is ready
            verificationPending = true;
            initTasksClient(activity, callback);
            return;
        }
        // The token request gives up after 30000 ms. The listeners are activity-scoped, so the
        // Tasks API removes them when the activity stops.
        tasksClient
                .executeTask(RecaptchaAction.custom("sms"), 30000)
                .addOnSuccessListener(activity, token ->
                {
                    if(activity.isFinishing())
                    {
                        return;
                    }
                    // An empty token calls neither callback, so the caller gets no result in that
                    // case.
                    if(!StringUtils.isEmpty(token))
                    {
                        callback.onVerifySuccess(token);
                    }
                })
                .addOnFailureListener(activity, e ->
                {
                    if(activity.isFinishing())
                    {
                        return;
                    }
                    if(e instanceof ApiException)
                    {
                        Toast
                                .makeText(activity, "StatusCode : " + ((ApiException) e).getStatusCode(), Toast.LENGTH_SHORT)
                                .show();
                    }
                    else
                    {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    callback.onVerifyError();
                });
    }
}
