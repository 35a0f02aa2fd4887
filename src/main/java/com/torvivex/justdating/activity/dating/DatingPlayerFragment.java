/*
 * Lets the user choose how many people take part, using two buttons labelled from the first two
 * items of the activity's date-player option. The first button stores the value "2" and selects
 * index 0. The second opens a dialog of the fixed counts "3" to "10+"; a choice writes the count
 * into that button and selects index 1. selectedIndex decides which button is highlighted, and
 * selectedValue is what getSelectedValue returns, with "10+" sent as "99". Each selection calls
 * setPage(3) on CreateDatingActivity. Options are loaded only when no root view exists yet;
 * otherwise the kept root view is rebound.
 */
package com.torvivex.justdating.activity.dating;

import app.util.CollectionUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.FragmentDatingPlayerBinding;

public class DatingPlayerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Raw list whose order must match the dialog rows, because onOptionSelected uses the tapped
     * row index to read the value back.
     */
    private final List playerOptions = new ArrayList<>();
    private FragmentDatingPlayerBinding binding;

    private DatingOptionItemEntity optionItem;
    /**
     * Starts at 0, so the first button is drawn highlighted before any tap, even though
     * selectedValue is still null.
     */
    private int selectedIndex = 0;
    private String selectedValue;

    //<editor-fold desc="Rendering">
    private void refreshViews() {
        // Each bind method reads selectedIndex and optionItem, so calling this after either one
        // changes redraws both buttons.
        bindTitle();
        bindFirstButton();
        bindSecondButton();
    }

    /**
     * Hidden unless the option list has an item at index 1.
     */
    private void bindSecondButton() {
        // Validate view state
        if (getActivity() == null ||
                getActivity().isFinishing() ||
                optionItem == null ||
                !CollectionUtils.isValidIndex(optionItem.getItems(), 1)) {
                binding.multipleTextView.setVisibility(View.GONE);
            return;
        }

        // Init: once a count is chosen (index 1) the button keeps the count line onOptionSelected set
        if (selectedIndex != 1) binding.multipleTextView.setText(optionItem.getItems().get(1).getName());
        // The highlight depends only on selectedIndex, not on selectedValue.
        binding.multipleTextView.setTextColor(ContextCompat.getColor(getActivity(), selectedIndex == 1 ? R.color.white : R.color.grey_1));
        binding.multipleTextView.setBackgroundResource(selectedIndex == 1 ? R.drawable.bg_purple4_gradient_round12 : R.drawable.bg_grey3_round12);

        // Bind events
        binding.multipleTextView.setOnClickListener(this);

        // Show
        binding.multipleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden when the option list is null or empty; otherwise the name of item 0 labels the
     * button.
     */
    private void bindFirstButton() {
        // Validate view state
        if (getActivity() == null ||
                getActivity().isFinishing() ||
                optionItem == null ||
                CollectionUtils.isNullOrEmpty(optionItem.getItems())) {
            binding.oneTextView.setVisibility(View.GONE);
            return;
        }

        // Init
        binding.oneTextView.setText(optionItem.getItems().get(0).getName());
        binding.oneTextView.setTextColor(ContextCompat.getColor(getActivity(), selectedIndex == 0 ? R.color.white : R.color.grey_1));
        binding.oneTextView.setBackgroundResource(selectedIndex == 0 ? R.drawable.bg_purple4_gradient_round12 : R.drawable.bg_grey3_round12);

        // Bind events
        binding.oneTextView.setOnClickListener(this);

        // Show
        binding.oneTextView.setVisibility(View.VISIBLE);
    }

    private void bindTitle() {
        // Validate view state
        if (optionItem == null) {
            return;
        }

        // Set text category title
        binding.titleTextView.setText(optionItem.getTitle());
    }
    //</editor-fold>

    //<editor-fold desc="Data processing">
    private void loadOptions() {
        // Validate view state
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Validate dating options
        DatingOptionEntity datingOptionEntity = ((CreateDatingActivity) getActivity()).getDatingOptionEntity();
        // Without the entity, optionItem stays null and playerOptions stays empty, so refreshViews
        // hides both buttons.
        if (datingOptionEntity == null) {
            return;
        }

        // Set category date player object
        optionItem = datingOptionEntity.getDatePlayer();

        // Generate options in dialog
        playerOptions.add("3");
        playerOptions.add("4");
        playerOptions.add("5");
        playerOptions.add("6");
        playerOptions.add("7");
        playerOptions.add("8");
        playerOptions.add("9");
        playerOptions.add("10");
        playerOptions.add("10+");
    }

    /**
     * which is the tapped row, so row 2 gives "5". The label is set before selectOption(1),
     * because bindSecondButton leaves the text alone once selectedIndex is 1, and so the count
     * line survives the refresh.
     */
    private void onOptionSelected(DialogInterface dialogInterface, int which) {
        // Save selected value
        selectedValue = (String) playerOptions.get(which);

        // Get display text
        String playerCountText = getString(R.string.justdating_string00001216).replace("##", selectedValue);

        // Change button text
        binding.multipleTextView.setText(playerCountText);

        // Select second button
        selectOption(1);
    }

    /**
     * Returns without changing selectedIndex when the activity is gone or finishing, so no setPage
     * call happens then.
     */
    private void selectOption(int index) {
        // Validate view state
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Set option index
        this.selectedIndex = index;

        // Refresh views
        refreshViews();

        // Notify the activity of the selection
        ((CreateDatingActivity) getActivity()).setPage(3);
    }

    private void showOptionDialog() {
        // Validate view state
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Convert list to string array
        String[] optionArray = new String[playerOptions.size()];
        // The array has the same size as the list, so toArray fills it in list order and the
        // dialog rows line up with playerOptions.
        playerOptions.toArray(optionArray);

        // Show dialog
        new AlertDialog.Builder(getActivity())
                .setItems(optionArray, this::onOptionSelected).show();
    }

    /**
     * Null until a value is chosen. "10+", matched ignoring case, is sent as "99"; any other count
     * is returned as its own text, for example "5".
     */
    protected String getSelectedValue() {
        if (StringUtils.isSameIgnoreCase(selectedValue, "10+")) {
            return "99";
        }

        return selectedValue;
    }
    //</editor-fold>

    @Override
    public void onClick(View view) {
        // Only the first button sets a value here; the second only opens the dialog, and its
        // choice arrives later in onOptionSelected.
        switch (view.getId()) {
            case R.id.fragmentDatingPlayer_oneTextView:
                selectedValue = "2"; // 1對1
                selectOption(0);
                break;

            case R.id.fragmentDatingPlayer_multipleTextView:
                showOptionDialog();
                break;
        }

        refreshViews();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getRootView() == null) {
            binding = FragmentDatingPlayerBinding.inflate(inflater, container, false);
            setRootView(binding.getRoot());

            loadOptions();
            refreshViews();
        } else {
            // Unlike the first branch, nothing is reloaded here, so playerOptions is not filled a
            // second time.
            binding = FragmentDatingPlayerBinding.bind(getRootView());
        }
        return getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared here, but the root view kept by the base class is not
        // re-inflated, so onCreateView binds it again to the kept root view.
        binding = null;
    }
}
