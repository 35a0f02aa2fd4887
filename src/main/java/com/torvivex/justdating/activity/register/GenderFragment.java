/*
 * Offers female and male choices as two clickable layouts. A tap marks one layout selected,
 * unmarks the other and at once hands "F" or "M" to NewRegisterActivity as the step input. Both
 * layouts share this fragment as their click listener, and onClick routes them by view id.
 */
package com.torvivex.justdating.activity.register;

import com.torvivex.justdating.activity.base.BaseFragment;
import app.binding2.FragmentRegisterGenderBinding;
import app.util.StringUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterActionType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;

public class GenderFragment extends BaseFragment implements View.OnClickListener {
    private FragmentRegisterGenderBinding binding;
    /**
     * Empty until the first tap, then "F" or "M".
     */
    private String gender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation inflates the view and wires both layouts. A reused content view only gets
        // its binding rebuilt.
        if (null == this.getContentView()) {
            this.binding = FragmentRegisterGenderBinding.inflate(inflater, container, false);
            this.setContentView(this.binding.getRoot());
            this.setupViews();
        } else if (null == this.binding) {
            this.binding = FragmentRegisterGenderBinding.bind(this.getContentView());
        }
        return this.getContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        switch (view.getId()) {
            case R.id.fragmentRegisterGender_femaleLinearLayout:
                this.onFemaleSelected(view);
                break;
            case R.id.fragmentRegisterGender_maleLinearLayout:
                this.onMaleSelected(view);
                break;
        }
    }

    private void setupViews() {
        this.setupMaleClick();
        this.setupFemaleClick();
    }

    private void setupFemaleClick() {
        this.binding.femaleLinearLayout.setOnClickListener(this);
    }

    private void setupMaleClick() {
        this.binding.maleLinearLayout.setOnClickListener(this);
    }

    private boolean isGenderSelected() {
        if (StringUtils.isEmpty(this.gender)) {
            Toast.makeText(this.getContext(), R.string.justdating_string00000032, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void onFemaleSelected(View view) {
        // Selection is set on the tapped view and cleared on the other, so at most one choice
        // looks selected.
        view.setSelected(true);
        this.binding.maleLinearLayout.setSelected(false);
        this.gender = "F";
        this.saveGender();
    }

    private void onMaleSelected(View view) {
        view.setSelected(true);
        this.binding.femaleLinearLayout.setSelected(false);
        this.gender = "M";
        this.saveGender();
    }

    private void saveGender() {
        // Unlike the other register steps, the event carries this.gender rather than the
        // activity's getGender(). It is sent before the check, so it fires on every tap, including
        // repeat taps on the same choice.
        this.executeTask(new LoginRegisterTrackEventTask(((NewRegisterActivity) this.getActivity()).isThirdParty() ? RegisterFlowType.GOOGLE_REGISTER : RegisterFlowType.PHONE_REGISTER, RegisterScreenType.GENDER, RegisterActionType.GENDER, this.gender, null));
        // Advances only with a non-empty gender and an attached activity.
        if (this.isGenderSelected())
            if (null != this.getActivity())
                ((NewRegisterActivity) this.getActivity()).saveStepInput(this.gender);
    }
}
