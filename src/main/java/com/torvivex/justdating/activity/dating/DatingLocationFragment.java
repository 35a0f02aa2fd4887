/*
 * One step of the date wizard, where the user chooses the place: their own city, or cities picked
 * from a list. The view is built once and cached. Its labels come from the date-place item of the
 * activity's option entity, with item 0 for the own city and item 1 for the picked-city option.
 * Picking cities first loads the country's city list through a task, then opens a multi-choice
 * dialog. Confirming stores the picks, redraws both options and the chips, and moves the wizard to
 * page 2. CreateDatingActivity sends the result of getCityKeys with its create request.
 */
package com.torvivex.justdating.activity.dating;

import app.util.CollectionUtils;
import app.util.DensityUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.binding2.FragmentDatingLocationBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.country.CountryCityCodeListTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class DatingLocationFragment extends BaseFragment implements CountryCityCodeListTask.CountryCodeListTaskListener, View.OnClickListener {
    private FragmentDatingLocationBinding binding;

    /**
     * Each element is a map whose first key is a city key and whose first value is its display
     * name. It is null until loaded, then kept, so later opens skip the request.
     */
    private List countryCodes;
    /**
     * Maps city key to display name. A confirm replaces it as a whole.
     */
    private final HashMap selectedCities = new HashMap<>();

    /**
     * Null if the options had not loaded when the view was built; both options are hidden then.
     */
    private DatingOptionItemEntity datePlaceItem;

    /**
     * Checked states for the dialog, indexed like countryCodes. It is created once, at the list's
     * length, and reused, so reopening the dialog keeps the earlier checks.
     */
    private boolean[] checkedCities;

    // 0: own city, 1: cities picked from the list
    private int selectedMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only the first time; later calls return the cached view, so the
        // options are read from the activity only once.
        if (getCachedView() == null) {
            binding = FragmentDatingLocationBinding.inflate(inflater, container, false);
            setCachedView(binding.getRoot());

            loadDatePlace();

            loadViews();
        }
        return getCachedView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadViews() {
        bindTitle();
        bindOwnCityOption();
        bindOtherCityOption();
    }

    private void showSelectedCities() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Chips are white while picked-city mode is active and grey otherwise.
        boolean isActive = selectedMode == 1;

        LinearLayout layout = binding.fragmentDatingLocationOtherCityContentHorizontalScrollView;
        layout.removeAllViews();
        if (selectedCities.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        } else {
            layout.setVisibility(View.VISIBLE);
        }


        for (Map.Entry entry : (Set<Map.Entry>) selectedCities.entrySet()) {
            String city = (String) entry.getValue();
            TextView cityTextView = new TextView(getActivity());

            int padding = DensityUtils.dpToPx(getActivity(), 16);
            int verticalPadding = padding / 2;
            int margin = DensityUtils.dpToPx(getActivity(), 4);

            cityTextView.setText(city);
            cityTextView.setTextSize(16);
            cityTextView.setPadding(padding, verticalPadding, padding, verticalPadding);
            cityTextView.setTextColor(isActive ? Color.WHITE : ContextCompat.getColor(getActivity(), R.color.grey_1));
            cityTextView.setBackgroundResource(isActive ? R.drawable.bg_white_stroke_round100 : R.drawable.bg_grey_1_stroke_round100);

            layout.addView(cityTextView);

            // The params are read after addView, which gives the view LinearLayout params; those
            // margins space the chips 4 dp apart on each side.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cityTextView.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
        }
    }

    private void bindOtherCityOption() {
        // The option needs at least two items, because its label is item 1.
        if (datePlaceItem == null || !CollectionUtils.isValidIndex(datePlaceItem.getItems(), 1)) {
            binding.otherCityLinearLayout.setVisibility(View.GONE);
            return;
        }

        boolean isActive = selectedMode == 1;

        int backgroundId = isActive ? R.drawable.bg_purple4_gradient_round12 : R.drawable.bg_grey3_round12;
        int textColor = isActive ? Color.WHITE : ContextCompat.getColor(binding.getRoot().getContext(), R.color.grey_1);
        int arrowIcon = isActive ? R.drawable.icon_sport_right_wh_8 : R.drawable.icon_sport_right_dg_8;

        binding.otherCityLinearLayout.setBackgroundResource(backgroundId);
        binding.fragmentDatingLocationOtherCityTitleTextView.setTextColor(textColor);
        binding.fragmentDatingLocationOtherCityContentTitleView.setTextColor(textColor);
        binding.fragmentDatingLocationOtherCityContentTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, arrowIcon, 0);
        binding.fragmentDatingLocationOtherCityTouchView.setOnClickListener(this);
        binding.otherCityLinearLayout.setOnClickListener(this);
        binding.otherCityLinearLayout.setVisibility(View.VISIBLE);

        PreferItemEntity preferItemEntity = datePlaceItem.getItems().get(1);

        binding.fragmentDatingLocationOtherCityTitleTextView.setText(preferItemEntity.getName());
    }

    private void bindOwnCityOption() {
        // The own-city option needs only item 0.
        if (datePlaceItem == null || CollectionUtils.isNullOrEmpty(datePlaceItem.getItems())) {
            binding.ownCityTextView.setVisibility(View.GONE);
            return;
        }

        boolean isActive = selectedMode == 0;

        int textColor = isActive ? Color.WHITE : ContextCompat.getColor(binding.getRoot().getContext(), R.color.grey_1);
        int backgroundId = isActive ? R.drawable.bg_purple4_gradient_round12 : R.drawable.bg_grey3_round12;

        PreferItemEntity preferItemEntity = datePlaceItem.getItems().get(0);

        binding.ownCityTextView.setText(preferItemEntity.getName());
        binding.ownCityTextView.setBackgroundResource(backgroundId);
        binding.ownCityTextView.setTextColor(textColor);
        binding.ownCityTextView.setOnClickListener(this);
        binding.ownCityTextView.setVisibility(View.VISIBLE);
    }

    private void bindTitle() {
        if (datePlaceItem == null) {
            return;
        }

        binding.fragmentDatingLocationTitleTextView.setText(datePlaceItem.getTitle());
    }

    private String[] getCityNames() {
        // Takes each city map's first value as its display name. checkedCities is created only
        // when it is missing or empty, so its size matches the list on the first open.
        List cityNames = CollectionsKt.map(countryCodes, (map) -> {
            return CollectionsKt.first(((Map) map).values());
        });

        if (checkedCities == null || checkedCities.length <= 0) {
            checkedCities = new boolean[cityNames.size()];
        }

        return (String[]) cityNames.toArray(new String[0]);
    }

    private void loadDatePlace() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // This cast requires the host to be CreateDatingActivity.
        DatingOptionEntity entity = ((CreateDatingActivity) getActivity()).getDatingOptionEntity();
        if (entity != null) {
            datePlaceItem = entity.getDatePlace();
        }
    }

    // At most three cities can be checked; a further check is undone.
    private void onCityChecked(DialogInterface dialog, int which, boolean isChecked) {
        // Counts the stored checked states before this click is applied. Past the limit, the
        // clicked row is set to unchecked in both checkedCities and the dialog's list view, and a
        // toast is shown.
        int counter = 0;
        for (boolean checked : checkedCities) {
            counter = counter + (checked ? 1 : 0);
        }

        if (counter <= 3) {
            checkedCities[which] = isChecked;
        } else {
            checkedCities[which] = false;
            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
            Toast.makeText(getActivity(), R.string.justdating_string00000011, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks checkedCities alongside countryCodes and takes each checked city's first key and its
     * name. For example, checks at indices 0 and 2 give two entries. With no picks, a toast shows
     * and the dialog stays open.
     */
    private void onCitiesConfirmed(String[] cityNames, AlertDialog alertDialog, View v) {
        HashMap picked = new HashMap<>();

        int index = 0;
        for (boolean checked : checkedCities) {

            if (checked) {
                String key = (String) ((HashMap) countryCodes.get(index)).keySet().toArray()[0];

                picked.put(key, cityNames[index]);
            }
            index++;
        }


        if (picked.isEmpty()) {
            // The message's "##" placeholder is filled with 1.
            String content = getString(R.string.justdating_string00000821).replace("##", String.valueOf(1));
            Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
            return;
        }

        selectedCities.clear();
        selectedCities.putAll(picked);

        showSelectedCities();

        // Selection is non-empty here, so selectMode switches the mode, restyles the options and
        // moves to page 2.
        selectMode(1);

        // The dialog is dismissed by hand, because the positive button's own listener was
        // replaced.
        alertDialog.dismiss();
    }

    /**
     * The first call requests the list and the success callback opens the dialog; later calls open
     * it directly.
     */
    private void loadCountryCodes() {
        if (countryCodes == null) {
            String countryKey = String.valueOf(UserPreferences.getInstance().getInitEntity().getCountryKey());
            executeTask(new CountryCityCodeListTask(this, countryKey));
        } else {
            showCityDialog();
        }
    }

    private void showCityDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        String[] cityNames = getCityNames();

        // The dialog cannot be cancelled by back or outside touch. The negative button leaves
        // selectedCities unchanged, though checkedCities keeps the clicks already applied, so
        // those rows show checked on the next open.
        AlertDialog alertDialog =
                new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMultiChoiceItems(cityNames, checkedCities, (dialog, which, isChecked) -> onCityChecked(dialog, which, isChecked))
                .setNegativeButton(R.string.justdating_string00000005,(dialog, which) -> {})
                .setPositiveButton(R.string.justdating_string00000148,(dialog, which) -> {})
                .create();

        alertDialog.show();

        // The click listener is replaced after show(), so a tap on the positive button no longer
        // closes the dialog by itself. That lets the confirm handler reject an empty choice.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener((v) -> {onCitiesConfirmed(cityNames, alertDialog, v);});
    }

    private String joinCityKeys(List cityKeys) {
        // Joins the keys with commas and no prefix, suffix or limit; for example, keys 12 and 34
        // give "12,34".
        return CollectionsKt.joinToString(cityKeys, ",", "", "", -1, "", key -> String.valueOf(key));
    }

    private void selectMode(int mode) {
        // Choosing picked-city mode with nothing picked opens the picker instead, and the mode
        // changes only when the picks are confirmed. Otherwise it sets the mode, restyles both
        // options and advances the wizard to page 2.
        if (mode == 1 && selectedCities.isEmpty()) {
            loadCountryCodes();
        } else {
            selectedMode = mode;

            bindOwnCityOption();
            bindOtherCityOption();
            showSelectedCities();

            if (getActivity() != null) {
                ((CreateDatingActivity) getActivity()).setPage(2);
            }
        }
    }

    protected String getCityKeys() {
        // Mode 0 sends the user's own city key from preferences. Mode 1 sends the selected keys
        // joined, in the HashMap's iteration order.
        if (selectedMode == 0)
            return String.valueOf(UserPreferences.getInstance().getInitEntity().getCityKey());
        else {
            return joinCityKeys(CollectionsKt.map(selectedCities.entrySet(), (entry) -> ((Map.Entry) entry).getKey()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragmentDatingLocation_ownCityTextView:
                selectMode(0);
                break;
            case R.id.fragmentDatingLocation_otherCityLinearLayout:
                selectMode(1);
                break;
            case R.id.fragmentDatingLocation_otherCityTouchView:
                // The touch view always reopens the picker, even when cities are already picked.
                loadCountryCodes();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountryCodeListTaskFailed(int errorCode, String errorMessage) {
        dismissProgressDialog();
        // countryCodes stays null on failure, so the next tap requests the list again.
        handleResponseError(errorCode, errorMessage);
    }

    @Override
    public void onCountryCodeListTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onCountryCodeListTaskSuccess(List list) {
        // The list is kept for later opens, and the dialog opens right away.
        countryCodes = list;
        showCityDialog();

        dismissProgressDialog();
    }
}
