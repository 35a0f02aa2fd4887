/*
 * Collects the birth date through a DatePickerDialog limited to ages 18 through 70. The date is
 * passed to NewRegisterActivity as an eight-digit year, month and day string. The chosen parts are
 * kept as zero-padded strings that also seed the picker when it is reopened, and a tracking event
 * is sent each time a date is set.
 */
package com.torvivex.justdating.activity.register;

import com.torvivex.justdating.activity.base.BaseFragment;
import app.binding2.FragmentRegisterBirthdayBinding;
import app.util.StringUtils;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterActionType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;

import java.util.Calendar;

public class BirthdayFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {
    private FragmentRegisterBirthdayBinding binding;

    /**
     * The last chosen date as strings. month is one-based and two digits, day is two digits, and
     * all three stay empty until the first pick.
     */
    private String year;
    private String month;
    private String day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation inflates the view and wires the click. A reused content view only gets
        // its binding rebuilt.
        if (null == this.getContentView()) {
            this.binding = FragmentRegisterBirthdayBinding.inflate(inflater, container, false);
            this.setContentView(this.binding.getRoot());
            this.setupViews();
        } else if (null == this.binding) {
            this.binding = FragmentRegisterBirthdayBinding.bind(this.getContentView());
        }
        return this.getContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    private void setupListeners() {
        this.binding.birthdayTextView.setOnClickListener(view -> showDatePicker(view));
    }

    private void setupViews() {
        this.setupListeners();
    }

    private boolean isDateComplete() {
        if (StringUtils.isEmpty(this.year) || StringUtils.isEmpty(this.month) || StringUtils.isEmpty(this.day)) {
            Toast.makeText(this.getContext(), R.string.justdating_string00000085, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showDatePicker(View view) {
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        // With no earlier pick, the picker opens on January 1 of the year 18 years back, which
        // never lies after the max date set below. Otherwise it reopens on the stored date, with
        // the one-based month converted to the picker's zero-based one.
        int initYear = StringUtils.isEmpty(this.year) ? currentYear - 18 : Integer.parseInt(this.year);
        int initMonth = StringUtils.isEmpty(this.month) ? 0 : Integer.parseInt(this.month) - 1;
        int initDay = StringUtils.isEmpty(this.day) ? 1 : Integer.parseInt(this.day);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this, initYear, initMonth, initDay);
        // One Calendar is reused for both bounds. Today moved back 70 years is the earliest date
        // that can be picked, and today moved back 18 years is the latest, so the newest pick is a
        // user turning 18 today.
        c.set(currentYear - 70, currentMonth, currentDay);
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        c.set(currentYear - 18, currentMonth, currentDay);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        this.executeTask(new LoginRegisterTrackEventTask(((NewRegisterActivity) this.getActivity()).isThirdParty() ? RegisterFlowType.GOOGLE_REGISTER : RegisterFlowType.PHONE_REGISTER, RegisterScreenType.BIRTHDAY, RegisterActionType.BIRTHDAY, ((NewRegisterActivity) this.getActivity()).getGender(), null));
        // DatePicker months are zero-based, so month index 2 becomes 3 and is padded to "03". Day
        // 9 likewise becomes "09".
        int m = month + 1;
        this.year = String.valueOf(year);
        this.month = (month + 1) >= 10 ? String.valueOf(m) : "0" + m;
        this.day = day >= 10 ? String.valueOf(day) : "0" + day;
        // Shown with slashes but saved without them. Month index 2 with day 10 shows as year/03/10
        // and is saved as the year followed by 0310.
        var resultDate = this.year + "/" + this.month + "/" + this.day;
        this.binding.birthdayTextView.setText(resultDate);
        // Saved only while the fragment is attached to its activity.
        if (this.isDateComplete())
            if (null != this.getActivity())
                ((NewRegisterActivity) this.getActivity()).saveStepInput(this.year + this.month + this.day);
    }
}
