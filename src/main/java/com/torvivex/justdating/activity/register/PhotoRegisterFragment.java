/*
 * Runs the photo step of registration. The user picks a profile image through MediaPicker, from
 * the camera or the gallery, and the cropped file's path is what the host NewRegisterActivity
 * receives on continue. Activity and permission results reach this fragment and are forwarded to
 * the picker, which reports back through the PickerCallback methods; only onCropped acts on them.
 * The title, the prompt layout and the clickable terms and privacy text are set only through the
 * public updateState, which onCreateView does not call.
 */
package com.torvivex.justdating.activity.register;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.MediaPicker;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterActionType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;

import kotlin.collections.ArraysKt;

import app.binding2.FragmentRegisterPhotoBinding;

public class PhotoRegisterFragment extends BaseFragment implements MediaPicker.PickerCallback {
    private FragmentRegisterPhotoBinding binding;
    private MediaPicker photoPicker;
    /**
     * Set only by onCropped; while it is null or empty, validatePhoto refuses to continue.
     */
    private String photoPath;
    /**
     * Chooses the title text and hides the female photo prompt when true; refreshed by
     * updateState.
     */
    private boolean isGoogleRegister;

    private void setupListeners() {
        setupPhotoButton();
        setupNextButton();
    }

    private void updateTitle() {
        binding.registerTextView.setText(isGoogleRegister ? R.string.justdating_string00001994 : R.string.justdating_string00000104);
    }

    private void updatePhotoVisibility() {
        binding.femalePhotoPromptRelativeLayout.setVisibility(isGoogleRegister ? View.GONE : View.VISIBLE);
    }

    private void setupPhotoButton() {
        binding.photoFrescoImageView.setOnClickListener(this::onPhotoClicked);
        // Rounds the image corners by 16dp converted to pixels for the screen density and shows a
        // placeholder until a photo is cropped.
        binding.photoFrescoImageView.setRadius(DensityUtils.dpToPx(getContext(), 16)).setPlaceholder(R.drawable.button_transparent_black_round16);
    }

    /**
     * Raw gallery picks, videos and camera shots are ignored here; only the cropped image from
     * onCropped is kept.
     */
    @Override
    public void onImageSelected(final Uri uri) {
    }

    @Override
    public void onVideoSelected(final Uri uri) {
    }

    @Override
    public void onInvalidVideo() {
    }

    @Override
    public void onCameraPhoto(final Uri uri) {
    }

    @Override
    public void onCropped(final Uri uri) {
        // The cropped file URI's path becomes the step value, and the same URI is loaded into the
        // image view.
        photoPath = uri.getPath();

        binding.photoFrescoImageView.setSourceUri(uri).loadWithController();
    }

    /**
     * Builds the agreement line from a template holding #1# and #2# markers, replaces each with
     * the localized terms or privacy title, and makes each replaced range a link. Example:
     * template "Agree to #1# and #2#" with terms "Terms" puts #1# at index 9, so the terms link
     * covers 9 to 14.
     */
    private void setupTermsText() {
        final String termsToken = "#1#";
        final String privacyToken = "#2#";

        final String template = getString(R.string.justdating_string00001299);
        final String termsText = getString(R.string.justdating_string00001544);

        // The index is taken before replacement; text before the marker does not move, so it stays
        // valid in the replaced string.
        final int termsTokenIndex = template.indexOf(termsToken);
        final String textWithTerms = template.replaceFirst(termsToken, termsText);
        final int termsStartIndex = termsTokenIndex;
        final int termsEndIndex = termsStartIndex + termsText.length();

        final String privacyText = getString(R.string.justdating_string00000840);

        // Searched in the text that already holds the terms title, so the offsets include its
        // length change. In the example, "Agree to Terms and #2#" puts #2# at 19, and "Privacy"
        // spans 19 to 26.
        final int privacyTokenIndex = textWithTerms.indexOf(privacyToken);
        final String fullText = textWithTerms.replaceFirst(privacyToken, privacyText);
        final int privacyStartIndex = privacyTokenIndex;
        final int privacyEndIndex = privacyStartIndex + privacyText.length();

        final SpannableString spannableString = new SpannableString(fullText);

        // A template without the marker gives -1, and that part gets no link.
        if (termsTokenIndex != -1 && termsStartIndex <= termsEndIndex) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    showWebPage(termsText, WebServiceHostCenter.getTermsUrl());
                }

