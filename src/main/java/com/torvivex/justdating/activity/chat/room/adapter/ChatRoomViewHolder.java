/*
 * Base for chat room row holders: each subclass implements bind, which gets one message entity, a
 * map of profiles keyed by id, and a callback that takes an action string plus the entity. The
 * holder also keeps per-row flags for selection, highlight, read status and timestamp display,
 * which outside code sets through the setters. canShowRead decides whether a read marker may
 * appear.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ChatRoomViewHolder extends RecyclerView.ViewHolder {
    /**
     * 是否被選取
     */
    private boolean selected = false;
    private boolean highlighted = false;
    /**
     * Protected so that subclasses can read these two flags while binding; both stay false until
     * their setters run.
     */
    protected boolean showReadStatus;
    protected boolean showTimestamp;

    public ChatRoomViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(ChatRoomItemEntity itemEntity,
                              @NonNull Map<String, ? extends PPL> profileMap,
                              @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick);

    public boolean getHighlighted() {
        return highlighted;
    }

    /**
     * Defaults to true; a subclass can override it to keep its rows from being swiped.
     */
    public boolean isSwipeEnabled() {
        return true;
    }

    public void setShowReadStatus(boolean showReadStatus) {
        this.showReadStatus = showReadStatus;
    }

    public void setShowTimestamp(boolean showTimestamp) {
        this.showTimestamp = showTimestamp;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return this.selected;
    }

    /**
     * A read count of 0 or less returns false at once. Otherwise the marker shows when the init
     * config's ssv equals 1 or the user is a chat bar VIP, so read 3 with ssv 0 and no VIP still
     * gives false.
     */
    public boolean canShowRead(ChatRoomItemEntity itemEntity) {
        if (itemEntity.getRead() <= 0) return false;
        return UserPreferences.getInstance().getInitEntity().getSsv() == 1 || UserPreferences.getInstance().isChatBarVip();
    }
}
