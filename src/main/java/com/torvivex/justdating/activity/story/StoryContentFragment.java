/*
 * Bottom sheet that shows one story's text. onCreateView inflates the layout, reads the text from
 * the "STRING_STORY_CONTENT" argument, then binds it and wires the close icon, which dismisses the
 * sheet. Tearing down the view hands playback back to the hosting viewer.
 */
package com.torvivex.justdating.activity.story;

import com.torvivex.justdating.activity.base.BaseBottomSheetDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.FragmentStoryContentBinding;

import com.torvivex.justdating.R;

public class StoryContentFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    private FragmentStoryContentBinding binding;

    private String       content;

    private void setCloseClickListener() {
        binding.closeImageView.setOnClickListener(this);
    }

    private void showContent(){
        binding.contentTextView.setText(content);
    }

    private void initViews(){
        setCloseClickListener();
        showContent();
    }

    private void readArguments(){
        Bundle bundle = getArguments();
        if (bundle != null){
            // Without arguments, content stays null and the text view is given null.
            content             = bundle.getString("STRING_STORY_CONTENT");
        }
    }

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, and other ids fall through
        // unhandled.
        switch (v.getId()) {
            case R.id.fragmentStoryContent_closeImageView:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentStoryContentBinding.inflate(getLayoutInflater());

        setContentRoot(binding.getRoot());

        // Arguments must be read before initViews, because showContent binds the content field.
        readArguments();

        initViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Closing the sheet resumes the host viewer's playback; this cast fails if the sheet is
        // shown from another activity.
        super.onDestroyView();
        ((StoryViewerActivity)getActivity()).setPlaying(true);
    }
}
