// Stand-in for com.google.android.recaptcha:recaptcha (not served by Maven Central): the client it hands out never
// produces a token, so no verification passes by itself.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        RecaptchaTasksClient client = (action, timeout) -> Tasks.forException(new IllegalStateException("reCAPTCHA is not available"));
        return Tasks.forResult(client);
    }
}
