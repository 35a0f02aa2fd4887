// Stand-in for com.google.android.recaptcha:recaptcha (not served by Maven Central): the verification client.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action, long timeout);
}
