/*
 * Sends a question to the gender expert from a form with text and photos. The photo list comes
 * from the inherited PhotoFormActivity. A send tap stores the trimmed text in message, opens a
 * progress dialog and calls the inherited uploadPhotosAndSend. sendForm is the override that
 * receives the photo paths, and it starts GenderExpertTask with the stored text. Each task
 * callback first dismisses the dialog that send opened.
 */
package com.torvivex.justdating.activity.other;

import android.os.Bundle;
import android.widget.Toast;

import app.binding2.ActivityGenderExpertBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.contact.GenderExpertTask;

import java.util.List;

/**
 * Question to the gender expert, with up to three photos. A blank message is not sent; after the server takes it the
 * screen closes and the replies list opens.
 */
public class GenderExpertActivity extends PhotoFormActivity implements GenderExpertTask.GenderExpertTaskListener {

    private ActivityGenderExpertBinding binding;
    /**
     * This is a field because sendForm runs after send returns and needs the text that was read at
     * tap time.
     */
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenderExpertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.sendTextView.setOnClickListener(v -> send());
        setupPhotoList(binding.photoRecyclerView);
    }

    private void send() {
        // The text is trimmed before the check, so a message of only spaces counts as blank.
        message = binding.messageEditText.getText().toString().trim();
        // The tap is dropped while isBusy() reports true, and nothing is shown for a blank
        // message.
        if (isBusy() || StringUtils.isEmpty(message)) {
            return;
        }
        hideKeyboard();
        // The dialog has an empty title and only a message line.
        showProgressDialog("", getString(R.string.justdating_string00001669));
        uploadPhotosAndSend();
    }

    @Override
    protected void sendForm(List<String> photoPaths) {
        // message holds the text stored by the most recent accepted send.
        executeTask(new GenderExpertTask(this, photoPaths, message));
    }

    @Override
    public void onGenderExpertTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onGenderExpertTaskFailed(int returnCode, String systemDescription) {
        dismissProgressDialog();
        handleTaskFailed(returnCode, systemDescription);
    }

    @Override
    public void onGenderExpertTaskSuccess() {
        // The success toast shows before the replies list opens, and then this form closes.
        dismissProgressDialog();
        Toast.makeText(this, R.string.justdating_string00000819, Toast.LENGTH_SHORT).show();
        ActivityNavigator.openGenderExpertResponse(this);
        finish();
    }
}
