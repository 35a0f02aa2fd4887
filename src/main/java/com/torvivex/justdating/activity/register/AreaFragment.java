/*
 * Lets the user pick a country and then an area during registration, and hands the area code to
 * NewRegisterActivity as the step input. One CountryCityCodeListTask listener serves both lists.
 * An empty code fetches countries and the chosen country code fetches its areas.
 * onCountryCodeListTaskSuccess tells the two apart only by whether the country list is still
 * empty. Each list entry is a HashMap whose single key is the code and whose single value is the
 * display name. The chosen country code is kept in RegisterPreferences under its nickname slot and
 * read back when the view is first created.
 */
package com.torvivex.justdating.activity.register;

import com.torvivex.justdating.activity.base.BaseFragment;
import app.binding2.FragmentRegisterCityBinding;
import app.util.StringUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterActionType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;
import com.torvivex.justdating.webservice.task.country.CountryCityCodeListTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class AreaFragment extends BaseFragment implements CountryCityCodeListTask.CountryCodeListTaskListener {
    /**
     * Set to null in onDestroyView and rebound in onCreateView when an existing content view is
     * reused.
     */
    private FragmentRegisterCityBinding binding;
    /**
     * Country entries in server order. They are filled once by the first successful response and
     * never cleared, and that is what routes every later response to the area list.
     */
    private final List countries = new ArrayList();
    /**
     * Areas of the country last requested, replaced as a whole on each area response.
     */
    private final List areas = new ArrayList();
    /**
     * Comes from preferences or from a country pick, and selects which areas are fetched.
     */
    private String countryCode;
    /**
     * Empty until an area is picked, and reset to empty whenever the country changes.
     */
    private String areaCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation inflates the view, restores the saved country and starts the country
        // fetch with an empty code behind a loading view. When a content view already exists, only
        // the binding is rebuilt, so the lists are not fetched again.
        if (null == this.getContentView()) {
            this.binding = FragmentRegisterCityBinding.inflate(inflater, container, false);
            this.setContentView(this.binding.getRoot());
            this.loadSavedCountry();
            this.showLoadingView();
            this.loadAreaList("");
        } else if (null == this.binding) {
            this.binding = FragmentRegisterCityBinding.bind(this.getContentView());
        }
        return this.getContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    private void setupListeners() {
        this.binding.cityTextView.setOnClickListener(view -> onAreaClick(view));
    }

    private void setupViews() {
        this.setupCountryView();
        this.setupListeners();
    }

    private void setupCountryView() {
        // Searches the single-key maps for the saved code and shows the matching name. If no entry
        // matches, for example on an empty saved code, the country text keeps its layout default.
        for (HashMap country : (List<HashMap>) this.countries) {
            if (country.containsKey(this.countryCode)) {
                this.binding.countryTextView.setText((CharSequence) country.get(this.countryCode));
                break;
            }
        }
        this.binding.countryTextView.setOnClickListener(view -> onCountryClick(view));
    }

    /**
     * The country is checked first, so with neither one chosen only the country toast appears.
     */
    private boolean isSelectionValid() {
        if (StringUtils.isEmpty(this.countryCode)) {
            Toast.makeText(this.getContext(), R.string.justdating_string00001725, Toast.LENGTH_LONG).show();
            return false;
        }
        if (StringUtils.isEmpty(this.areaCode)) {
            Toast.makeText(this.getContext(), R.string.justdating_string00001684, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void loadSavedCountry() {
        // The country code is read from the preferences' nickname slot, the same slot
        // onCountrySelected writes.
        this.countryCode = RegisterPreferences.getInstance().getNickname();
    }

    private void onAreaClick(View view) {
        // The progress dialog is dismissed by whichever of the three task callbacks answers the
        // area request.
        this.showProgressDialog("", this.getString(R.string.justdating_string00001669));
        this.loadAreaList(this.countryCode);
    }

    private void onCountryClick(View view) {
        this.showCountryDialog();
    }

    private void onAreaSelected(String[] items, DialogInterface dialog, int which) {
        // which indexes dialog items built from this.areas in the same order, so which = 2 picks
        // the third map, and that map's only key becomes the area code.
        this.areaCode = (String) ((HashMap) this.areas.get(which)).keySet().toArray()[0];
        this.binding.cityTextView.setText(items[which]);
        // The step advances only when both codes are non-empty and the fragment is still attached.
        if (this.isSelectionValid())
            if (null != this.getActivity())
                ((NewRegisterActivity) this.getActivity()).saveStepInput(this.areaCode);
    }

    private void onCountrySelected(String[] items, DialogInterface dialog, int which) {
        // A new country makes any earlier area invalid, so the area code and the city text are
        // cleared. The next tap on the city fetches the new country's areas.
        this.areaCode = "";
        this.countryCode = (String) ((HashMap) this.countries.get(which)).keySet().toArray()[0];
        this.binding.countryTextView.setText(items[which]);
        this.binding.cityTextView.setText("");
        // Persisted at once so a rebuilt fragment shows this country. The step itself does not
        // advance until an area is picked.
        RegisterPreferences.getInstance().setNickname(this.countryCode);
    }

    private void loadAreaList(String countryCode) {
        this.executeTask(new CountryCityCodeListTask(this, countryCode));
    }

    private void showAreaDialog() {
        // Skipped while detached or finishing, since the dialog needs a live activity. The
        // tracking event uses GOOGLE_REGISTER when the activity reports a third-party flow, and
        // PHONE_REGISTER otherwise.
        if (null != this.getActivity() && !this.getActivity().isFinishing()) {
            this.executeTask(new LoginRegisterTrackEventTask(((NewRegisterActivity) this.getActivity()).isThirdParty() ? RegisterFlowType.GOOGLE_REGISTER : RegisterFlowType.PHONE_REGISTER, RegisterScreenType.AREA, RegisterActionType.AREA, ((NewRegisterActivity) this.getActivity()).getGender(), null));
            // Maps each single-entry HashMap to its value, giving display names in list order.
            List mapArea = CollectionsKt.map((List<HashMap>) areas, map -> CollectionsKt.first(map.values()));
            // The local array shadows the field. this.areas still names the map list, so the array
            // has one slot per name and its indexes line up with onAreaSelected.
            String[] areas = new String[this.areas.size()];
            mapArea.toArray(areas);
            new AlertDialog.Builder(this.getActivity()).setItems(areas, (dialog, which) -> onAreaSelected(areas, dialog, which)).show();
        }
    }

    private void showCountryDialog() {
        if (null != this.getActivity() && !this.getActivity().isFinishing()) {
            this.executeTask(new LoginRegisterTrackEventTask(((NewRegisterActivity) this.getActivity()).isThirdParty() ? RegisterFlowType.GOOGLE_REGISTER : RegisterFlowType.PHONE_REGISTER, RegisterScreenType.AREA, RegisterActionType.COUNTRY, ((NewRegisterActivity) this.getActivity()).getGender(), null));
            // Same name mapping as for areas. Here the local countries array shadows the field of
            // the same name.
            List mapCountry = CollectionsKt.map((List<HashMap>) countries, map -> CollectionsKt.first(map.values()));
            String[] countries = new String[this.countries.size()];
            mapCountry.toArray(countries);
            new AlertDialog.Builder(this.getActivity()).setItems(countries, (dialog, which) -> onCountrySelected(countries, dialog, which)).show();
        }
    }

    @Override
    public void onCountryCodeListTaskFailed(int failedCode, String failedMessage) {
        // Closes any progress dialog from an area request before the base class reports the
        // failure code.
        this.dismissProgressDialog();
        this.handleReturnCode(failedCode, failedMessage);
    }

    @Override
    public void onCountryCodeListTaskNetworkError(ErrorType errorType) {
        this.dismissProgressDialog();
        this.handleNetworkError(errorType, true);
    }

    @Override
    public void onCountryCodeListTaskSuccess(List result) {
        // The first response fills the country list, later ones the area list of the chosen country
        if (this.countries.isEmpty()) {
            this.countries.addAll(result);
            // Views are set up only once countries exist, so setupCountryView can find the saved
            // code among them.
            this.hideLoadingView();
            this.setupViews();
        } else {
            // Cleared before adding so the previous country's areas never linger in the dialog.
            this.areas.clear();
            this.areas.addAll(result);
            this.dismissProgressDialog();
            this.showAreaDialog();
        }
    }
}
