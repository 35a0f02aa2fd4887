/*
 * Renders type 5 chat rows whose msg is a JSON object of string values. The "content" field
 * becomes the visible text. For received rows, the "status" field decides whether an agree button
 * appears; tapping it reports "ACTION_AGREE_PRIVATE_PHOTO_CLICK" with the entity through the
 * callback. Sent rows show the text only, and any other type hides the item.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.text.util.Linkify;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;

import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.binding2.ChatRoomPrivateAlbumItemBinding;

class PrivatePhotoViewHolder extends BaseChatRoomViewHolder {

    private final ChatRoomPrivateAlbumItemBinding binding;

    public PrivatePhotoViewHolder(@NonNull ChatRoomPrivateAlbumItemBinding binding) {
        super(binding);
        this.binding = binding;
    }

    /**
     * 解析訊息內容
     */
    private String parseContent(@NonNull ChatRoomItemEntity entity) {
        // The TypeToken keeps the generic map type for Gson. If msg is not a JSON object, Gson
        // throws and the raw msg is shown, so "hello" displays as "hello". A null msg makes
        // fromJson return null; the lookup then throws and the catch returns the same null. A JSON
        // object without "content" yields null text.
        try {
            Gson gson = new Gson();
            Type mapType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> map = gson.fromJson(entity.getMsg(), mapType);
            return map.get("content");
        } catch (Exception e) {
            return entity.getMsg();
        }
    }

    /**
     * 解析狀態
     */
    private int parseStatus(@NonNull ChatRoomItemEntity entity) {
        // A missing "status" key reads as "0". Any parse failure also yields 0, for example
        // {"status":"1"} gives 1 while {"status":"yes"} throws NumberFormatException and gives 0.
        // As a result, unreadable messages show the agree button.
        try {
            Gson gson = new Gson();
            Type mapType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> map = gson.fromJson(entity.getMsg(), mapType);
            String status = map.get("status");
            return Integer.parseInt(status == null ? "0" : status);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void bindMyContent(@NonNull ChatRoomItemEntity entity,
                                 @NonNull Map userInfoMap,
                                 @NonNull Function2 function) {
        String msg = parseContent(entity);
        int type = entity.getType();

        if (type == 5) {
            // 私密照請求
            binding.myContentLayout.setVisibility(View.VISIBLE);
            binding.myMsgLayout.setVisibility(View.VISIBLE);
            binding.myMsgTextView.setText(msg);

            LinkifyCompat.addLinks(binding.myMsgTextView, Linkify.ALL);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindYourContent(@NonNull ChatRoomItemEntity entity,
                                   @NonNull Map userInfoMap,
                                   @NonNull Function2 function) {
        String msg = parseContent(entity);
        int status = parseStatus(entity);
        int type = entity.getType();

        if (type == 5) {
            // 對方發送:請求
            binding.yourContentLayout.setVisibility(View.VISIBLE);
            binding.yourMsgLayout.setVisibility(View.VISIBLE);
            binding.yourMsgTextView.setText(msg);
            // Hidden first so a reused holder never keeps the button from an earlier binding; it
            // is re-shown below only for status 0.
            binding.yourCheckLayout.setVisibility(View.GONE);

            if (status == 0) {
                // 未同意前顯示同意按鈕
                binding.yourCheckLayout.setVisibility(View.VISIBLE);
                binding.yourAgreeTextView.setOnClickListener(view -> function.invoke("ACTION_AGREE_PRIVATE_PHOTO_CLICK", entity));
            }
            LinkifyCompat.addLinks(binding.yourMsgTextView, Linkify.ALL);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
