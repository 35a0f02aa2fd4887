/*
 * Binds type 12 chat items, whose msg field is a JSON object of strings. Sent messages show only
 * the "content" text. Received ones show that text as a title and, when the JSON holds a "dateId",
 * a card with the other user's photo, city, nickname and age, and brief, all read from the PPL
 * map. The card's agree control reports the item through the action callback. Items of any other
 * type hide the whole row.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import app.util.StringUtils;
import app.util.DensityUtils;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.binding2.ChatRoomDatingItemBinding;

class Type12ViewHolder extends BaseChatRoomViewHolder {

    public Type12ViewHolder(@NonNull ChatRoomDatingItemBinding binding) {
        super(binding);
    }

    /**
     * Falls back to the raw msg when it is not a JSON object of strings, so plain-text messages
     * still show. Valid JSON without a "content" key gives null.
     */
    private String parseContent(ChatRoomItemEntity item) {
        String content;

        try {
            content = ((HashMap<String, String>)new Gson().fromJson(item.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType())).get("content");
        } catch ( Exception e) {
            content = item.getMsg();
        }

        return content;
    }

    /**
     * Stores the parsed "dateId" on the item. Any parse failure stores null, which later hides the
     * card.
     */
    private void parseDateId(ChatRoomItemEntity item) {
        String dateId;

        try {
            dateId = ((HashMap<String, String>)new Gson().fromJson(item.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType())).get("dateId");
        } catch ( Exception e) {
            dateId = null;
        }

        item.setDateId(dateId);
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity item, Map map, Function2 action) {
        String myContent = parseContent(item);

        if (item.getType() == 12) {
            ((ChatRoomDatingItemBinding) binding).myContentLayout.setVisibility(View.VISIBLE);
            ((ChatRoomDatingItemBinding) binding).myMsgLayout.setVisibility(View.VISIBLE);
            ((ChatRoomDatingItemBinding) binding).myMsgTextView.setText(myContent);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity item, Map map, Function2 action) {
        String yourContent = parseContent(item);
        String imageUrl = "";
        String city = "";
        String nicknameAge = "";
        String brief = "";

        parseDateId(item);

        // The map is keyed by user id. If the other user has no PPL entry, the card still shows,
        // but with an empty photo URL and blank texts.
        PPL ppl = (PPL) map.get(item.getOtherUId());
        if (ppl != null) {
            imageUrl = ppl.getUserPhoto();
            city = ppl.getUserCity();
            // For example, nickname "Ann" and age 25 give "Ann．25", joined by a full-width dot.
            nicknameAge = ppl.getUserNickname() + "．" + ppl.getUserAge();
            brief = ppl.getUserBrief();
        }

        if (item.getType() == 12) {
            ((ChatRoomDatingItemBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
            ((ChatRoomDatingItemBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
            ((ChatRoomDatingItemBinding) binding).yourMsgDatingTitleTextView.setText(yourContent);

            // Clearing the bitmap matters because holders are reused: a card without a dateId must
            // not keep the photo of an item bound earlier.
            if (StringUtils.isEmpty(item.getDateId())) {
                ((ChatRoomDatingItemBinding) binding).yourMsgDatingPhotoImageView.setImageBitmap(null);
                ((ChatRoomDatingItemBinding) binding).yourMsgDatingMainContentLayout.setVisibility(View.GONE);
            } else {
                ((ChatRoomDatingItemBinding) binding).yourMsgDatingMainContentLayout.setVisibility(View.VISIBLE);
                // The photo is centre-cropped and given 8 dp corners, converted to pixels for the
                // current screen density.
                Glide.with(((ChatRoomDatingItemBinding) binding).yourMsgDatingPhotoImageView)
                        .asBitmap()
                        .load(imageUrl)
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8)))
                        .into(((ChatRoomDatingItemBinding) binding).yourMsgDatingPhotoImageView);
                ((ChatRoomDatingItemBinding) binding).yourMsgDatingLocationTextView.setText(city);
                ((ChatRoomDatingItemBinding) binding).yourMsgDatingNicknameAgeTextView.setText(nicknameAge);
                ((ChatRoomDatingItemBinding) binding).yourMsgDatingBriefTextView.setText(brief);
                ((ChatRoomDatingItemBinding) binding).yourMsgAgreeTextView.setOnClickListener(v -> action.invoke("ACTION_ITEM_VIEW_DATING_AGREE_CLICK", item));
            }

        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
