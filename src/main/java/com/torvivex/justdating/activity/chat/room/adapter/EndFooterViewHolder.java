/*
 * Shows an ice breaker footer only when the profile map holds exactly one participant other than
 * the current member. It reads that profile's ice breaker text and shows the text, its title and
 * its background only when the text is non-empty; otherwise the root stays visible with those
 * three views hidden.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import app.util.StringUtils;
import app.binding2.ChatRoomIceBreakItemBinding;

class EndFooterViewHolder extends ChatRoomViewHolder {

    private final ChatRoomIceBreakItemBinding binding;

    /**
     * ice breaker detail
     */
    public EndFooterViewHolder(@NonNull ChatRoomIceBreakItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(ChatRoomItemEntity itemEntity,
                     @NonNull Map<String, ? extends PPL> profileMap,
                     @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        // Drops the current member's own entries and keeps the other participants. Two other ids,
        // or none, hide the whole footer, so a group chat or an empty map shows nothing.
        Map<String, PPL> others = MapsKt
                .filterNot(profileMap, (entry) -> UserPreferences.getInstance().isCurrentMember(entry.getKey()));
        boolean isOtherExists = others.size() == 1;
        if (!isOtherExists) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        Set<String> otherIds = others.keySet();
        // Looks up the single remaining id. A null profile leaves iceBreak as the empty string,
        // which hides the content views.
        PPL profile = (PPL) profileMap.get(CollectionsKt.firstOrNull(otherIds));
        boolean isExists = false;
        String iceBreak = "";
        if (profile != null) {
            iceBreak = profile.getIceBreak();
            isExists = !StringUtils.isEmpty(iceBreak);
        }

        binding.iceBreakTextView.setText(iceBreak);
        binding.iceBreakTextView.setVisibility(isExists ? View.VISIBLE : View.GONE);
        binding.iceBreakBgImageView.setVisibility(isExists ? View.VISIBLE : View.GONE);
        binding.iceBreakTitleTextView.setVisibility(isExists ? View.VISIBLE : View.GONE);
        // Set visible explicitly because a recycled holder may have been hidden by the early
        // return in an earlier bind.
        binding.getRoot().setVisibility(View.VISIBLE);
    }
}
