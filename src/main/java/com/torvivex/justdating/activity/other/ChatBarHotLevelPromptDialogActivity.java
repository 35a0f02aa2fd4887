package com.torvivex.justdating.activity.other;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;

import app.binding2.ChatBarHotLevelPromptDialogBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;

/**
 * The chat-bar heat-level explanation over the "me" hub. A tap outside the card closes it; the
 * chat-bar button opens the chat-bar list.
 */
public class ChatBarHotLevelPromptDialogActivity extends BaseActivity {

    private ChatBarHotLevelPromptDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ChatBarHotLevelPromptDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rootLayout.setOnClickListener(v -> finish());
        // Taps on the card itself stay on the card.
        binding.contentView.setOnClickListener(v -> { });
        binding.hotLevelChatBarTextView.setOnClickListener(v -> {
            ActivityNavigator.openChatBarList(this);
            finish();
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }
}
