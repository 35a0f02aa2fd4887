/*
 * Binds one chat row that is a reply: a small quoted block with the quoted sender's name and a
 * preview of the quoted message, plus the reply itself as text, a sticker or a photo.
 * bindMyContent drives the current member's bubble through bindFirstOriginal and bindFirstReply.
 * bindYourContent drives the other party's bubble through bindSecondOriginal and bindSecondReply.
 * Each first takes the reply entity from the row or parses it from the row's JSON message with
 * parseReplyItem. Parsed entities, sticker resource ids and photo URLs are written back onto the
 * row entities, so a later bind of the same row skips the JSON work, and taps reach the adapter
 * through the Function2 callback as an action string plus the row entity.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import app.util.DensityUtils;
import app.util.StringUtils;

import android.text.util.Linkify;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.text.util.LinkifyCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.StickerManager;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomReplyItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomReplyOriginalItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.StickerEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding2.AdapterChatRoomItemReplyBinding;

import transform.BlurTransformation;

/**
 * A holder is bound to many rows in turn, so the image branches below set visibility and a click
 * listener on each image view in every case instead of relying on whatever an earlier row left
 * behind.
 */
public class ChatRoomReplyHolder extends BaseChatRoomViewHolder {
    /**
     * View binding that holds both the my* views for the current member's bubble and the your*
     * views for the other party's, all inside this one row layout.
     */
    private final AdapterChatRoomItemReplyBinding binding;
    /**
     * One Gson instance, reused by parseReplyItem for every bind of this holder.
     */
    private final Gson gson;
    /**
     * Reply types accepted for display, the same three cases the reply binders handle: 1 plain
     * text, 2 sticker JSON with an "id", and 3 photo JSON with a "url". A row whose reply type is
     * outside this set is hidden.
     */
    private final int[] validReplyTypes = new int[]{1, 2, 3};
    /**
     * Quoted-message types accepted for display, the same nine cases the quoted-block binders
     * switch on. For example, type 13 passes this check, while type 5 hides the whole row.
     */
    private final int[] validOriginalTypes = new int[]{1, 2, 3, 4, 7, 8, 10, 13, 19};

    public ChatRoomReplyHolder(AdapterChatRoomItemReplyBinding binding) {
        super(binding);
        this.binding = binding;
        this.gson = new Gson();
    }

