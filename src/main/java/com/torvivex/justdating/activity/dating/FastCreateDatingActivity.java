/*
 * Shows a quick form for posting a dating entry: the user picks one time and one activity from
 * lists passed in the intent as JSON, and free posts also take a description. onCreate parses the
 * extras before setupViews, because binding reads the parsed lists and the isFree flag. Each pick
 * in a list dialog stores the chosen index and rebinds both labels. Posting sends the codes of the
 * chosen items through CreateDatingTask behind a progress dialog that every callback dismisses;
 * success closes the screen.
 */
package com.torvivex.justdating.activity.dating;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding2.ActivityFastCreateDatingBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.dating.CreateDatingTask;
import com.torvivex.justdating.webservice.task.dating.entity.CreateDatingResponseEntity;
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class FastCreateDatingActivity extends BaseActivity implements CreateDatingTask.CreateDatingTaskListener {

    private ActivityFastCreateDatingBinding binding;

    /**
     * Parsed from the intent JSON; each list needs at least one entry, since binding reads the
     * item at the current index, which starts at 0.
     */
    private final List<PreferItemEntity> timePreferences = new ArrayList<>();
    private final List<PreferItemEntity> actionPreferences = new ArrayList<>();

    /**
     * Positions into the two lists above, changed only by onPreferenceSelected with an index from
     * the matching dialog.
     */
    private int timeIndex = 0;
    private int actionIndex = 0;

    /**
     * Read from the intent, defaulting to false; it picks the title texts, shows or hides the
     * description field, and decides whether the description is sent.
     */
    private boolean isFree;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFastCreateDatingBinding.inflate(getLayoutInflater());
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        setContentView(binding.getRoot());
        readIntentExtras();
        setupViews();
    }

    private void setupViews() {
        bindClickListeners();
        updateTexts();
        bindTimePreference();
        bindActionPreference();
        updateFreeVisibility();
        bindPostButton();
    }

    private void bindActionPreference() {
        binding.actionView.setText(actionPreferences.get(actionIndex).getName());
        binding.actionView.setOnClickListener(this::onActionClick);
    }

    private void bindTimePreference() {
        binding.timeView.setText(timePreferences.get(timeIndex).getName());
        binding.timeView.setOnClickListener(this::onTimeClick);
    }

    private void updateFreeVisibility() {
        if (isFree) {
            binding.descriptionTitleView.setVisibility(View.VISIBLE);
            binding.descriptionEditText.setVisibility(View.VISIBLE);
        } else {
            binding.descriptionTitleView.setVisibility(View.GONE);
            binding.descriptionEditText.setVisibility(View.GONE);
        }
    }

    private void bindPostButton() {
        binding.doneView.setOnClickListener(this::onPostClick);
    }

    private void updateTexts() {
        if (isFree) {
            binding.titleView.setText(R.string.justdating_string00001949);
            binding.subTitleView.setText(R.string.justdating_string00001950);
        } else {
            binding.titleView.setText(R.string.justdating_string00001358);
            binding.subTitleView.setText(R.string.justdating_string00001359);
        }
    }

    private void bindClickListeners() {
        // Tapping the outer content frame closes the screen, just like the close button.
        binding.contentFrame.setOnClickListener(this::onCloseClick);
        binding.closeView.setOnClickListener(this::onBackClick);
    }

    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        final String timeListJson = getIntent().getStringExtra("INPUT_STRING_DATING_TIME_LIST_JSON");
        final String actionListJson = getIntent().getStringExtra("INPUT_STRING_DATING_ACTION_LIST_JSON");

        isFree = getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_FREE", false);

        // Gson reads each extra as a list of PreferItemEntity through the TypeToken, since a plain
        // List class would lose the element type.
        timePreferences.addAll((Collection<PreferItemEntity>) new Gson().fromJson(timeListJson, new TypeToken<List<PreferItemEntity>>() {
        }.getType()));
        actionPreferences.addAll((Collection<PreferItemEntity>) new Gson().fromJson(actionListJson, new TypeToken<List<PreferItemEntity>>() {
        }.getType()));
    }

    private void onCloseClick(final View view) {
        finish();
    }

    private void onBackClick(final View view) {
        finish();
    }

    private void onActionClick(final View view) {
        showPreferenceDialog(1, actionPreferences);
    }

    private void onTimeClick(final View view) {
        showPreferenceDialog(0, timePreferences);
    }

    private void onPostClick(final View view) {
        runTask(new ScreenEventTask(ScreenType.DATE_NEW, ScreenActionType.DATE_FAST_POST));
        // The progress dialog is dismissed in each CreateDatingTask callback.
        showProgressDialog();
        submitDating();
    }

    //type: 0-时间，1-活动
    private void onPreferenceSelected(final int type, final DialogInterface dialogInterface, final int which) {
        // Only the list matching the type takes the new index, e.g. type 0 with which 2 sets
        // timeIndex to 2 and leaves actionIndex as it was.
        timeIndex = type == 0 ? which : timeIndex;
        actionIndex = type == 1 ? which : actionIndex;

        // Both labels are rebound, since one method handles either type; the unchanged one just
        // shows its previous item again.
        bindTimePreference();
        bindActionPreference();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    private void submitDating() {
        // A non-free post always sends an empty description, even if text was typed before the
        // field was hidden.
        final String descriptionText = isFree ? binding.descriptionEditText.getText().toString() : "";

        // The chosen items' codes, not their names, are sent as strings.
        runTask(new CreateDatingTask(this, String.valueOf(timePreferences.get(timeIndex).getCode()), String.valueOf(actionPreferences.get(actionIndex).getCode()), descriptionText));
    }

    private void showPreferenceDialog(final int type, final List<PreferItemEntity> items) {
        // Dialog rows follow list order, so the clicked position is also the index into that list.
        final List<String> values = CollectionsKt.map(items, new Function1<PreferItemEntity, String>() {

            @Override
            public String invoke(final PreferItemEntity item) {
                return item.getName();
            }

        });

        final String[] valueArray = new String[values.size()];
        values.toArray(valueArray);

        // Type 0 gets the time title and any other type the activity title; the click passes the
        // type through to onPreferenceSelected.
        new AlertDialog.Builder(this).setTitle(type == 0 ? R.string.justdating_string00001156 : R.string.justdating_string00001155).setItems(valueArray, (dialogInterface, which) -> onPreferenceSelected(type, dialogInterface, which)).show();
    }

    private void openPurchase() {
        final PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
        inputDataEntity.setPageType(PurchasePageType.CREATE_DATING);
        ActivityNavigator.openPurchaseLike(this, inputDataEntity);
    }

    @Override
    public void onCreateDatingSuccess(final CreateDatingResponseEntity entity) {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onCreateDatingFailed(final int errorCode, final String errorMsg) {
        dismissProgressDialog();
        showTaskFailedMessage(errorCode, errorMsg);

        // An error code of -2 opens the like purchase page with the create-dating page type after
        // the message is shown.
        if (errorCode == -2) {
            openPurchase();
        }
    }

    @Override
    public void onCreateDatingNetworkError(final ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume.
        runTask(new ScreenEventTask(ScreenType.DATE_NEW));
    }
}
