/*
 * Shows the date-time step of creating a date as tappable pill options, built from the date-time
 * option that the hosting CreateDatingActivity holds. The first onCreateView reads that option,
 * sets its title and builds one TextView per item. A tap stores the item's code, redraws all
 * options so the matching one is highlighted, and calls setPage(1) on the activity.
 * getSelectedCode exposes the stored code, and a later onCreateView with a kept root view only
 * rebinds to it.
 */
package com.torvivex.justdating.activity.dating;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionItemEntity;
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity;

import java.util.List;

import app.binding2.FragmentDatingTimeBinding;

public class DatingTimeFragment extends BaseFragment {
    /**
     * Cleared in onDestroyView and set again in onCreateView; renderOptions and bindTitle
     * dereference it without a check.
     */
    private FragmentDatingTimeBinding binding;

    /**
     * Null when the activity has no option entity; the title and options then stay empty.
     */
    private DatingOptionItemEntity optionItem;
    /**
     * Null until a tap, so nothing is highlighted at first.
     */
    private String selectedCode;

    //<editor-fold desc="Rendering">
    private void renderOptions() {
        // Validate view state
        if (getActivity() == null || getActivity().isFinishing() || optionItem == null) {
            return;
        }

        // Validate option items
        List<PreferItemEntity> optionList = optionItem.getItems();
        if (optionList == null) {
            return;
        }

        // Reset view hierarchy
        ViewGroup parentLayout = binding.optionsContainer;
        // Needed because every tap calls renderOptions again; without it the list would grow by a
        // full copy per tap.
        parentLayout.removeAllViews();

        // Generate options layout
        for (PreferItemEntity item : optionList) {
            // Init data
            String optionCode = String.valueOf(item.getCode());
            String optionText = item.getName();

            // Init view
            TextView textView = new TextView(getActivity());
            // Matching ignores case: a stored "b2" highlights an item whose code is "B2".
            boolean isOptionSelected = StringUtils.isSameIgnoreCase(optionCode, selectedCode);
            int horizontalPaddingPx = DensityUtils.dpToPx(getActivity(), 16);
            // Integer half of the side padding, for example 32 px gives 16 px top and bottom.
            int verticalPaddingPx = horizontalPaddingPx / 2;

            // Set view's data
            textView.setText(optionText);
            textView.setTextSize(16);
            textView.setPadding(horizontalPaddingPx, verticalPaddingPx, horizontalPaddingPx, verticalPaddingPx);
            textView.setTextColor(isOptionSelected ? Color.WHITE : ContextCompat.getColor(getActivity(), R.color.grey_1));
            textView.setBackgroundResource(isOptionSelected ? R.drawable.bg_purple_4_purple_btn_gradient_round100 : R.drawable.bg_grey_1_stroke_round100);

            // Bind click event
            textView.setOnClickListener(v -> onOptionClicked(optionCode, v));

            // Add view into parent layout
            parentLayout.addView(textView);
        }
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
    private void loadDateTime() {
        // Validate view state
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Validate dating options
        DatingOptionEntity datingOptionEntity = ((CreateDatingActivity) getActivity()).getDatingOptionEntity();
        if (datingOptionEntity == null) {
            return;
        }

        // Set category date time object
        optionItem = datingOptionEntity.getDateTime();
    }

    /**
     * The full redraw is how the previous highlight gets cleared.
     */
    private void onOptionClicked(String optionCode, View view) {
        // Save option code
        selectedCode = optionCode;

        // Refresh page
        renderOptions();

        // Notify the activity of the selection
        ((CreateDatingActivity) getActivity()).setPage(1);
    }

    protected String getSelectedCode() {
        return selectedCode;
    }
    //</editor-fold>

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getRootView() == null) {
            binding = FragmentDatingTimeBinding.inflate(inflater, container, false);
            setRootView(binding.getRoot());

            // Must come before bindTitle and renderOptions, which both read the optionItem it
            // sets.
            loadDateTime();
            bindTitle();
            renderOptions();
        } else {
            // Rebinding only: the options built on first creation and selectedCode are kept.
            binding = FragmentDatingTimeBinding.bind(getRootView());
        }
        return getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
