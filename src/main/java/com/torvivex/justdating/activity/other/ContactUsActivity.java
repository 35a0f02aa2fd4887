/*
 * Sending runs in two stages: send() checks and stores the message, then PhotoFormActivity's
 * uploadPhotosAndSend deals with the picked photos and calls sendForm with their paths, which
 * starts ContactUsTask. The trimmed text waits in the message field between the two stages. Each
 * of the three task callbacks dismisses the progress dialog first.
 */
package com.torvivex.justdating.activity.other;

import android.os.Bundle;
import android.widget.Toast;

import app.binding2.ActivityContactUsBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.contact.ContactUsTask;

import java.util.List;

/**
 * Contact-us form: a message to support with up to three photos, with the app version, system version and device model shown under it. A blank message is not sent; after the server takes it the
 * screen closes and the replies list opens.
 */
public class ContactUsActivity extends PhotoFormActivity implements ContactUsTask.ContactUsTaskListener {

    private ActivityContactUsBinding binding;
    /**
     * Written by send() before the upload starts and read by sendForm once the photo paths are
     * ready.
     */
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.appVersionTextView.setText(getAppVersionName());
        binding.systemVersionTextView.setText(android.os.Build.VERSION.RELEASE);
        binding.phoneModeTextView.setText(android.os.Build.MODEL);
        binding.sendTextView.setOnClickListener(v -> send());
        setupPhotoList(binding.photoRecyclerView);
    }

    /**
     * Gives an empty string when the package lookup fails, so the version line stays blank.
     */
    private String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void send() {
        message = binding.messageEditText.getText().toString().trim();
        // isBusy stops a second send while one is running; text of only spaces is empty after the
        // trim and is not sent.
        if (isBusy() || StringUtils.isEmpty(message)) {
            return;
        }
        hideKeyboard();
        showProgressDialog("", getString(R.string.justdating_string00001669));
        uploadPhotosAndSend();
    }

    @Override
    protected void sendForm(List<String> photoPaths) {
        // The photo paths come from PhotoFormActivity; the message is the one send() stored.
        executeTask(new ContactUsTask(this, photoPaths, message));
    }

    @Override
    public void onContactUsTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onContactUsTaskFailed(int returnCode, String systemDescription) {
        dismissProgressDialog();
        handleTaskFailed(returnCode, systemDescription);
    }

    @Override
    public void onContactUsTaskSuccess() {
        dismissProgressDialog();
        Toast.makeText(this, R.string.justdating_string00000819, Toast.LENGTH_SHORT).show();
        // The replies list opens before this screen finishes, so back from it does not return to
        // the form.
        ActivityNavigator.openContactUsResponse(this);
        finish();
    }
}
