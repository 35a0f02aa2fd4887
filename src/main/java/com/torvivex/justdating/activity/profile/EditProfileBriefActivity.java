/*
 * Edits one free-text profile field, either the brief or the ice-break text, chosen by the
 * "INPUT_STRING_PANEL_TYPE" intent extra. onCreate reads that extra, shows a loading view and
 * fetches the member's profile. The input field, description and save button are bound only once
 * that fetch succeeds. Saving copies the typed text into the loaded profile and sends the whole
 * profile back through EditProfileTask, so the other fields are resent with their loaded values.
 * The screen closes when the edit succeeds, and failures go to the base class error handlers.
 */
package com.torvivex.justdating.activity.profile;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.binding2.ActivityEditProfileBriefBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.profile.EditProfileTask;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;

public class EditProfileBriefActivity extends BaseActivity implements UserProfileTask.UserProfileTaskListener,
        EditProfileTask.EditProfileTaskListener {

    private ActivityEditProfileBriefBinding binding;
    /**
     * Null until onUserProfileTaskSuccess; the save listener is attached only in bindContent,
     * after this is set, so saveInput and submitProfileEdit always see a loaded profile.
     */
    private ProfileEntity profile;
    /**
     * Any value other than "icebreak" selects brief mode, including null when the intent or the
     * extra is missing.
     */
    private String panelType;

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = ActivityEditProfileBriefBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setContentViewId(R.id.activityEditProfileBrief_contentView);

        // Must run before setupToolbar and before the profile arrives, because the toolbar title
        // and later the field choice both read panelType.
        readPanelType();
        setupToolbar();
        showLoadingView();

        loadUserProfile();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);
    }

    // UI setup
    private void setupToolbar() {
        // In brief mode the toolbar keeps the title the layout gives it.
        if ("icebreak".equals(panelType)) {
            binding.toolbar.setTitle(R.string.justdating_string00002050);
        }
        binding.toolbar.setNavigationOnClickListener(EditProfileBriefActivity.this::onBackClick);
    }

    private void bindContent() {
        showInputField();
        setTitleText();
        setSaveClickListener();
    }

    private void showInputField() {
        if ("icebreak".equals(panelType)) {
            binding.editText.setVisibility(View.GONE);
            binding.iceBreakEditText.setVisibility(View.VISIBLE);
            // Prefills only non-empty stored text; otherwise the field is left as inflated.
            if (StringUtils.isEmpty(profile.getIceBreak()) == false) {
                binding.iceBreakEditText.setText(profile.getIceBreak());
            }
            return;
        }

        binding.editText.setVisibility(View.VISIBLE);
        binding.iceBreakEditText.setVisibility(View.GONE);
        if (StringUtils.isEmpty(profile.getBrief()) == false) {
            binding.editText.setText(profile.getBrief());
        }
    }

    private void setTitleText() {
        if ("icebreak".equals(panelType)) {
            binding.descriptionTextView.setText(R.string.justdating_string00002048);
            return;
        }

        // The string resource marks line breaks with "##", and each one becomes a newline before
        // display.
        String title = getString(R.string.justdating_string00001859).replace("##", "\n");
        binding.descriptionTextView.setText(title);
    }

    private void setSaveClickListener() {
        binding.doneView.setOnClickListener(EditProfileBriefActivity.this::onSaveClick);
    }

    // UI callbacks
    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveInput();
    }

    // Save flow
    private void saveInput() {
        // Uses the same panelType test as showInputField, so the text is read from the field that
        // is currently visible.
        EditText targetEditText = "icebreak".equals(panelType)
                ? binding.iceBreakEditText
                : binding.editText;

        // Empty input shows an error on the field and stops here, before the profile is changed or
        // any request is made.
        if (StringUtils.isEmpty(targetEditText.getText().toString()) == true) {
            targetEditText.setError(getString(R.string.justdating_string00001829));
            return;
        }

        if ("icebreak".equals(panelType)) {
            profile.setIceBreak(targetEditText.getText().toString());
        } else {
            profile.setBrief(targetEditText.getText().toString());
        }

        // The dialog stays up until one of the three edit callbacks below dismisses it.
        showProgressDialog(null, getString(R.string.justdating_string00000259), false);
        submitProfileEdit();
    }

    private void submitProfileEdit() {
        // Every editable field is sent, not just the changed one. A missing job becomes "" and a
        // missing height or weight becomes "-", while the other fields go as loaded.
        EditProfileTask task = new EditProfileTask(
                EditProfileBriefActivity.this,
                profile.getNickname(),
                profile.getInstagram(),
                profile.getJob() != null ? profile.getJob() : "",
                profile.getHeight() != null ? profile.getHeight() : "-",
                profile.getWeight() != null ? profile.getWeight() : "-",
                profile.getBrief(),
                null,
                profile.getCity(),
                profile.getIceBreak(),
                profile.getBirth(),
                profile.getMbtiType()
        );
        executeTask(task);
    }

    // Network calls
    private void loadUserProfile() {
        // Fetches by the member id held by AccountManager, and the result arrives in one of the
        // three UserProfileTask callbacks below.
        UserProfileTask task = new UserProfileTask(EditProfileBriefActivity.this, AccountManager.getInstance().getMemberId());
        executeTask(task);
    }

    // Entry/Exit
    private void readPanelType() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        panelType = intent.getStringExtra("INPUT_STRING_PANEL_TYPE");
    }

    // Callback
    @Override
    public void onUserProfileTaskFailed(int resultCode, String errorMsg, int blockType) {
        hideLoadingView();
        handleErrorCode(resultCode, errorMsg);
    }

    @Override
    public void onUserProfileTaskNetworkError(ErrorType type) {
        hideLoadingView();
        handleNetworkError(type, false);
    }

    @Override
    public void onUserProfileTaskSuccess(ProfileEntity profileEntity) {
        // Must be stored before bindContent, because the binding methods dereference the profile.
        profile = profileEntity;
        bindContent();
        showContentView();
    }

    @Override
    public void onEditProfileTaskFailed(int resultCode, String errorMsg) {
        dismissProgressDialog();
        handleErrorCode(resultCode, errorMsg);
    }

    @Override
    public void onEditProfileTaskNetworkError(ErrorType type) {
        dismissProgressDialog();
        handleNetworkError(type, true);
    }

    @Override
    public void onEditProfileTaskSuccess() {
        dismissProgressDialog();
        // On success the screen closes through the overridden finish, with its alpha transition.
        finish();
    }
}
