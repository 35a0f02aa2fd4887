/*
 * Loads the country list on each view creation and keeps a copy in countryList, which
 * getSelectedCountry indexes by the spinner's selected position. LoginDialogActivity pulls the
 * values through the three getters; while the view is gone they give empty strings or null, and
 * the country stays null until the list arrives.
 */
package com.torvivex.justdating.activity.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding2.FragmentMobileLoginBinding;
import com.torvivex.justdating.activity.auth.AuthBaseActivity;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.country.CountryInfoListTask;
import com.torvivex.justdating.webservice.task.country.entity.CountryInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone page of the login sheet: the country list (from CountryInfoListTask), the number and the
 * password with a show-password toggle. LoginDialogActivity reads them when its login button is
 * pressed.
 */
public class MobileLoginFragment extends Fragment implements CountryInfoListTask.CountryInfoListTaskListener {

    private FragmentMobileLoginBinding binding;
    /**
     * Filled only by onCountryInfoListTaskSuccess and handed to showCountries, so it must keep the
     * same entries the spinner was filled from.
     */
    private final List<CountryInfoEntity> countryList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMobileLoginBinding.inflate(inflater, container, false);
        // The last phone account used is filled in again.
        binding.fragmentMobileLoginMobileEditText.setText(UserPreferences.getInstance().getMobileAccount());
        binding.fragmentMobileLoginVisiblePasswordImageView.setOnClickListener(view ->
                EmailLoginFragment.togglePasswordVisibility(view, binding.fragmentMobileLoginMobilePasswordEditText));
        // Started each time the view is created; the answer returns to the listener methods below.
        WebServiceTaskManager.getInstance().startTask(new CountryInfoListTask(this), "CountryInfoListTask");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCountryInfoListTaskSuccess(List<CountryInfoEntity> data, int captchaType) {
        // An answer that arrives after onDestroyView finds binding null and is dropped, as is a
        // null list; the previous list then stays.
        if (binding == null || data == null) {
            return;
        }
        // Cleared before adding, so a repeated load replaces the list instead of appending to it.
        countryList.clear();
        countryList.addAll(data);
        AuthBaseActivity.showCountries(requireContext(), binding.fragmentMobileLoginCountryCodeSpinner, countryList);
    }

    @Override
    public void onCountryInfoListTaskFailed(int returnCode, String systemDescription) {
    }

    @Override
    public void onCountryInfoListTaskNetworkError(ErrorType errorType) {
    }

    /**
     * The selected country, or null while the list has not loaded.
     */
    @Nullable
    public CountryInfoEntity getSelectedCountry() {
        if (binding == null || countryList.isEmpty()) {
            return null;
        }
        int position = binding.fragmentMobileLoginCountryCodeSpinner.getSelectedItemPosition();
        // A spinner with nothing selected reports -1, which gives null here just like a position
        // past the end of the list.
        return position < 0 || position >= countryList.size() ? null : countryList.get(position);
    }

    public String getPhoneNumber() {
        // Trimmed, while the password below is returned exactly as typed.
        return binding == null ? "" : binding.fragmentMobileLoginMobileEditText.getText().toString().trim();
    }

    public String getPassword() {
        return binding == null ? "" : binding.fragmentMobileLoginMobilePasswordEditText.getText().toString();
    }
}
