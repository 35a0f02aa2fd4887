/*
 * Runs a female member's private album settings: on every resume it reloads the album settings and
 * the earnings, and it sends a request whenever she changes the description or the level. The
 * album settings answer is kept in initEntity, and the level chooser reads its level map and
 * current level. A progress dialog is shown only for the two writes, so only their callbacks
 * dismiss it, while the two loads report errors without touching it. The level chooser does
 * nothing until the first settings answer has arrived.
 */
package com.torvivex.justdating.activity.privacy.female;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoCashInitTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoInitTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoProfileEditMessageTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoSettingSubLevelTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoCashInitEntity;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoInitEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.PrivatePhotoSettingBinding;

/**
 * A female member's private album hub, opened from the "Me" hub: her earnings and profit share
 * (PrivatePhotoCashInitTask), her subscription level (PrivatePhotoInitTask, changed with
 * PrivatePhotoSettingSubLevelTask), her album's description (shown from PrivatePhotoInitTask, saved with
 * PrivatePhotoProfileEditMessageTask when the keyboard's done is pressed), and the entries to her subscribers, her
 * transaction record and the album registration.
 */
public class PrivatePhotoSettingActivity extends BaseActivity implements View.OnClickListener,
        PrivatePhotoInitTask.PrivatePhotoInitTaskListener, PrivatePhotoCashInitTask.PrivatePhotoCashInitTaskListener,
        PrivatePhotoSettingSubLevelTask.PrivatePhotoSettingSubLevelTaskListener,
        PrivatePhotoProfileEditMessageTask.PrivatePhotoProfileEditMessageTaskListener {

    private PrivatePhotoSettingBinding binding;
    /**
     * Null until the first PrivatePhotoInitTask answer, then replaced on each resume. A level
     * change updates it in place, so the chooser's check mark follows the change without a reload.
     */
    private PrivatePhotoInitEntity initEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivatePhotoSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityPrivatePhotoSettingToolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(binding.activityPrivatePhotoSettingToolbar);
        binding.activityPrivatePhotoSettingToolbar.setNavigationOnClickListener(v -> finish());
        binding.activityPrivatePhotoSettingFansListTextView.setOnClickListener(this);
        binding.activityPrivatePhotoSettingRecordTextView.setOnClickListener(this);
        binding.activityPrivatePhotoSettingGetMoneyTextView.setOnClickListener(this);
        binding.activityPrivatePhotoSettingSubSettingTextView.setOnClickListener(this);
        // Only the keyboard's done action saves. Any other action returns false and keeps its
        // default handling.
        getDescriptionEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            hideKeyboard();
            showProgressDialog();
            // Sends the field's text untrimmed, exactly as typed.
            executeTask(new PrivatePhotoProfileEditMessageTask(this, v.getText().toString()));
            // Returning true consumes the done action after the save has started.
            return true;
        });
    }

    /**
     * Looks the field up by id on each call instead of going through binding.
     */
    private EditText getDescriptionEditText() {
        return findViewById(R.id.activityPrivatePhotoSetting_descriptionEditText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, including a return from the subscriber list or the
        // record screen. Their answers may arrive in either order. The settings answer rewrites
        // the description field, so unsaved typing is replaced.
        executeTask(new PrivatePhotoInitTask(this));
        executeTask(new PrivatePhotoCashInitTask(this));
    }

    @Override
    public void onClick(View v) {
        // Matches the tapped view by identity against the bound views.
        if (v == binding.activityPrivatePhotoSettingFansListTextView) {
            ActivityNavigator.openPrivatePhotoSubFansList(this);
        } else if (v == binding.activityPrivatePhotoSettingRecordTextView) {
            ActivityNavigator.openPrivatePhotoTransactionRecord(this);
        } else if (v == binding.activityPrivatePhotoSettingGetMoneyTextView) {
            ActivityNavigator.openPrivatePhotoRegister(this);
        } else if (v == binding.activityPrivatePhotoSettingSubSettingTextView) {
            chooseSubLevel();
        }
    }

    /**
     * The levels the server offers are the keys of the init answer's level map.
     */
    private void chooseSubLevel() {
        // Returns without feedback when the settings have not loaded or offer no levels.
        if (initEntity == null || initEntity.getPrivatePhotoSubLevelItemHashMap() == null
                || initEntity.getPrivatePhotoSubLevelItemHashMap().isEmpty()) {
            return;
        }
        // The options follow the map's key iteration order, and the same list is used later to
        // turn the tapped index back into a level.
        List<String> levels = new ArrayList<>(initEntity.getPrivatePhotoSubLevelItemHashMap().keySet());
        // Gives -1 when the current level is not among the keys, and the dialog then opens with
        // nothing checked.
        int checked = levels.indexOf(initEntity.getSubLevel());
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(levels.toArray(new String[0]), checked, (dialog, which) -> {
                    // There is no confirm button, so the first tap closes the dialog and sends the
                    // request.
                    dialog.dismiss();
                    showProgressDialog();
                    executeTask(new PrivatePhotoSettingSubLevelTask(this, levels.get(which)));
                })
                .show();
    }

    @Override
    public void onPrivatePhotoInitTaskSuccess(PrivatePhotoInitEntity entity) {
        initEntity = entity;
        getDescriptionEditText().setText(entity.getMessage());
    }

    @Override
    public void onPrivatePhotoInitTaskFailed(int returnCode, String msg) {
        // No dismiss here, because the load ran without a progress dialog; the same holds for the
        // cash load's failures.
        handleRequestError(returnCode, msg);
    }

    @Override
    public void onPrivatePhotoInitTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, false);
    }

    @Override
    public void onPrivatePhotoCashInitTaskSuccess(PrivatePhotoCashInitEntity entity) {
        // Shows the currency and amount joined by one space, for example "USD" and 120 shown as
        // "USD 120".
        binding.activityPrivatePhotoSettingMoneyTextView.setText(entity.getCurrency() + " " + entity.getAmount());
        binding.activityPrivatePhotoSettingProfitSharingTextView.setText(entity.getProfitSharing());
    }

    @Override
    public void onPrivatePhotoCashInitTaskFailed(int returnCode, String msg) {
        handleRequestError(returnCode, msg);
    }

    @Override
    public void onPrivatePhotoCashInitTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, false);
    }

    @Override
    public void onPrivatePhotoSettingSubLevelTaskSuccess(String subLevel) {
        dismissProgressDialog();
        // The guard covers a level answer that arrives before any settings answer; the server's
        // level is stored, not the one tapped.
        if (initEntity != null) {
            initEntity.setSubLevel(subLevel);
        }
    }

    @Override
    public void onPrivatePhotoSettingSubLevelTaskFailed(int returnCode, String sysDesc) {
        dismissProgressDialog();
        handleRequestError(returnCode, sysDesc);
    }

    @Override
    public void onPrivatePhotoSettingSubLevelTaskNetworkError(ErrorType taskFailedType) {
        dismissProgressDialog();
        handleNetworkError(taskFailedType, false);
    }

    @Override
    public void onPrivatePhotoProfileEditMessageTaskSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void onPrivatePhotoProfileEditMessageTaskFailed(int returnCode, String msg) {
        dismissProgressDialog();
        handleRequestError(returnCode, msg);
    }

    @Override
    public void onPrivatePhotoProfileEditMessageTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }
}
