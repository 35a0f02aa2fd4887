/*
 * Lets the user edit search filters for card matching: an age range, either a country and city
 * choice or a distance, and switches for photo-verified, VIP and vote-event searches. onCreate
 * builds a working copy of the stored search condition, reads the show-distance flag from the
 * intent, lays out the views from that copy, and requests the country list. The switches, seek
 * bars and dialogs then write into that copy, which is stored only when Done is tapped. The first
 * CountryCityCodeListTask reply fills the country list; later replies for the chosen country fill
 * the city list and open a multi-choice city dialog. Saving may also fire a vote request or open a
 * web page, then broadcasts a search refresh and closes.
 */
package com.torvivex.justdating.activity.card;

import app.util.DensityUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.manager.SearchSettings;
import com.torvivex.justdating.ui.DoubleSeekBarView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;
import com.torvivex.justdating.webservice.task.country.CountryCityCodeListTask;
import com.torvivex.justdating.webservice.task.init.entity.AuthStatusEntity;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.vote.VoteTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.binding2.ActivitySearchSettingBinding;
import app.util.StringUtils;

public class SearchSettingActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        CountryCityCodeListTask.CountryCodeListTaskListener,
        VoteTask.VoteTaskListener {

    // view binding
    private ActivitySearchSettingBinding binding;

    // setup data
    private SearchConditionEntity searchCondition;
    /**
     * Each map is expected to hold exactly one entry, from country code to display name. Dialogs
     * show the first value, and onCountryChosen takes the first key as the code.
     */
    private final List<HashMap<String, String>> countryList = new ArrayList<>();
    /**
     * City maps for the current country, in the same one-entry layout. The list is empty until the
     * city row is tapped, and it is cleared whenever another country is picked so that the next
     * tap fetches fresh cities.
     */
    private final List<HashMap<String, String>> cityList = new ArrayList<>();
    /**
     * Set from the intent extra. True shows the distance seek bar and hides the country and city
     * rows. False does the reverse.
     */
    private boolean showDistance;
    /**
     * Blocks a second city request while one is in flight. Every task callback clears it, whether
     * the request succeeds, fails or hits a network error.
     */
    private boolean cityListRequesting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivitySearchSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init
        initSearchCondition();
        initViews();
        // An empty code asks for the country list. The success callback treats the first non-empty
        // reply as countries.
        requestCountryCodeList("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // view binding
        binding = null;
    }

    /*
        ================================================================================
        Activity
        ================================================================================
    */
    @Override
    public void finish() {
        super.finish();
        // Plays the same fade on exit as the one set in onCreate on entry.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    /*
        ================================================================================
        override 方法
        ================================================================================
    */
    @Override
    public void onCountryCodeListTaskNetworkError(ErrorType type) {
        cityListRequesting = false;
        handleNetworkError(type, true);
    }

    @Override
    public void onCountryCodeListTaskFailed(final int httpStatusCode, final String errorMessage) {
        cityListRequesting = false;
        handleTaskError(httpStatusCode, errorMessage);
    }

    @Override
    public void onCountryCodeListTaskSuccess(final List countryCodeList) {
        cityListRequesting = false;
        if (countryCodeList == null || countryCodeList.isEmpty()) {
            return;
        }

        // The target list is chosen by state rather than by which request was sent. This works
        // because onCityRowClicked sends a city request only once countryList is filled. An empty
        // reply returns above, so an empty country reply leaves countryList empty and the city row
        // stays inert.
        if (countryList.isEmpty()) {
            countryList.addAll(countryCodeList);
        } else {
            cityList.addAll(countryCodeList);
            showCityDialog();
        }
    }

    @Override
    public void onVoteTaskNetworkError(ErrorType type) {
        dismissLoadingDialog();
        handleNetworkError(type, true);
    }

    @Override
    public void onVoteTaskError(final int httpStatusCode, final String errorMessage) {
        dismissLoadingDialog();
        handleTaskError(httpStatusCode, errorMessage);
    }

    @Override
    public void onVoteTaskSuccess(String message) {
        dismissLoadingDialog();
        if (StringUtils.isEmpty(message)) {
            // invalid message
            return;
        }
        // The toast shows the server's message as it came back. An empty message shows nothing.
        Toast.makeText(SearchSettingActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();

        // One listener serves all three switches, and the view id picks the handler. The vote
        // switch stores its state as 1 or 0 with no permission check.
        if (viewId == R.id.activitySearchSetting_advancedSearchSwitch) {
            onAdvancedSearchChecked(buttonView, isChecked);
        } else if (viewId == R.id.activitySearchSetting_vipSearchSwitch) {
            onVipSearchChecked(buttonView, isChecked);
        } else if (viewId == R.id.activitySearchSetting_voteSearchSwitch) {
            searchCondition.setJoinStatus((isChecked ? 1 : 0));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();

        // Back and Done are wired with method references in bindClickListeners, so only the two
        // rows reach this method.
        if (viewId == R.id.activitySearchSetting_countryLinearLayout) {
            showCountryDialog();
        } else if (viewId == R.id.activitySearchSetting_cityLinearLayout) {
            onCityRowClicked();
        }
    }

    /*
        ================================================================================
        private 方法
        ================================================================================
    */

    // init ---------------------------------------------------------------------------------------
    private void initViews() {
        bindClickListeners();
        setupCountryView();
        setupCityView();
        setupDistanceSeekBar();
        setupSwitches();
        setupAgeSeekBar();
    }

    private void bindClickListeners() {
        binding.backView.setOnClickListener(this::onBackClicked);
        binding.doneTextView.setOnClickListener(this::onSaveClicked);
    }

    private void setupCountryView() {
        final View countryLinearLayout = binding.countryLinearLayout;
        final TextView countryTextView = binding.countryTextView;
        // In distance mode the row is hidden and gets no click listener, so the country dialog
        // cannot open.
        if (showDistance) {
            countryLinearLayout.setVisibility(View.GONE);
            return;
        }
        countryTextView.setText(searchCondition.getCountryValue());
        countryLinearLayout.setOnClickListener(this);
        countryLinearLayout.setVisibility(View.VISIBLE);

    }

    private void setupCityView() {
        final View cityLinearLayout = binding.cityLinearLayout;
        final TextView cityTextView = binding.cityTextView;
        if (showDistance) {
            cityLinearLayout.setVisibility(View.GONE);
            return;
        }
        cityTextView.setText(searchCondition.getCityValue());
        cityLinearLayout.setOnClickListener(this);
        cityLinearLayout.setVisibility(View.VISIBLE);
    }

    private void setupDistanceSeekBar() {
        final DoubleSeekBarView distanceSeekBarView = binding.distanceSeekBarView;
        // Outside distance mode the bar stays hidden and no listener is set, so searchCondition
        // keeps the stored distance unchanged.
        if (!showDistance) {
            distanceSeekBarView.setVisibility(View.GONE);
            return;
        }
        // 距離
        distanceSeekBarView.setDoubleSeekBarViewListener(new DoubleSeekBarView.ValueListener() {
            // min
            @Override
            public void onMinValueChanged(int value) {
                // do no thing...
            }

            // max
            @Override
            public void onMaxValueChanged(int value) {
                // Only the max thumb matters here. With one thumb, its value becomes the distance.
                searchCondition.setDistance(value);
            }

            // confirm
            @Override
            public void onRangeConfirmed(int minValue, int maxValue) {
                // do no thing...
            }
        });
        distanceSeekBarView.setUnitString(getString(R.string.justdating_string00001376));
        distanceSeekBarView.setUnitColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.white));
        distanceSeekBarView.setBottomSeekBarColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.grey_2));
        distanceSeekBarView.setTopSeekBarColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.purple_4));
        distanceSeekBarView.setBigRadiusPointColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.white));
        distanceSeekBarView.setSmallRadiusPointColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.white));
        distanceSeekBarView.setUnitTextSize(DensityUtils.dpToPx(SearchSettingActivity.this, 14));
        distanceSeekBarView.setUnitQuantifierString("km");

        // attribute
        distanceSeekBarView.setOneValuePoint(true);
        // Distance bounds are 5 to 100. The thumb starts at the stored distance.
        distanceSeekBarView.setMinUnit(5);
        distanceSeekBarView.setMaxUnit(100);

        // value
        distanceSeekBarView.setMaxValue(searchCondition.getDistance());
        distanceSeekBarView.setVisibility(View.VISIBLE);
    }

    private void setupSwitches() {
        final InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
        final SwitchCompat advancedSearchSwitch = binding.advancedSearchSwitch;
        final SwitchCompat vipSearchSwitch = binding.vipSearchSwitch;
        final SwitchCompat voteSwitch = binding.voteSearchSwitch;
        final View vipSearchBashView = binding.vipSearchBashView;
        final View voteSearchBashView = binding.voteSearchBashView;

        // 進階
        advancedSearchSwitch.setChecked(searchCondition.getAuthTag() == 1);
        advancedSearchSwitch.setOnCheckedChangeListener(this);

        // 投票
        if (initEntity.getVoteEvenEntity() != null && initEntity.getVoteEvenEntity().getActionShowEntity() != null) {
            searchCondition.setJoinStatus(initEntity.getVoteEvenEntity().getActionShowEntity().getJoinStatus());
            voteSwitch.setChecked(initEntity.getVoteEvenEntity().getActionShowEntity().getJoinStatus() == 1);
            voteSwitch.setOnCheckedChangeListener(this);
            voteSwitch.setVisibility(View.VISIBLE);
            voteSearchBashView.setVisibility(View.VISIBLE);
        } else {
            voteSwitch.setVisibility(View.GONE);
            voteSearchBashView.setVisibility(View.GONE);
        }

        // VIP
        if (UserPreferences.getInstance().isMale()) {
            vipSearchSwitch.setChecked(searchCondition.getVipTag() == 1);
            vipSearchSwitch.setOnCheckedChangeListener(this);
            vipSearchSwitch.setVisibility(View.VISIBLE);
            vipSearchBashView.setVisibility(View.VISIBLE);
            return;
        }
        vipSearchSwitch.setVisibility(View.GONE);
        vipSearchBashView.setVisibility(View.GONE);
    }

    private void setupAgeSeekBar() {
        final DoubleSeekBarView ageSeekBarView = binding.ageSeekBarView;
        ageSeekBarView.setDoubleSeekBarViewListener(new DoubleSeekBarView.ValueListener() {
            // 最小值
            @Override
            public void onMinValueChanged(int value) {
                searchCondition.setAgeStart(value);
            }

            // 最大值
            @Override
            public void onMaxValueChanged(int value) {
                searchCondition.setAgeEnd(value);
            }

            @Override
            public void onRangeConfirmed(int minValue, int maxValue) {
            }
        });
        ageSeekBarView.setUnitString(getString(R.string.justdating_string00000004));
        ageSeekBarView.setUnitColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.white));
        ageSeekBarView.setBottomSeekBarColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.grey_2));
        ageSeekBarView.setTopSeekBarColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.purple_4));
        ageSeekBarView.setBigRadiusPointColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.white));
        ageSeekBarView.setSmallRadiusPointColor(ContextCompat.getColor(SearchSettingActivity.this, R.color.white));
        ageSeekBarView.setUnitTextSize(DensityUtils.dpToPx(SearchSettingActivity.this, 14));

        // attribute
        ageSeekBarView.setMinUnit(18);
        ageSeekBarView.setMaxUnit(99);

        // value
        ageSeekBarView.setMinValue(searchCondition.getAgeStart());
        ageSeekBarView.setMaxValue(searchCondition.getAgeEnd());
    }

    /**
     * 從過濾設定取得查詢條件
     */
    private void initSearchCondition() {
        final SearchConditionEntity searchConditionEntity = SearchSettings.getInstance().getSearchCondition();
        String cityCode = searchConditionEntity.getCityCode();
        String cityValue = searchConditionEntity.getCityValue();

        // The stored code "all" gets the localized label for all cities, whatever display value
        // was saved with it.
        if (StringUtils.isSameIgnoreCase(cityCode, "all")) {
            // 都市
            cityValue = getString(R.string.justdating_string00000044);
        }
        // A fresh entity is filled field by field, so edits on this screen go to this object and
        // not to the one SearchSettings returned. joinStatus is not copied here; setupSwitches
        // sets it from the vote event, if there is one.
        searchCondition = new SearchConditionEntity();

        // 年齡設定
        searchCondition.setAgeStart(searchConditionEntity.getAgeStart());
        searchCondition.setAgeEnd(searchConditionEntity.getAgeEnd());

        // 國家
        searchCondition.setCountryCode(searchConditionEntity.getCountryCode());
        searchCondition.setCountryValue(searchConditionEntity.getCountryValue());

        // 都市
        searchCondition.setCityCode(cityCode);
        searchCondition.setCityValue(cityValue);

        // 交友距離
        searchCondition.setDistance(searchConditionEntity.getDistance());

        // 進階查詢
        searchCondition.setAuthTag(searchConditionEntity.getAuthTag());

        // VIP查詢
        searchCondition.setVipTag(searchConditionEntity.getVipTag());

        // 交友距離
        if (getIntent() != null) {
            // If the extra is missing, or there is no intent, the flag stays false and the country
            // and city rows are shown.
            showDistance = getIntent().getBooleanExtra("INPUT_BOOLEAN_SHOW_DISTANCE", false);
        }
    }

    // actions -------------------------------------------------------------------------------------

    /**
     * 儲存設定
     */
    private void onSaveClicked(View noUse) {
        final InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
        // A vote action runs only when the vote switch now differs from the server's joinStatus.
        // "app" sends a VoteTask behind a loading dialog, "webview" opens the URL in a web view,
        // and any other open type does nothing.
        if (initEntity.getVoteEvenEntity() != null && initEntity.getVoteEvenEntity().getActionShowEntity() != null
                && initEntity.getVoteEvenEntity().getActionShowEntity().getJoinStatus() != searchCondition.getJoinStatus()) {
            final String openType = initEntity.getVoteEvenEntity().getActionShowEntity().getOpenType();
            if (StringUtils.isSameIgnoreCase(openType, "app")) {
                showLoadingDialog();
                requestVote(initEntity.getVoteEvenEntity().getActionShowEntity().getUrl());
            } else if (StringUtils.isSameIgnoreCase(openType, "webview")) {
                ActivityNavigator.openWebView(this, "", initEntity.getVoteEvenEntity().getActionShowEntity().getUrl(), true, true, false);
            }
        }

        final SearchSettings searchSettings = SearchSettings.getInstance();

        // The settings are saved, the refresh broadcast is sent and the screen closes on every
        // path, whether or not a vote action ran.
        searchSettings.setSearchCondition(searchCondition);

        AppBroadcasts.sendRefreshSearchData(this);
        finish();
    }

    /**
     * 離開
     */
    private void onBackClicked(View noUse) {
        finish();
    }

    /**
     * 進階查詢check change
     *
     * @param isChecked 是否打開?
     */
    private void onAdvancedSearchChecked(CompoundButton buttonView, boolean isChecked) {
        final AuthStatusEntity photoAuthStatus = UserPreferences.getInstance().getInitEntity().getPhotoAuthStatusEntity();
        final boolean isVip = UserPreferences.getInstance().isVip();
        // Male users count as having VIP permission here, the same rule as onVipSearchChecked.
        final boolean hasVipPermission = (isVip || UserPreferences.getInstance().isMale());
        final boolean hasAuthPhoto = (photoAuthStatus != null && photoAuthStatus.getAuthType() == 1);
        // Turning the filter on needs both permission and a photo whose authType is 1. For
        // example, a non-VIP female user with a verified photo who turns it on gets the purchase
        // page, sees no toast, and the switch flips back off.
        if (hasVipPermission && hasAuthPhoto) {
            searchCondition.setAuthTag(isChecked ? 1 : 0);
            return;
        }
        // Turning the filter off is always allowed, even without permission.
        if (!isChecked) {
            searchCondition.setAuthTag(0);
            return;
        }
        if (!hasVipPermission) {
            openPurchasePage();
        }
        if (!hasAuthPhoto) {
            Toast.makeText(this, R.string.justdating_string00001522, Toast.LENGTH_SHORT).show();
        }
        searchCondition.setAuthTag(0);
        // Setting the switch off here calls onCheckedChanged again with false; that call stores 0
        // and returns early, so the recursion stops.
        buttonView.setChecked(false);

    }

    /**
     * 選擇都市
     */
    private void onCityRowClicked() {
        if (cityList.isEmpty()) {
            // 需要重新取得都市清單
            if (countryList.isEmpty() || cityListRequesting) {
                return;
            }
            cityListRequesting = true;
            requestCountryCodeList(searchCondition.getCountryCode());
        } else {
            // Cached cities are reused, so the dialog opens without a new request until another
            // country is picked.
            showCityDialog();
        }
    }

    /**
     * VIP搜尋
     */
    private void onVipSearchChecked(CompoundButton buttonView, boolean isChecked) {
        // Without VIP permission the tag is forced to 0 and the switch is turned back off before
        // the purchase page opens, so a denied check is never saved.
        if (!UserPreferences.getInstance().isVip() && !UserPreferences.getInstance().isMale()) {
            searchCondition.setVipTag(0);
            buttonView.setChecked(false);
            openPurchasePage();
            return;
        }
        searchCondition.setVipTag(isChecked ? 1 : 0);
    }

    // API -----------------------------------------------------------------------------------------

    /**
     * 取得國家/省份列表
     */
    private void requestCountryCodeList(final String countryCode) {
        // An empty code fetches countries, and a country code fetches that country's cities. Both
        // replies come back through the same listener.
        executeTask(new CountryCityCodeListTask(this, countryCode));
    }

    /**
     * 投票
     *
     * @param url 連結
     */
    private void requestVote(String url) {
        executeTask(new VoteTask(this, url));
    }

    // dialog --------------------------------------------------------------------------------------
    private void showCityDialog() {
        // Adds the "all cities" entry at index 0 unless the first map already has an "all" key.
        // The check keeps repeated openings from adding it twice. onCityChosen relies on index 0
        // being the fallback choice.
        final HashMap<String, String> firstCountry = cityList.get(0);
        if (firstCountry.get("all") == null) {
            final HashMap<String, String> all = new HashMap<>();
            all.put("all", getString(R.string.justdating_string00000044));
            cityList.add(0, all);
        }
        // The labels and the checked flags follow cityList order, so a dialog index is also a
        // cityList index. The flags start all false each time, so earlier picks are not
        // pre-checked.
        final List cityValueList = CollectionsKt.map(cityList, map -> CollectionsKt.first(map.values()));
        final String[] cityValueArray = new String[cityList.size()];
        final boolean[] cityCheckedItems = new boolean[cityList.size()];
        cityValueList.toArray(cityValueArray);
        new AlertDialog.Builder(this)
                .setMultiChoiceItems(cityValueArray, cityCheckedItems,
                        (dialog, which, isChecked) -> onVoteDialogItemChecked(cityCheckedItems, dialog, which, isChecked))
                .setPositiveButton(R.string.justdating_string00000148,
                        (dialog, which) -> onCityChosen(cityCheckedItems, cityValueArray, dialog, which))
                .show();
    }

    /**
     * 第一項(全部)與其他都市互斥，其他都市的勾選數量有上限
     */
    private void onVoteDialogItemChecked(boolean[] cityCheckedItems,
                                         DialogInterface dialog, int which, boolean isChecked) {
        // The count is taken before this tap is applied, so the flag for `which` still holds its
        // old value.
        int checkedCount = 0;
        for (boolean cityCheckedItem : cityCheckedItems) {
            checkedCount += cityCheckedItem ? 1 : 0;
        }
        // Choosing or clearing "all" unchecks every city, then sets only the "all" flag to the new
        // state.
        if (which == 0) {
            for (int i = 0; i < cityCheckedItems.length; i++) {
                cityCheckedItems[i] = false;
                ((AlertDialog) dialog).getListView().setItemChecked(i, false);
            }
            cityCheckedItems[which] = isChecked;
            return;
        }
        // A city is accepted while no more than three items are already checked, so up to four can
        // be chosen. For example, with four cities checked, tapping a fifth gives a count of 4 and
        // is refused. Accepting a city also unchecks "all".
        if (checkedCount <= 3) {
            cityCheckedItems[0] = false;
            ((AlertDialog) dialog).getListView().setItemChecked(0, false);
            cityCheckedItems[which] = isChecked;
            return;
        }
        // Past the limit the tapped row is forced off. Unchecking a row at the limit lands here
        // too, and still ends with that row unchecked, which is what the user asked for.
        cityCheckedItems[which] = false;
        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
        Toast.makeText(SearchSettingActivity.this, R.string.justdating_string00000011, Toast.LENGTH_SHORT).show();
    }

    private void onCityChosen(boolean[] cityCheckedItems, String[] cityValueArray, DialogInterface dialog,
                              int which) {
        final List<String> chosenCityCodeList = new ArrayList<String>();
        final List<String> chosenCityValueList = new ArrayList<String>();
        int i = 0;
        for (boolean cityCheckedItem : cityCheckedItems) {
            if (cityCheckedItem) {
                // i walks cityCheckedItems and cityList together, which works because
                // showCityDialog built both from cityList in the same order.
                final HashMap<String, String> selectedCity = this.cityList.get(i);
                final String cityCode = (String) selectedCity.keySet().toArray()[0];
                chosenCityCodeList.add(cityCode);
                chosenCityValueList.add(cityValueArray[i]);
            }
            i++;
        }
        // check not empty
        if (chosenCityCodeList.isEmpty()) {
            final HashMap<String, String> selectedCity = this.cityList.get(0);
            final String cityCode = (String) selectedCity.keySet().toArray()[0];
            chosenCityCodeList.add(cityCode);
            chosenCityValueList.add(cityValueArray[0]);
        }
        // update
        String cityValue = joinCodes(chosenCityValueList);
        // Codes and labels are joined with commas in the same order. For example, two checked
        // cities give "code1,code2" and their two names joined the same way.
        searchCondition.setCityCode(joinCodes(chosenCityCodeList));
        searchCondition.setCityValue(cityValue);
        binding.cityTextView.setText(cityValue);
    }

    // dialog  -------------------------------------------------------------------------------------

    /**
     * 展開國家/省份dialog
     */
    private void showCountryDialog() {
        final List countryValueList = CollectionsKt.map(countryList, map -> CollectionsKt.first(map.values()));
        final String[] countryValueArray = new String[countryList.size()];
        countryValueList.toArray(countryValueArray);
        final DialogInterface.OnClickListener onClickListener = (dialog, which) -> onCountryChosen(countryValueArray, dialog, which);
        // A plain item list is used, so one tap picks a country and closes the dialog.
        new AlertDialog.Builder(this).setItems(countryValueArray, onClickListener).show();
    }

    /**
     * 選擇國家/省份
     */
    private void onCountryChosen(String[] countryValueArray, DialogInterface dialog, int which) {

        final HashMap<String, String> selectedCountry = countryList.get(which);
        final String countryCode = (String) selectedCountry.keySet().toArray()[0];
        searchCondition.setCountryValue(countryValueArray[which]);
        searchCondition.setCountryCode(countryCode);
        // Picking a country resets the city to "all", because the old city codes belong to the old
        // country.
        searchCondition.setCityCode("all");
        searchCondition.setCityValue(getString(R.string.justdating_string00000044));
        binding.countryTextView.setText(countryValueArray[which]);
        binding.cityTextView.setText(searchCondition.getCityValue());
        // Clearing cityList makes the next city-row tap fetch cities for the new country.
        cityList.clear();
    }

    // join ----------------------------------------------------------------------------------------
    private String joinCodes(List<String> stringList) {
        // Joins with "," and no prefix or suffix. A limit of -1 means no truncation, and the
        // lambda passes each string through unchanged. An empty list gives "".
        return CollectionsKt.joinToString(
                stringList,
                ",",
                "",
                "",
                -1,
                "",
                (code) -> code
        );
    }

    // Page  ----------------------------------------------------------------------------------------

    /**
     * open Vip Page
     */
    private void openPurchasePage() {
        final PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
        // Both the advanced-search and VIP-search denials open the purchase page with the LIKE
        // page type.
        inputDataEntity.setPageType(PurchasePageType.LIKE);
        ActivityNavigator.openPurchaseVip(this, inputDataEntity);
    }
}
