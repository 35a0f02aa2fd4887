/*
 * Binds a type 25 message, a comment tied to a profile item, on either chat side. The JSON message
 * body is parsed into a ChatRoomProfileCommentItemEntity and cached on the item together with a
 * composed title. Both bind methods reuse that cache and hide the row when no entity is available.
 * The entity's sub type, 1 to 5, picks the title and the layout: sub type 1 shows an audio play
 * button, and the others show an info text. On the other party's side, a gesture detector turns
 * double taps on the comment text into an onAction call.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding2.AdapterChatRoomItemProfileCommentBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomProfileCommentItemEntity;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.functions.Function2;

class Type25ViewHolder extends BaseChatRoomViewHolder {
    public Type25ViewHolder(@NonNull AdapterChatRoomItemProfileCommentBinding binding) {
        super(binding);
    }

    /**
     * Feeds touches on the comment text to the detector that bindYourContent assigns before it
     * installs this listener.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Leaves the item unchanged when the body fails to parse or the sub type has no title. The
     * bind methods then see a null entity, hide the row, and call this again on the next bind.
     */
    private void parseProfileComment(ChatRoomItemEntity item) {
        ChatRoomProfileCommentItemEntity itemEntity = null;

        try {
            Gson gson = new Gson();

            // Any parse failure is swallowed, leaving itemEntity null.
            itemEntity = gson.fromJson(item.getMsg(), ChatRoomProfileCommentItemEntity.class);
        } catch (Exception e) {

        }

        if(itemEntity != null) {
            int title = 0;

            // Sub types outside 1 to 5 keep title at 0, which stops the entity from being cached
            // below.
            switch (itemEntity.getSubType()) {
                case 1:
                    // For sub type 1 the info field is stored as the item's audio URL, next to the
                    // play action this sub type shows.
                    item.setAudioUrl(itemEntity.getInfo());

                    title = R.string.justdating_string00002112;
                    break;
                case 2:
                    title = R.string.justdating_string00002113;
                    break;
                case 3:
                    title = R.string.justdating_string00001330;
                    break;
                case 4:
                    title = R.string.justdating_string00001882;
                    break;
                case 5:
                    title = R.string.justdating_string00000013;
                    break;
            }

            if(title != 0) {
                String itemTitle = AppPreferences.getInstance().getContext().getString(title);

                // The outer template is chosen by whether getSelf() returns 1. Its ## placeholder
                // is replaced with the sub type's title text.
                item.setProfileCommentTitle(AppPreferences.getInstance().getContext().getString(item.getSelf() == 1 ? R.string.justdating_string00002364 : R.string.justdating_string00002363).replace("##", itemTitle));
                // The entity is stored last and only when a title was found, so a cached entity
                // from this method always has its title set.
                item.setProfileCommentItemEntity(itemEntity);
            }
        }
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        // Parsing happens only when nothing is cached, so rebinding a row reuses the earlier
        // result.
        if(item.getProfileCommentItemEntity() == null) {
            parseProfileComment(item);
        }

        ChatRoomProfileCommentItemEntity itemEntity = item.getProfileCommentItemEntity();

        // A body that failed to parse, or a sub type with no title, hides the row.
        if(itemEntity == null){
            itemView.setVisibility(View.GONE);

            return;
        }

        if(item.getType() == 25){
            ((AdapterChatRoomItemProfileCommentBinding) binding).myContentLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgTitleTextView.setText(item.getProfileCommentTitle());

            // Sub type 1 clears the info text and shows the play button. Sub types 2 to 5 show the
            // entity's info text and hide the button.
            switch (itemEntity.getSubType()) {
                case 1:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgInfoTextView.setText("");
                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.VISIBLE);

                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgAudioPlayImageView.setOnClickListener(v -> {
                        // The play action receives the item, whose audio URL parseProfileComment
                        // set from the info field.
                        onAction.invoke("ACTION_PLAY_PROFILE_COMMENT_AUDIO", item);
                    });

                    // The icon follows the playback state: play while idle or paused, pause while
                    // playing. Any other state leaves the last icon in place.
                    switch (item.getPlayStatus()){
                        case IDLE:
                        case PAUSE:
                            ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgAudioPlayImageView.setImageResource(R.drawable.ic_play_dis_28_wpk);
                            break;
                        case PLAYING:
                            ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgAudioPlayImageView.setImageResource(R.drawable.ic_pause_dis_28_wpk);
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgInfoTextView.setText(itemEntity.getInfo());

                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.GONE);
                    break;
                case 3:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgInfoTextView.setText(itemEntity.getInfo());

                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.GONE);
                    break;
                case 4:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgInfoTextView.setText(itemEntity.getInfo());

                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.GONE);
                    break;
                case 5:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgInfoTextView.setText(itemEntity.getInfo());

                    ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.GONE);
                    break;
                // Any other sub type hides the row and returns before the comment text and like
                // view are filled.
                default:
                    itemView.setVisibility(View.GONE);

                    return;
            }

            ((AdapterChatRoomItemProfileCommentBinding) binding).myMsgProfileCommentMsgTextView.setText(itemEntity.getContent());

            ((AdapterChatRoomItemProfileCommentBinding) binding).myLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            // Clearing the flag before playing keeps a later rebind from replaying the like
            // animation.
            if(item.getStartLikeMsgAnimation() == 1){
                item.setStartLikeMsgAnimation(0);
                ((AdapterChatRoomItemProfileCommentBinding) binding).myLikeLottieView.playAnimation();
            }
        }else{
            // Items that are not type 25 hide the whole row.
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        if(item.getProfileCommentItemEntity() == null) {
            parseProfileComment(item);
        }

        ChatRoomProfileCommentItemEntity itemEntity = item.getProfileCommentItemEntity();

        if(itemEntity == null){
            itemView.setVisibility(View.GONE);

            return;
        }

        if(item.getType() == 25){
            ((AdapterChatRoomItemProfileCommentBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgTitleTextView.setText(item.getProfileCommentTitle());

            // The same sub type split as on the own side, applied to the other party's views.
            switch (itemEntity.getSubType()) {
                case 1:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgInfoTextView.setText("");
                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.VISIBLE);

                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgAudioPlayImageView.setOnClickListener(v -> {
                        onAction.invoke("ACTION_PLAY_PROFILE_COMMENT_AUDIO", item);
                    });

                    switch (item.getPlayStatus()){
                        case IDLE:
                        case PAUSE:
                            ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgAudioPlayImageView.setImageResource(R.drawable.ic_play_dis_28_wpk);
                            break;
                        case PLAYING:
                            ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgAudioPlayImageView.setImageResource(R.drawable.ic_pause_dis_28_wpk);
                            break;
                        default:
                            break;
                    }

                    break;
                case 2:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgInfoTextView.setText(itemEntity.getInfo());

                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.GONE);
                    break;
                case 3:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgInfoTextView.setText(itemEntity.getInfo());

                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.GONE);
                    break;
                case 4:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgInfoTextView.setText(itemEntity.getInfo());

                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.GONE);
                    break;
                case 5:
                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgInfoTextView.setText(itemEntity.getInfo());

                    ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgAudioPlayImageView.setVisibility(View.GONE);
                    break;
                default:
                    itemView.setVisibility(View.GONE);

                    return;
            }

            // This detector handles only down and double tap, so single taps and long presses on
            // the comment text trigger no action through it. onDown returning true keeps the
            // gesture flowing to onDoubleTap.
            gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // A double tap reports the item with the double-click action code.
                    onAction.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", item);
                    return true;
                }
            });

            ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgTextView.setText(itemEntity.getContent());
            ((AdapterChatRoomItemProfileCommentBinding) binding).yourMsgProfileCommentMsgTextView.setOnTouchListener((v, event) -> handleTouch(v, event));

            ((AdapterChatRoomItemProfileCommentBinding) binding).yourLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            // The like flag is cleared before playing, as on the own side, so the animation runs
            // once per request.
            if(item.getStartLikeMsgAnimation() == 1){
                item.setStartLikeMsgAnimation(0);
                ((AdapterChatRoomItemProfileCommentBinding) binding).yourLikeLottieView.playAnimation();
            }
        }else{
            // Items that are not type 25 hide the whole row.
            itemView.setVisibility(View.GONE);
        }
    }
}
