/*
 * Lets the user pick dating preferences for one category, chosen by an int extra, from a set of
 * toggle chips plus one free-text entry, then saves them. When the caller passes no item JSON, the
 * screen fetches the user's profile, then the option list, and merges the saved choices into those
 * options. On save it sends the whole profile back through the edit task. When item JSON is
 * passed, it renders those items directly and on save returns the selected items to the caller as
 * an activity result instead. The preferItems list is the shared state: the chips edit it in place
 * and both save paths read it.
 */
package com.torvivex.justdating.activity.profile;

import app.util.DensityUtils;
import app.util.StringUtils;

import app.binding2.ActivityProfileDatingPrefEditBinding;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.dating.DatingPreferListTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingPreferListResponseEntity;
import com.torvivex.justdating.webservice.task.profile.EditProfileTask;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.DatingIconItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.DatingPreferEntity;
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Listens to all three tasks, and each success callback starts the next step: the profile request,
 * then the option list request, then drawing the UI.
 */
public class ProfileDatingPrefEditActivity extends BaseActivity implements UserProfileTask.UserProfileTaskListener, EditProfileTask.EditProfileTaskListener, DatingPreferListTask.DatingPreferListTaskListener {

    /**
     * Options shown as chips, in display order; the last element is rendered as the free-text
     * field rather than a toggle chip. It is filled by addAll on load and changed in place by chip
     * clicks and text edits.
     */
    private final List<PreferItemEntity> preferItems = new ArrayList<>();

    private int datingType; // 0 = 約會時段, 1 = 約會地點, 2 = 約會行為

    /**
     * Item list JSON from the caller. When it is non-empty, the screen skips the server fetch and
     * returns its result with setResult; when it is null or empty, it loads and saves through the
     * API.
     */
    private String datingPreferJson;

    /**
     * Set only by onUserProfileTaskSuccess, so it stays null when the caller supplies the JSON;
     * the merge and save code that reads it runs only on the API path.
     */
    private ProfileEntity profile;

    private ActivityProfileDatingPrefEditBinding binding;

    /**
     * Restarts the load chain from the profile request, which is the first step of the API path.
     */
    @Override
    protected void onReload() {
        showLoadingView();    // 顯示 Loading View
        requestUserProfile();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the same fade pair as onCreate, so closing mirrors opening.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);


        binding = ActivityProfileDatingPrefEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setContentContainerId(R.id.activityProfileDatingPrefEdit_scrollView);    // 將 ScrollView ID 交給 Layout Manager Class


        // Extras must be read before loadPreferences, because it branches on datingPreferJson and
        // datingType.
        readIntentExtras();

