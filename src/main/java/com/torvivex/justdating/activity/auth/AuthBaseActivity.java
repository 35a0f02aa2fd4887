package com.torvivex.justdating.activity.auth;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.util.StringUtils;
import com.torvivex.justdating.activity.base.BaseActivity;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.country.entity.CountryInfoEntity;

import java.util.ArrayList;
import java.util.List;

/** Shared parts of the auth and password screens: the up toolbar that closes, task answers, password pair, country spinner. */
public class AuthBaseActivity extends BaseActivity {

    protected void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void finishWithMessage(String message) {
        dismissProgressDialog();
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        finish();
    }

    protected void showTaskFailure(String sysDesc) {
        dismissProgressDialog();
        Toast.makeText(this, sysDesc, Toast.LENGTH_LONG).show();
    }

    protected void showTaskNetworkError(ErrorType type) {
        dismissProgressDialog();
        handleNetworkError(type, false);
    }

    protected static String matchedPassword(EditText passwordEditText, EditText checkPasswordEditText) {
        String password = passwordEditText.getText().toString();
        String checkPassword = checkPasswordEditText.getText().toString();
        return StringUtils.isEmpty(password) || !password.equals(checkPassword) ? null : password;
    }

    public static void showCountries(Context context, Spinner spinner, List<CountryInfoEntity> countryList) {
        List<String> labels = new ArrayList<>();
        int selection = 0;
        String savedCountryCode = UserPreferences.getInstance().getCountryCode();
        for (int i = 0; i < countryList.size(); i++) {
            CountryInfoEntity country = countryList.get(i);
            labels.add(country.getName() + " +" + country.getPrefix());
            if (country.getCode().equals(savedCountryCode)) {
                selection = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selection);
    }
}
