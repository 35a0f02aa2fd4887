/*
 * Lets a person pick which web-service host the app talks to and hands that choice back to the
 * activity that opened it for a result. Radio-button changes only update the in-memory
 * selectedHostType. Pressing done saves it through AppPreferences and returns it as the
 * "OUTPUT_STRING_HOST_TYPE" extra with RESULT_OK, which AppStartActivity reads to apply the host.
 * Leaving any other way returns no data, and AppStartActivity then simply finishes.
 */
package com.torvivex.justdating.activity.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.WebServiceHostCenter;

public class DebugModeActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Starts as DEVELOP and changes only when a radio button's checked state changes, so pressing
     * done without touching the group saves and returns DEVELOP.
     */
    private WebServiceHostCenter.HostType selectedHostType = WebServiceHostCenter.HostType.DEVELOP;

    private void setupViews() {

        setupHostRadioGroup();
        setupVersionText();
        setupDoneButton();
    }

    private void setupDoneButton() {

        Button doneButton = (Button) findViewById(R.id.activityDebugMode_doneButton);
        doneButton.setOnClickListener(this);
    }

    private void setupHostRadioGroup() {

        RadioGroup hostRadioGroup = (RadioGroup) findViewById(R.id.activityDebugMode_hostRadioGroup);
        hostRadioGroup.setOnCheckedChangeListener(this);
    }

    private void setupVersionText() {

        TextView versionTextView = (TextView) findViewById(R.id.activityDebugMode_versionTextView);
        // The label text is fixed here rather than read from the build, so it does not follow
        // changes to the app's own version.
        versionTextView.setText("\u7248\u672c\u865f: 5.9.6");
    }

    private void saveAndExit() {

        // The host is saved before the result is set and from the same field, so the stored choice
        // and the returned string always agree.
        AppPreferences.getInstance().saveHostType(selectedHostType);

        Intent intent = new Intent();
        intent.putExtra("OUTPUT_STRING_HOST_TYPE", selectedHostType.getHostTypeString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int viewId) {

        // Ids other than the three host buttons leave the previous selection in place; that
        // includes the -1 that a cleared RadioGroup reports.
        switch (viewId) {

            case R.id.activityDebugMode_productionRadioButton:
                selectedHostType = WebServiceHostCenter.HostType.PRODUCTION;
                break;

            case R.id.activityDebugMode_testRadioButton:
                selectedHostType = WebServiceHostCenter.HostType.TEST;
                break;

            case R.id.activityDebugMode_developRadioButton:
                selectedHostType = WebServiceHostCenter.HostType.DEVELOP;
                break;

            default:
                break;
        }
    }

    @Override @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activityDebugMode_doneButton:
                saveAndExit();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug_mode);

        setupViews();
    }

}