        loadPreferences();

    }

    /**
     * 依據是否已取得偏好，決定要從快取還是伺服器更新 UI。
     */
    private void loadPreferences() {
        // Bound before any data loads, so the user can leave while the fetch is still running.
        bindBackNavigation();

        if (StringUtils.isEmpty(datingPreferJson)) {
            showLoadingView();
            requestUserProfile();
        } else {
            // The TypeToken keeps the element type, so Gson builds PreferItemEntity objects rather
            // than generic maps.
            Type listType = new TypeToken<List<PreferItemEntity>>() {}.getType();
            preferItems.addAll(new Gson().fromJson(datingPreferJson, listType));
            // No loading view is shown on this branch, so the UI is drawn right away from the
            // caller's items.
            refreshUi();
        }
    }

    /**
     * 重新繪製頁面上的圖示、文字與 Chip。
     */
    private void refreshUi() {
        updateIconImage();
        buildPreferChips();
        updateHeaderText();
        setTitleText();
        bindSaveClick();
    }

    /**
     * 更新畫面提示文案。
     */
    private void setTitleText() {
        // The string resource marks line breaks with ##, and they are turned into real newlines
        // here.
        String text = getString(R.string.justdating_string00001860).replace("##", "\n");
        binding.descriptionTextView.setText(text);
    }

    /**
     * 綁定儲存按鈕點擊事件。
     */
    private void bindSaveClick() {
        // Wired from refreshUi, so the save button acts only once the options have been drawn.
        binding.doneView.setOnClickListener(this::onSaveClicked);
    }

    /**
     * 動態建立選項 Chip，最後一項為輸入框並加入文字偵測。
     */
    private void buildPreferChips() {
        ViewGroup parent = binding.flexBoxLayout;
        parent.removeAllViews();

        // With one item, lastIndex is 0 and that item becomes the text field; with an empty list,
        // the loop does not run and no views are added.
        int lastIndex = preferItems.size() - 1;
        int index = 0;

        for (PreferItemEntity item : preferItems) {
            String name = item.getName();

            // Converted from dp so chip spacing matches across screen densities; the vertical
            // padding is half the horizontal padding.
            int padding = DensityUtils.dpToPx(this, 16);

            if (index < lastIndex) {
                TextView textView = new TextView(ProfileDatingPrefEditActivity.this);
                textView.setText(name);
                textView.setTextSize(16);
                textView.setPadding(padding, padding / 2, padding, padding / 2);
                applyChipStyle(textView, item.isSelected());
                textView.setOnClickListener(v -> onChipClicked(item, textView, v));
                parent.addView(textView);
            } else {
                EditText editText = new EditText(ProfileDatingPrefEditActivity.this);
                editText.setPadding(padding, padding / 2, padding, padding / 2);
                editText.setMaxLines(1);
                editText.setHint(R.string.justdating_string00001337);
                // A saved free-text answer is shown only when that item is selected; otherwise the
                // field stays empty and shows the hint.
                if (item.isSelected()) {
                    editText.setText(name);
                }
                applyChipStyle(editText, item.isSelected());
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Non-empty text selects the item and flags it as the other entry, and
                        // clearing the field deselects it. The typed text replaces the item's
                        // name, so it is what gets saved.
                        boolean selected =  s.length() > 0;
                        item.setName(s.toString());
                        item.setSelected(selected);
                        item.setOther(selected);
                        applyChipStyle(editText, selected);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                parent.addView(editText);
            }

            index++;
        }
    }

    /**
     * 綁定 Toolbar 返回按鈕。
     */
    private void bindBackNavigation() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    /**
     * 依約會類型顯示對應的圖示。
     */
    private void updateIconImage() {
        // A datingType outside 0 to 2 leaves the image unchanged; updateHeaderText follows the
        // same rule for the message.
        if (datingType == 0) {
            // 約會時段
            binding.typeImageView.setImageResource(2131231808);
        } else if (datingType == 1) {
            // 約會地點
            binding.typeImageView.setImageResource(2131231807);
        } else if (datingType == 2) {
            // 約會行為
            binding.typeImageView.setImageResource(R.drawable.icon_card_mydate_32);
        }
    }

    /**
     * 根據類型切換標題與說明文字。
     */
    private void updateHeaderText() {
        if (datingType == 0) {
            // 約會時段
            binding.typeMessageView.setText(R.string.justdating_string00001332);
        } else if (datingType == 1) {
            // 約會地點
            binding.typeMessageView.setText(R.string.justdating_string00001333);
        } else if (datingType == 2) {
            // 約會行為
            binding.typeMessageView.setText(R.string.justdating_string00001334);
        }
    }

    /**
     * 合併伺服器回傳的建議選項與使用者既有偏好。
     */
    private List mergeDatingOptions(DatingPreferListResponseEntity response) {
        // Runs only after the profile task has succeeded, so profile is set. Its preference entity
        // may be null for a user with no saved choices, and then no option is preselected.
        DatingPreferEntity datingPreferEntity = profile.getDatingPreferEntity();
        List<PreferItemEntity> result = new ArrayList<>();
        List<DatingIconItemEntity> iconItem = new ArrayList<>();

        // Each branch takes the server options for the current category and the user's saved icons
        // for it. The saved icon whose name equals the category's stored other text is flagged
        // isOther.
        if (datingType == 0) {
            // 約會時段
            result.addAll(response.getDateTime());
            if (datingPreferEntity != null) {
                List<DatingIconItemEntity> dateTimeIcons = datingPreferEntity.getDateTimeIcon();
                if (dateTimeIcons != null) {
                    DatingIconItemEntity other = CollectionsKt.firstOrNull(dateTimeIcons, it -> it.getName().equals(datingPreferEntity.getDateTimeOther()));
                    if (other != null) {
                        other.setIsOther(true);
                    }
                    iconItem.addAll(dateTimeIcons);
                }
            }
        } else if (datingType == 1) {
            // 約會地點
            result.addAll(response.getDatePlace());
            if (datingPreferEntity != null) {
                List<DatingIconItemEntity> datePlaceIcons = datingPreferEntity.getDatePlaceIcon();
                if (datePlaceIcons != null) {
                    DatingIconItemEntity other = CollectionsKt.firstOrNull(datePlaceIcons, it -> it.getName().equals(datingPreferEntity.getDatePlaceOther()));
                    if (other != null) {
                        other.setIsOther(true);
                    }
                    iconItem.addAll(datePlaceIcons);
                }
            }
        } else if (datingType == 2) {
            // 約會行為
            result.addAll(response.getDateAction());
            if (datingPreferEntity != null) {
                List<DatingIconItemEntity> dateActionIcons = datingPreferEntity.getDateActionIcon();
                if (dateActionIcons != null) {
                    DatingIconItemEntity other = CollectionsKt.firstOrNull(dateActionIcons, it -> it.getName().equals(datingPreferEntity.getDateActionOther()));
                    if (other != null) {
                        other.setIsOther(true);
                    }
                    iconItem.addAll(dateActionIcons);
                }
            }

        }

        // Each saved icon is matched to the options by code, compared as strings ignoring case. A
        // match copies the saved name, selects the option and carries the other flag. Example: a
        // saved icon with code "4" and name "Cafe" selects the option whose code is 4 and renames
        // it Cafe.
        for (DatingIconItemEntity item : iconItem) {
            CollectionsKt.forEach(result, it -> {
                if (StringUtils.isSameIgnoreCase(item.getCode(), String.valueOf(it.getCode()))) {
                    it.setName(item.getName());
                    it.setSelected(true);
                    it.setOther(item.isIsOther());
                }
                return Unit.INSTANCE;
            });
        }

        return result;
    }

    /**
     * 將目前選擇的偏好轉成 API 所需的 JSON 格式。
     */
    private String buildDatingPreferJson() {
        // Must run first, so the category being edited is written into the profile before all
        // three categories are serialized.
        saveSelectedIcons();

        JsonObject propertyObj = new JsonObject();

        DatingPreferEntity datingPreferEntity = profile.getDatingPreferEntity();
        // A category is written only when its icon list is non-null; its codes are parsed, summed
        // and sent as one whole number. Example: codes "1", "4" and "16" give 21.0, which is sent
        // as time 21, and an empty list gives 0. A null other text is written as JSON null.
        if (datingPreferEntity.getDateTimeIcon() != null) {
            double codeSum = CollectionsKt.sumOfDouble(CollectionsKt.map(datingPreferEntity.getDateTimeIcon(), it -> Double.parseDouble(it.getCode())));
            propertyObj.addProperty("time", (long) codeSum);
            propertyObj.addProperty("time_other", datingPreferEntity.getDateTimeOther());
        }

        // Uses the same sum-of-codes encoding as time, for the place category.
        if (datingPreferEntity.getDatePlaceIcon() != null) {
            double codeSum = CollectionsKt.sumOfDouble(CollectionsKt.map(datingPreferEntity.getDatePlaceIcon(), it -> Double.parseDouble(it.getCode())));
            propertyObj.addProperty("place", (long) codeSum);
            propertyObj.addProperty("place_other", datingPreferEntity.getDatePlaceOther());
        }

        // Uses the same encoding again, for the action category.
        if (datingPreferEntity.getDateActionIcon() != null) {
            double codeSum = CollectionsKt.sumOfDouble(CollectionsKt.map(datingPreferEntity.getDateActionIcon(), it -> Double.parseDouble(it.getCode())));
            propertyObj.addProperty("action", (long) codeSum);
            propertyObj.addProperty("action_other", datingPreferEntity.getDateActionOther());
        }

        return propertyObj.toString();
    }

    /**
     * 把目前選取結果回寫到 profile 物件中。
     */
    private void saveSelectedIcons() {
        // Keeps only the selected items, each turned into an icon entity with its code stored as a
        // string, which is the form buildDatingPreferJson parses back.
        List<DatingIconItemEntity> list = CollectionsKt.map(CollectionsKt.filter(preferItems, it -> it.isSelected()), it -> {
            DatingIconItemEntity item = new DatingIconItemEntity();
            item.setCode(String.valueOf(it.getCode()));
            item.setName(it.getName());
            item.setIsOther(it.isOther());
            return item;
        });

        DatingPreferEntity datingPreferEntity = profile.getDatingPreferEntity();
        // A user without saved preferences gets a fresh entity, which is attached to the profile
        // at the end.
        if (datingPreferEntity == null) datingPreferEntity = new DatingPreferEntity();
        if (datingType == 0) {
            datingPreferEntity.setDateTimeIcon(list);
            // The first item flagged isOther supplies the category's other text; when none is
            // flagged, the previous other text is left unchanged.
            DatingIconItemEntity other = CollectionsKt.firstOrNull(datingPreferEntity.getDateTimeIcon(), DatingIconItemEntity::isIsOther);
            if (other != null) datingPreferEntity.setDateTimeOther(other.getName());
        } else if (datingType == 2) {
            datingPreferEntity.setDateActionIcon(list);
            DatingIconItemEntity other = CollectionsKt.firstOrNull(datingPreferEntity.getDateActionIcon(), DatingIconItemEntity::isIsOther);
            if (other != null) datingPreferEntity.setDateActionOther(other.getName());
        } else if (datingType == 1) {
            datingPreferEntity.setDatePlaceIcon(list);
            DatingIconItemEntity other = CollectionsKt.firstOrNull(datingPreferEntity.getDatePlaceIcon(), DatingIconItemEntity::isIsOther);
            if (other != null) datingPreferEntity.setDatePlaceOther(other.getName());
        }
        profile.setDatingPreferEntity(datingPreferEntity);
    }

    /**
     * 從 Intent 解析注入的偏好類型與候選 JSON。
     */
    private void readIntentExtras() {
        // Without an intent, both fields keep their defaults: type 0 and null JSON, which selects
        // the API path.
        if (getIntent() == null) {
            return;
        }
        // A missing type extra also falls back to 0.
        datingType = getIntent().getIntExtra("INPUT_INT_PROFILE_DATING_TYPE", 0); // 0 = 約會時段, 1 = 約會地點, 2 = 約會行為
        datingPreferJson = getIntent().getStringExtra("INPUT_STRING_DATING_PREFER_ITEM_LIST_JSON");
    }

    /**
     * 儲存偏好：沒有候選 JSON 時直接送出更新，否則回傳結果並返回前一頁。
     */
    private void onSaveClicked(View v) {
        // Empty JSON means the items came from the server, so profile is loaded and the whole
        // profile is resubmitted. The edit task callbacks dismiss the progress dialog.
        if (StringUtils.isEmpty(datingPreferJson)) {
            showProgressDialog(null, getString(R.string.justdating_string00000259), false);
            submitProfileEdit();
        } else {
            Intent intent = new Intent();
            // The caller receives the category under type and, as JSON under prefs, only the
            // selected items, with result code 30425.
            intent.putExtra("type", datingType);

            List<PreferItemEntity> list = CollectionsKt.filter(preferItems, it -> it.isSelected());
            intent.putExtra("prefs", new Gson().toJson(list));
            setResult(30425, intent);
            // The screen leaves only after setResult, so the result is set when it closes.
            onBackPressed();
        }
    }

    /**
     * 切換 Chip 的選取狀態並更新樣式。
     */
    private void onChipClicked(PreferItemEntity item, TextView textView, View v) {
        // Toggles the shared item in place, so both save paths see the change without reading the
        // views again.
        item.setSelected(!item.isSelected());
        applyChipStyle(textView, item.isSelected());
    }

    private void onNavigateBack(View v) {
        finish();
    }

    /**
     * 向 API 取得約會偏好選項。
     */
    private void requestPreferList() {
        // Its success callback merges the options into preferItems and draws the screen.
        executeTask(new DatingPreferListTask(this));
    }

    /**
     * 將整理好的偏好與個人資料一併送出更新。
     */
    private void submitProfileEdit() {
        // Resends every profile field along with the new preferences. A null job becomes an empty
        // string, and a null height or weight becomes a dash. buildDatingPreferJson runs while the
        // arguments are built, so it updates profile before the task is created.
        executeTask(new EditProfileTask(this, profile.getNickname(), profile.getInstagram(), profile.getJob() == null ? "" : profile.getJob(), profile.getHeight() == null ? "-" : profile.getHeight(), profile.getWeight() == null ? "-" : profile.getWeight(), profile.getBrief(), buildDatingPreferJson(), profile.getCity(), profile.getIceBreak(), profile.getBirth(), profile.getMbtiType()));
    }

    /**
     * 呼叫 API 取使用者的原始偏好設定。
     */
    private void requestUserProfile() {
        // Asks for the signed-in member's profile, using the id held by AccountManager.
        executeTask(new UserProfileTask(this, AccountManager.getInstance().getMemberId()));
    }

    /**
     * 依據選取狀態更新 Chip 或輸入框的樣式。
     */
    private void applyChipStyle(View view, boolean isSelect) {
        // Both the TextView chips and the EditText come through here; the cast works because
        // EditText extends TextView.
        TextView textView = (TextView) view;
        textView.setTextColor(isSelect ? Color.WHITE : ContextCompat.getColor(this, R.color.grey_1));
        view.setBackgroundResource(isSelect ? R.drawable.bg_purple_4_purple_btn_gradient_round100 : R.drawable.bg_grey_1_stroke_round100);
    }

    @Override
    public void onUserProfileTaskSuccess(ProfileEntity profileEntity) {
        // Stores the profile before the next request, because mergeDatingOptions reads it when the
        // option list arrives.
        profile = profileEntity;
        requestPreferList();
    }

    @Override
    public void onUserProfileTaskFailed(int returnCode, String errorMsg, int blockType) {
        hideLoadingView();
        handleTaskError(returnCode, errorMsg);
    }

    @Override
    public void onUserProfileTaskNetworkError(ErrorType errorType) {
        hideLoadingView();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onEditProfileTaskSuccess() {
        dismissProgressDialog();
        // Closes only after the server accepts the edit; on failure the screen stays open with the
        // user's choices intact.
        finish();
    }

    @Override
    public void onEditProfileTaskFailed(int returnCode, String errorMsg) {
        dismissProgressDialog();
        handleTaskError(returnCode, errorMsg);
    }

    @Override
    public void onEditProfileTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onDatingPreferListTaskSuccess(DatingPreferListResponseEntity responseEntity) {
        // The merged options fill the shared list before refreshUi builds the chips from it, and
        // the content view appears only after that.
        preferItems.addAll(mergeDatingOptions(responseEntity));
        refreshUi();
        showContentView();
    }

    @Override
    public void onDatingPreferListTaskFailed(int returnCode, String errorMsg) {
        hideLoadingView();
        handleTaskError(returnCode, errorMsg);
    }

    @Override
    public void onDatingPreferListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }
}