                @Override
                public void updateDrawState(final TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
                }
            }, termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (privacyTokenIndex != -1 && privacyStartIndex <= privacyEndIndex) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    showWebPage(privacyText, WebServiceHostCenter.getPrivacyUrl());
                }

                @Override
                public void updateDrawState(final TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
                }
            }, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is needed for ClickableSpan taps to fire; a highlight color of 0 is
        // transparent, so no tap background appears.
        binding.privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.privacyPolicyTextView.setHighlightColor(0);
        binding.privacyPolicyTextView.setText(spannableString);
    }

    private void setupNextButton() {
        binding.registerTextView.setOnClickListener(this::onNextClicked);
    }

    /**
     * A photo is required: with no cropped path a long toast is shown and the step stops.
     */
    private boolean validatePhoto() {
        if (StringUtils.isEmpty(photoPath)) {
            Toast.makeText(getContext(), R.string.justdating_string00000027, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    private void createPhotoPicker() {
        // Created once with the first view; this fragment is passed in to receive the picker
        // callbacks.
        photoPicker = new MediaPicker(this, this, true);
    }

    /**
     * Index follows the order of the two dialog items built in onPhotoClicked: 0 opens the camera,
     * 1 the image picker; any other index does nothing.
     */
    private void onPhotoSourceChosen(final DialogInterface dialog, final int index) {
        switch (index) {
            case 0:
                photoPicker.openCamera();
                break;

            case 1:
                photoPicker.openImagePicker();
                break;
        }
    }

    private void onPhotoClicked(final View view) {
        onTrackPhotoClick();

        // Maps the two string resource ids to their text and copies the result into a fixed
        // two-element array for the dialog.
        final String[] items = new String[2];
        ArraysKt.map(new int[]{R.string.justdating_string00000176, R.string.justdating_string00000177}, this::getString)
                .toArray(items);

        new AlertDialog.Builder(getContext())
                .setItems(items, this::onPhotoSourceChosen)
                .show();
    }

    private void onTrackPhotoClick() {
        // Sent on every photo tap, not once like the text steps, and includes the host's gender.
        executeTask(new LoginRegisterTrackEventTask(((NewRegisterActivity) getActivity()).isThirdParty() ? RegisterFlowType.GOOGLE_REGISTER : RegisterFlowType.PHONE_REGISTER, RegisterScreenType.PHOTO, RegisterActionType.PHOTO, ((NewRegisterActivity) getActivity()).getGender(), null));
    }

    private void onNextClicked(final View view) {
        if (isClickBlocked()) {
            return;
        }

        if (!validatePhoto()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        hideKeyboard();

        ((NewRegisterActivity) getActivity()).saveStepInput(photoPath);
    }

    /**
     * Skips navigation when the fragment is detached or the host activity is finishing.
     */
    private void showWebPage(final String title, final String url) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        ActivityNavigator.openWebView(getActivity(), title, url, true, false, false);
    }

    public void updateState() {
        if (getActivity() != null) {
            // The flag is refreshed only while attached; when detached, the views are redrawn with
            // the previous value.
            isGoogleRegister = StringUtils.isMale(((NewRegisterActivity) getActivity()).getGender());
        }

        updateTitle();
        updatePhotoVisibility();
        setupTermsText();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Relies on photoPicker, which exists only after the first onCreateView.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (getMainView() == null) {
            binding = FragmentRegisterPhotoBinding.inflate(inflater, container, false);

            final View mainView = binding.getRoot();
            setMainView(mainView);

            createPhotoPicker();
            setupListeners();
        } else if (binding == null) {
            binding = FragmentRegisterPhotoBinding.bind(getMainView());
        }

        return getMainView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the permission answer to the picker as well.
        photoPicker.handlePermissionResult(requestCode, permissions, grantResults);
    }
}