    /**
     * Fills the quoted block of the current member's bubble. It picks a preview text and either a
     * drawable resource or a photo URL from the quoted item's type, then shows the title and text
     * and chooses one of three image states. It throws JSONException when a sticker, photo or type
     * 7/10 message is not valid JSON.
     */
    private void bindFirstOriginal(ChatRoomItemEntity msgLogItem,
                                   ChatRoomReplyItemEntity replyItem,
                                   String nickName, Function2 function) throws JSONException {
        // resId and photoUrl start from values an earlier bind cached on the item, so a non-zero
        // resId or a non-null photoUrl skips the JSON parsing below.
        ChatRoomReplyOriginalItemEntity originalItem = replyItem.getOriginalItem();
        int oriType = originalItem.getType();
        String photoUrl = originalItem.getPhotoUrl();
        int resId = originalItem.getStickerResId();
        String oriMsg = "";

        //判斷自己是否顯示模糊
        boolean isMe = UserPreferences.getInstance().isCurrentMember(originalItem.getSender());
        // Each case sets oriMsg, and cases 2, 3, 4 and 13 may also set resId or photoUrl, which
        // decide the image after the switch. The default return leaves the views untouched, but
        // bindMyContent only calls this with types from validOriginalTypes. isMe is used later to
        // decide whether a quoted photo may be shown sharp.
        switch (oriType) {
            case 1:
                oriMsg = originalItem.getMsg();
                break;
            case 2:
                oriMsg = itemView.getContext().getString(R.string.justdating_string00000417);

                // The sticker id is read from the "id" field of the message JSON and looked up
                // once, and the resource id is stored on the item so the next bind of this row
                // skips both steps.
                if (resId == 0) {
                    String sid = new JSONObject(originalItem.getMsg()).optString("id");
                    StickerEntity stickerEntity = StickerManager.getInstance().findSticker(sid);
                    resId = stickerEntity.getStickerResId();
                    originalItem.setStickerResId(resId);
                }

                break;
            case 3:
                oriMsg = itemView.getContext().getString(R.string.justdating_string00000489);

                // Only a null URL triggers parsing. optString returns an empty string when "url"
                // is missing, and an empty URL leads to the no-image branch below.
                if (photoUrl == null) {
                    photoUrl = new JSONObject(originalItem.getMsg()).optString("url");
                    originalItem.setPhotoUrl(photoUrl);
                }

                break;
            // Type 4 always shows the fixed drawable and a fixed label, whatever the message
            // holds.
            case 4:
                // drawable resource id
                resId = 2131231762;
                oriMsg = itemView.getContext().getString(R.string.justdating_string00002013);
                break;
            case 8:
                oriMsg = originalItem.getMsg();
                break;
            // For types 7 and 10 the message is JSON and only its "content" string is shown. A
            // missing key gives an empty string from optString, so the preview text ends up blank.
            case 7:
            case 10:
                String msg = originalItem.getMsg();
                JSONObject jsonObject = new JSONObject(msg);
                oriMsg = jsonObject.optString("content");
                break;
            case 19:
                oriMsg = originalItem.getMsg();
                break;
            // Type 13 carries its own replyType, and the preview follows it with the same text,
            // sticker and photo rules as types 1 to 3. An inner replyType outside 1 to 3 matches
            // no case, so oriMsg stays empty and only cached resId or photoUrl values decide the
            // image.
            case 13:
                int replyType = originalItem.getReplyType();
                switch (replyType) {
                    case 1:
                        oriMsg = originalItem.getMsg();
                        break;
                    case 2:
                        oriMsg = itemView.getContext().getString(R.string.justdating_string00000417);

                        if (resId == 0) {
                            String sid = new JSONObject(originalItem.getMsg()).optString("id");
                            StickerEntity stickerEntity = StickerManager.getInstance().findSticker(sid);
                            resId = stickerEntity.getStickerResId();
                            originalItem.setStickerResId(resId);
                        }

                        break;
                    case 3:
                        oriMsg = itemView.getContext().getString(R.string.justdating_string00000489);

                        if (photoUrl == null) {
                            photoUrl = new JSONObject(originalItem.getMsg()).optString("url");
                            originalItem.setPhotoUrl(photoUrl);
                        }

                        break;
                }
                break;
            default:
                return;
        }

        // nickName is whatever the caller found in the profile map, and may be empty.
        binding.myMsgReplyTitleTextView.setText(nickName);
        binding.myMsgReplyContentTextView.setText(oriMsg);
        // A resource id wins over a photo URL. The click listener becomes a no-op so that a tap
        // cannot run a photo-view callback set while the holder showed another row.
        if (resId != 0) {
            Glide.with(binding.myMsgReplyContentImageView)
                    .asBitmap()
                    .load(resId)
                    .centerInside()
                    .into(binding.myMsgReplyContentImageView);
            binding.myMsgReplyContentImageView.setVisibility(View.VISIBLE);
            binding.myMsgReplyContentImageView.setOnClickListener(v -> {
            });
        } else if (StringUtils.isNotEmpty(photoUrl)) {
            // The quoted photo is shown sharp when the quoted sender is the current member or
            // blurring is off, and blurred otherwise. Glide applies the transforms in the listed
            // order, so the rounded 8 dp corners are cut after the blur.
            if (isMe || !isBlurEnabled()) {
                //非模糊
                Glide.with(binding.myMsgReplyContentImageView)
                        .asBitmap()
                        .load(photoUrl)
                        .transform(new CenterInside(),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8)))
                        .into(binding.myMsgReplyContentImageView);
            } else {
                //模糊
                Glide.with(binding.myMsgReplyContentImageView)
                        .asBitmap()
                        .load(photoUrl)
                        .transform(new CenterInside(),
                                new BlurTransformation(binding.getRoot().getContext(), 25, 8, false),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8)))
                        .into(binding.myMsgReplyContentImageView);
            }

            binding.myMsgReplyContentImageView.setVisibility(View.VISIBLE);
            // Only a quoted photo reports ACTION_REPLY_PHOTO_VIEW_CLICK, and it passes the whole
            // row entity, not the quoted item.
            binding.myMsgReplyContentImageView.setOnClickListener(v ->
                    function.invoke("ACTION_REPLY_PHOTO_VIEW_CLICK", msgLogItem));
        } else {
            // Clearing the Glide request and the bitmap stops an earlier load, started for another
            // row on this reused holder, from filling the hidden view later.
            Glide.with(binding.myMsgReplyContentImageView).clear(binding.myMsgReplyContentImageView);
            binding.myMsgReplyContentImageView.setImageBitmap(null);
            binding.myMsgReplyContentImageView.setVisibility(View.GONE);
            binding.myMsgReplyContentImageView.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Mirrors bindFirstOriginal for the other party's bubble, using the your* views. Type 19 is
     * handled as in the first version.
     */
    private void bindSecondOriginal(ChatRoomItemEntity msgLogItem,
                                    ChatRoomReplyItemEntity replyItem,
                                    String nickName, Function2 function) throws JSONException {
        ChatRoomReplyOriginalItemEntity originalItem = replyItem.getOriginalItem();
        int oriType = originalItem.getType();
        String photoUrl = originalItem.getPhotoUrl();
        int resId = originalItem.getStickerResId();
        String oriMsg = "";

        //判斷自己是否顯示模糊
        boolean isMe = UserPreferences.getInstance().isCurrentMember(originalItem.getSender());
        switch (oriType) {
            case 1:
                oriMsg = originalItem.getMsg();
                break;
            case 2:
                oriMsg = itemView.getContext().getString(R.string.justdating_string00000417);

                if (resId == 0) {
                    String sid = new JSONObject(originalItem.getMsg()).optString("id");
                    StickerEntity stickerEntity = StickerManager.getInstance().findSticker(sid);
                    resId = stickerEntity.getStickerResId();
                    originalItem.setStickerResId(resId);
                }

                break;
            case 3:
                oriMsg = itemView.getContext().getString(R.string.justdating_string00000489);

                if (photoUrl == null) {
                    photoUrl = new JSONObject(originalItem.getMsg()).optString("url");
                    originalItem.setPhotoUrl(photoUrl);
                }

                break;
            case 4:
                // drawable resource id
                resId = 2131231762;
                oriMsg = itemView.getContext().getString(R.string.justdating_string00002013);
                break;
            case 8:
                oriMsg = originalItem.getMsg();
                break;
            case 7:
            case 10:
                String msg = originalItem.getMsg();
                JSONObject jsonObject = new JSONObject(msg);
                oriMsg = jsonObject.optString("content");
                break;
            case 19:
                oriMsg = originalItem.getMsg();
                break;
            case 13:
                int replyType = originalItem.getReplyType();
                switch (replyType) {
                    case 1:
                        oriMsg = originalItem.getMsg();
                        break;
                    case 2:
                        oriMsg = itemView.getContext().getString(R.string.justdating_string00000417);

                        if (resId == 0) {
                            String sid = new JSONObject(originalItem.getMsg()).optString("id");
                            StickerEntity stickerEntity = StickerManager.getInstance().findSticker(sid);
                            resId = stickerEntity.getStickerResId();
                            originalItem.setStickerResId(resId);
                        }

                        break;
                    case 3:
                        oriMsg = itemView.getContext().getString(R.string.justdating_string00000489);

                        if (photoUrl == null) {
                            photoUrl = new JSONObject(originalItem.getMsg()).optString("url");
                            originalItem.setPhotoUrl(photoUrl);
                        }

                        break;
                }
                break;
            default:
                return;
        }

        binding.yourMsgReplyTitleTextView.setText(nickName);
        binding.yourMsgReplyContentTextView.setText(oriMsg);
        if (resId != 0) {
            Glide.with(binding.yourMsgReplyContentImageView)
                    .asBitmap()
                    .load(resId)
                    .centerInside()
                    .into(binding.yourMsgReplyContentImageView);
            binding.yourMsgReplyContentImageView.setVisibility(View.VISIBLE);
            binding.yourMsgReplyContentImageView.setOnClickListener(v -> {
            });
        } else if (StringUtils.isNotEmpty(photoUrl)) {
            // The blur rule here also checks the quoted sender, so a quoted photo that the current
            // member sent is shown sharp even inside the other party's bubble.
            if (isMe || !isBlurEnabled()) {
                //非模糊
                Glide.with(binding.yourMsgReplyContentImageView)
                        .asBitmap()
                        .load(photoUrl)
                        .transform(new CenterInside(),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8)))
                        .into(binding.yourMsgReplyContentImageView);
            } else {
                //模糊
                Glide.with(binding.yourMsgReplyContentImageView)
                        .asBitmap()
                        .load(photoUrl)
                        .transform(new CenterInside(),
                                new BlurTransformation(binding.getRoot().getContext(), 25, 8, false),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8)))
                        .into(binding.yourMsgReplyContentImageView);
            }

            binding.yourMsgReplyContentImageView.setVisibility(View.VISIBLE);
            binding.yourMsgReplyContentImageView.setOnClickListener(v ->
                    function.invoke("ACTION_REPLY_PHOTO_VIEW_CLICK", msgLogItem));
        } else {
            Glide.with(binding.yourMsgReplyContentImageView).clear(binding.yourMsgReplyContentImageView);
            binding.yourMsgReplyContentImageView.setImageBitmap(null);
            binding.yourMsgReplyContentImageView.setVisibility(View.GONE);
            binding.yourMsgReplyContentImageView.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Fills the current member's reply content: text for type 1, otherwise a sticker or photo
     * image with the text view hidden. Values resolved from the reply JSON are cached on
     * msgLogItem itself, not on the reply entity. For reply types outside 1 to 3 it returns
     * without touching any view.
     */
    private void bindFirstReply(ChatRoomItemEntity msgLogItem, Function2 function) throws JSONException {
        ChatRoomReplyItemEntity replyItem = msgLogItem.getReplyItem();
        int replyType = replyItem.getReplyType();
        String text = replyItem.getContent();
        String photoUrl = msgLogItem.getPhotoUrl();
        int resId = msgLogItem.getStickerResId();
        new LinkedTreeMap<>();

        // text already holds the content. Case 1 assigns the same value again, and cases 2 and 3
        // clear it so the hidden text view holds nothing.
        switch (replyType) {
            case 1:
                text = replyItem.getContent();
                break;
            case 2:
                text = "";
                // Unlike the quoted block, a sticker id that StickerManager does not find leaves
                // resId at 0. For example, content {"id":"s1"} with no match and no photo URL
                // falls through to the text branch and shows an empty text view.
                if (resId == 0) {
                    String stickerId = new JSONObject(replyItem.getContent()).optString("id");
                    StickerEntity stickerEntity = StickerManager.getInstance().findSticker(stickerId);
                    if (stickerEntity != null) {
                        resId = stickerEntity.getStickerResId();
                        msgLogItem.setStickerResId(resId);
                    }
                }

                break;
            case 3:
                text = "";

                // isEmpty means an empty cached URL is also read again from the "url" field of the
                // JSON, unlike the null-only check in the quoted-block binders.
                if (StringUtils.isEmpty(photoUrl)) {
                    photoUrl = new JSONObject(replyItem.getContent()).optString("url");
                    msgLogItem.setPhotoUrl(photoUrl);
                }

                break;
            default:
                return;
        }

        // A long press on the image reports the same action as a long press on the bubble layout,
        // so the adapter gets one event for both.
        binding.myMsgContentImageView.setOnLongClickListener(v -> {
            function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", msgLogItem);
            return true;
        });
        binding.myMsgTextView.setText(text);
        // Links are detected after setText because addLinks works on the text already in the view.
        // Linkify.ALL covers web URLs, email addresses and phone numbers, among others.
        LinkifyCompat.addLinks(binding.myMsgTextView, Linkify.ALL);
        // Removes any compound drawables so none stays from another row bound to this holder.
        binding.myMsgTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Same priority as in the quoted block: sticker resource first, then photo, then plain
        // text.
        if (resId != 0) {
            binding.myMsgTextView.setVisibility(View.GONE);
            Glide.with(binding.myMsgContentImageView)
                    .asBitmap()
                    .load(resId)
                    .centerInside()
                    .into(binding.myMsgContentImageView);
            binding.myMsgContentImageView.setVisibility(View.VISIBLE);
            binding.myMsgContentImageView.setOnClickListener(v -> {
            });
        } else if (StringUtils.isNotEmpty(photoUrl)) {
            binding.myMsgTextView.setVisibility(View.GONE);

            Glide.with(binding.myMsgContentImageView)
                    .asBitmap()
                    .load(photoUrl)
                    .transform(new CenterInside(),
                            new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8)))
                    .into(binding.myMsgContentImageView);
            binding.myMsgContentImageView.setVisibility(View.VISIBLE);
            // The current member's own reply photo is shown without blur, and a tap reports
            // ACTION_PHOTO_VIEW_CLICK with the row entity.
            binding.myMsgContentImageView.setOnClickListener(v ->
                    function.invoke("ACTION_PHOTO_VIEW_CLICK", msgLogItem));
        } else {
            binding.myMsgTextView.setVisibility(View.VISIBLE);
            binding.myMsgContentImageView.setVisibility(View.GONE);
            binding.myMsgContentImageView.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Other party's reply content. It follows the same steps as bindFirstReply except for the blur
     * choice on photos and the fuller reset in the no-image branch.
     */
    private void bindSecondReply(ChatRoomItemEntity msgLogItem, Function2 function) throws JSONException {
        ChatRoomReplyItemEntity replyItem = msgLogItem.getReplyItem();
        int replyType = replyItem.getReplyType();
        String text = replyItem.getContent();
        String photoUrl = msgLogItem.getPhotoUrl();
        int resId = msgLogItem.getStickerResId();

        switch (replyType) {
            case 1:
                text = replyItem.getContent();
                break;
            case 2:
                text = "";
                if (resId == 0) {
                    String stickerId = new JSONObject(replyItem.getContent()).optString("id");
                    StickerEntity stickerEntity = StickerManager.getInstance().findSticker(stickerId);
                    if (stickerEntity != null) {
                        resId = stickerEntity.getStickerResId();
                        msgLogItem.setStickerResId(resId);
                    }
                }

                break;
            case 3:
                text = "";

                if (StringUtils.isEmpty(photoUrl)) {
                    photoUrl = new JSONObject(replyItem.getContent()).optString("url");
                    msgLogItem.setPhotoUrl(photoUrl);
                }

                break;
            default:
                return;
        }

        binding.yourMsgContentImageView.setOnLongClickListener(v -> {
            function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", msgLogItem);
            return true;
        });
        binding.yourMsgTextView.setText(text);
        LinkifyCompat.addLinks(binding.yourMsgTextView, Linkify.ALL);
        binding.yourMsgTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (resId != 0) {
            binding.yourMsgTextView.setVisibility(View.GONE);
            Glide.with(binding.yourMsgContentImageView)
                    .asBitmap()
                    .load(resId)
                    .centerInside()
                    .into(binding.yourMsgContentImageView);
            binding.yourMsgContentImageView.setVisibility(View.VISIBLE);
            binding.yourMsgContentImageView.setOnClickListener(v -> {
            });
        } else if (StringUtils.isNotEmpty(photoUrl)) {
            binding.yourMsgTextView.setVisibility(View.GONE);
            // Blur here depends only on isBlurEnabled(), with no sender check, unlike the quoted
            // photo above.
            if (isBlurEnabled()) {
                //模糊
                Glide.with(binding.yourMsgContentImageView)
                        .asBitmap()
                        .load(msgLogItem.getPhotoUrl())
                        .transform(new CenterInside(),
                                new BlurTransformation(binding.getRoot().getContext(), 25, 8, false),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8)))
                        .into(binding.yourMsgContentImageView);
            } else {
                //非模糊
                Glide.with(binding.yourMsgContentImageView)
                        .asBitmap()
                        .load(photoUrl)
                        .transform(new CenterInside(),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8)))
                        .into(binding.yourMsgContentImageView);
            }
            binding.yourMsgContentImageView.setVisibility(View.VISIBLE);
            binding.yourMsgContentImageView.setOnClickListener(v ->
                    function.invoke("ACTION_PHOTO_VIEW_CLICK", msgLogItem));
        } else {
            // The text view is shown, and the image request, bitmap, visibility and click listener
            // are all reset, so a recycled holder shows no stale image.
            binding.yourMsgTextView.setVisibility(View.VISIBLE);
            Glide.with(binding.yourMsgContentImageView).clear(binding.yourMsgContentImageView);
            binding.yourMsgContentImageView.setImageBitmap(null);
            binding.yourMsgContentImageView.setVisibility(View.GONE);
            binding.yourMsgContentImageView.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Builds the reply entity from the row's JSON message. The first attempt maps the JSON
     * straight onto ChatRoomReplyItemEntity. When that throws, a fallback reads replyUId,
     * replyType, content and oriMsg one by one. A null message gives a null result, as Gson
     * returns null for null input.
     */
    private ChatRoomReplyItemEntity parseReplyItem(ChatRoomItemEntity msgLogItem) {
        String msg = msgLogItem.getMsg();
        ChatRoomReplyItemEntity replyItemEntity;
        try {
            replyItemEntity = gson.fromJson(msg, ChatRoomReplyItemEntity.class);
        } catch (Exception e) {
            // In the fallback, a missing replyUId, replyType or oriMsg key makes get return null,
            // and the following call throws out of this method.
            replyItemEntity = new ChatRoomReplyItemEntity();
            JsonObject jsonMsg = gson.fromJson(msg, JsonObject.class);
            replyItemEntity.setReplyUId(jsonMsg.get("replyUId").getAsString());
            // getAsInt also parses a numeric string, so "replyType":"2" gives 2 just as
            // "replyType":2 does.
            replyItemEntity.setReplyType(jsonMsg.get("replyType").getAsInt());

            try {
                // A string content is stored as is, and an object is stored as its JSON text. For
                // example, {"url":"p.jpg"} becomes the string {"url":"p.jpg"}, which
                // bindFirstReply later parses with new JSONObject to read "url". Any other kind,
                // such as an array or JSON null, leaves content unset.
                JsonElement jsonElement = jsonMsg.get("content");
                if (jsonElement.isJsonPrimitive()) {
                    replyItemEntity.setContent(jsonElement.getAsString());
                } else if (jsonElement.isJsonObject()) {
                    JsonObject contentObj = jsonMsg.getAsJsonObject("content");
                    replyItemEntity.setContent(gson.toJson(contentObj));
                }
            } catch (UnsupportedOperationException e2) {
                e2.printStackTrace();
            }

            // When oriMsg.msg is a primitive, the whole oriMsg maps directly. When it is an
            // object, the quoted item is built by hand with msg kept as JSON text, so the type 7,
            // 10, sticker and photo branches can parse it. If msg is neither, no quoted item is
            // set, and both bind methods then hide the row.
            JsonObject oriMsgObj = jsonMsg.get("oriMsg").getAsJsonObject();
            JsonElement oriContentElement = oriMsgObj.get("msg");
            if (oriContentElement.isJsonPrimitive()) {
                replyItemEntity.setOriginalItem(gson.fromJson(oriMsgObj, ChatRoomReplyOriginalItemEntity.class));
            } else if (oriContentElement.isJsonObject()) {
                String contentStr = gson.toJson(oriContentElement);
                ChatRoomReplyOriginalItemEntity originalItemEntity = new ChatRoomReplyOriginalItemEntity();
                originalItemEntity.setSender(oriMsgObj.get("sender").getAsString());
                originalItemEntity.setType(oriMsgObj.get("type").getAsInt());

                // replyType is copied only when present, so a quoted message without one keeps the
                // entity's default value.
                if (oriMsgObj.has("replyType")) {
                    originalItemEntity.setReplyType(oriMsgObj.get("replyType").getAsInt());
                }

                originalItemEntity.setMsg(contentStr);
                replyItemEntity.setOriginalItem(originalItemEntity);
            }
        }

        return replyItemEntity;
    }

    /**
     * 將觸控事件交給 GestureDetector 處理
     */
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Binds the current member's bubble. The row is hidden when there is no reply entity, when
     * there is no quoted item, or when the reply and quoted types fail the valid-type check.
     */
    @Override
    protected void bindMyContent(ChatRoomItemEntity msgLogItem, Map<String, ? extends PPL> profileMap,
                                 Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> function) throws JSONException {
        // An entity already on the row is used as is. Otherwise the parsed one, which may be null,
        // is stored back so later binds can reuse it.
        ChatRoomReplyItemEntity replyItem = msgLogItem.getReplyItem();
        if (replyItem == null) {
            replyItem = parseReplyItem(msgLogItem);
        }
        msgLogItem.setReplyItem(replyItem);

        if (replyItem != null && replyItem.getOriginalItem() != null) {
            String nickName = "";

            String originalSender = replyItem.getOriginalItem().getSender();
            // The title is the quoted sender's nickname from profileMap, or an empty string when
            // the map has no profile for that sender.
            PPL senderProfile = profileMap.get(originalSender);
            if (senderProfile != null) {
                nickName = senderProfile.getUserNickname();
            }

            binding.myContentLayout.setVisibility(View.VISIBLE);
            binding.myMsgLayout.setVisibility(View.VISIBLE);
            binding.myMsgLayout.setOnLongClickListener(v -> {
                function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", msgLogItem);
                return true;
            });
            // The like animation view is shown only when the row's like count is above zero.
            binding.myLikeLottieView.setVisibility(msgLogItem.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);

            // The flag is cleared before playing, so the animation runs once for that event and
            // not again on every rebind of the row.
            if (msgLogItem.getStartLikeMsgAnimation() == 1) {
                msgLogItem.setStartLikeMsgAnimation(0);
                binding.myLikeLottieView.playAnimation();
            }


            int replyType = replyItem.getReplyType();
            int originalType = 0;
            if (replyItem.getOriginalItem() != null) {
                originalType = replyItem.getOriginalItem().getType();
            }

            // Both types must be listed. originalType stays 0 when the quoted item is absent, and
            // 0 is in neither array. For example, replyType 3 with originalType 7 binds, while
            // replyType 3 with originalType 5 hides the row.
            boolean isValidFirst = ArraysKt.contains(validReplyTypes, replyType) &&
                    ArraysKt.contains(validOriginalTypes, originalType);

            // The quoted block is filled before the reply content, and each method returns early
            // for a type it has no case for.
            if (isValidFirst) {
                bindFirstOriginal(msgLogItem, replyItem, nickName, function);
                bindFirstReply(msgLogItem, function);
            } else {
                binding.myContentLayout.setVisibility(View.GONE);
                binding.myMsgLayout.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the other party's bubble with the same parsing, nickname, like and validation steps as
     * bindMyContent. It also adds a gesture detector on the message layout that reports double
     * taps and long presses.
     */
    @Override
    protected void bindYourContent(ChatRoomItemEntity msgLogItem, Map<String, ? extends PPL> profileMap,
                                   Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> function) throws JSONException {
        String msg = msgLogItem.getMsg();
        ChatRoomReplyItemEntity replyItem = msgLogItem.getReplyItem();
        if (replyItem == null) {
            replyItem = parseReplyItem(msgLogItem);
        }
        msgLogItem.setReplyItem(replyItem);

        if (replyItem != null && replyItem.getOriginalItem() != null) {
            String nickName = "";

            String originalSender = replyItem.getOriginalItem().getSender();
            PPL senderProfile = profileMap.get(originalSender);
            if (senderProfile != null) {
                nickName = senderProfile.getUserNickname();
            }

            binding.yourContentLayout.setVisibility(View.VISIBLE);
            binding.yourMsgLayout.setVisibility(View.VISIBLE);
            binding.yourMsgLayout.setOnLongClickListener(v -> {
                function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", msgLogItem);
                return true;
            });
            // A new detector is built on every bind so its callbacks capture the current
            // msgLogItem and function. handleTouch reads it from the gestureDetector field, so
            // touches on this layout depend on this assignment having run.
            gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // onDown returns true so handleTouch reports the down event as consumed, and
                    // the layout's own touch handling does not run for it.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    // Forwards a detected long press to performLongClick, so the
                    // ACTION_ITEM_VIEW_LONG_CLICK listener set above runs.
                    binding.yourMsgLayout.performLongClick();
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Double tap is wired only for this bubble. bindMyContent sets no detector.
                    function.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", msgLogItem);
                    return true;
                }
            });

            // The lambda goes through handleTouch, which uses whichever detector the field holds
            // when the touch happens.
            binding.yourMsgLayout.setOnTouchListener((view, event) -> handleTouch(view, event));
            binding.yourLikeLottieView.setVisibility(msgLogItem.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            if (msgLogItem.getStartLikeMsgAnimation() == 1) {
                msgLogItem.setStartLikeMsgAnimation(0);
                binding.yourLikeLottieView.playAnimation();
            }

            int replyType = replyItem.getReplyType();
            int originalType = 0;
            if (replyItem.getOriginalItem() != null) {
                originalType = replyItem.getOriginalItem().getType();
            }

            boolean isValidSecond = ArraysKt.contains(validReplyTypes, replyType) &&
                    ArraysKt.contains(validOriginalTypes, originalType);

            if (isValidSecond) {
                bindSecondOriginal(msgLogItem, replyItem, nickName, function);
                bindSecondReply(msgLogItem, function);
            } else {
                binding.yourContentLayout.setVisibility(View.GONE);
                binding.yourMsgLayout.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
