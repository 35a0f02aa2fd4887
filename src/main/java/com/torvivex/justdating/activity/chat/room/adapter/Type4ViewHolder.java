/*
 * Binds a type 4 voice message on either chat side as a text view that shows the duration next to
 * a play or pause icon. Before display, parseAudioUrl and parseAudioDuration fill the item's audio
 * URL and formatted duration from the JSON message body, keeping values already set. The item's
 * play status selects the icon, and taps report ACTION_AUDIO_PLAY_CLICK through onAction. On the
 * other party's side, a detector held in the inherited field handles touches. It forwards single
 * taps and long presses to the layout's listeners and sends double taps straight to onAction.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding2.AdapterChatRoomItemAudioBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function2;

class Type4ViewHolder extends BaseChatRoomViewHolder {
    public Type4ViewHolder(@NonNull AdapterChatRoomItemAudioBinding binding) {
        super(binding);
    }

    /**
     * Passes touches on yourMsgLayout to the detector assigned in bindYourContent just before this
     * listener is installed.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Starts from the item's stored millisecond duration and replaces it with the body's sec value
     * times 1000 when that parses. Otherwise the stored duration is kept.
     */
    private void parseAudioDuration(ChatRoomItemEntity item){
        long audioDuration = item.getAudioDurationMs();

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            HashMap<String, String> audioInfo = gson.fromJson(item.getMsg(), type);

            // A missing or non-numeric sec throws, and the catch keeps the stored duration.
            long sec = Long.parseLong(audioInfo.get("sec"));

            audioDuration = sec * 1000L;
        } catch (Exception exception) {

        }

        // The string is formatted only when none is set, so a value already on the item survives
        // rebinds. Example: sec 125 gives 125000 ms; minutes are 125000/1000/60 = 2 and seconds
        // are (125000 % 60000)/1000 = 5, shown as 02:05.
        if(item.getAudioCurrentDuration() == null) {
            item.setAudioCurrentDuration(String.format(Locale.US, "%02d:%02d", audioDuration / 1000 / 60, (audioDuration % (1000 * 60)) / 1000));
        }
    }

    /**
     * Reads the url key from the body only while the item has no audio URL. A failed parse stores
     * null back, so the lookup repeats on the next bind.
     */
    private void parseAudioUrl(ChatRoomItemEntity item){
        String url = item.getAudioUrl();

        if(url == null) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> audioInfo = gson.fromJson(item.getMsg(), type);

                url = audioInfo.get("url");
            } catch (Exception exception) {

            }

            item.setAudioUrl(url);
        }
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        parseAudioUrl(item);
        parseAudioDuration(item);

        // Read after both parse steps, so even the first bind of an item has its duration text.
        String audioDuration = item.getAudioCurrentDuration();

        if(item.getType() == 4){
            ((AdapterChatRoomItemAudioBinding) binding).myContentLayout.setVisibility(View.VISIBLE);

            // Both known states set the same duration text and differ only in the icon. Any other
            // state leaves the text view as it was.
            switch (item.getPlayStatus()){
                case IDLE:
                case PAUSE:
                    ((AdapterChatRoomItemAudioBinding) binding).myMsgTextView.setText(audioDuration);
                    ((AdapterChatRoomItemAudioBinding) binding).myMsgTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_wh_22, 0, 0, 0);
                    break;
                case PLAYING:
                    ((AdapterChatRoomItemAudioBinding) binding).myMsgTextView.setText(audioDuration);
                    ((AdapterChatRoomItemAudioBinding) binding).myMsgTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_wh_22, 0, 0, 0);
                    break;
                default:
                    break;
            }

            ((AdapterChatRoomItemAudioBinding) binding).myLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            if(item.getStartLikeMsgAnimation() == 1){
                // The flag is reset before playing so the like animation does not repeat on the
                // next bind.
                item.setStartLikeMsgAnimation(0);
                ((AdapterChatRoomItemAudioBinding) binding).myLikeLottieView.playAnimation();
            }

            ((AdapterChatRoomItemAudioBinding) binding).myMsgTextView.setOnClickListener(v -> {
                // The tap hands the item, with its parsed audio URL, to the play handler.
                onAction.invoke("ACTION_AUDIO_PLAY_CLICK", item);
            });

            ((AdapterChatRoomItemAudioBinding) binding).myMsgTextView.setOnLongClickListener(v -> {
                onAction.invoke("ACTION_ITEM_VIEW_LONG_CLICK", item);

                return true;
            });
        }else{
            // Items that are not type 4 hide the whole row.
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        parseAudioUrl(item);
        parseAudioDuration(item);

        String audioDuration = item.getAudioCurrentDuration();

        if(item.getType() == 4){
            ((AdapterChatRoomItemAudioBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);

            // The same state-to-icon choice as the own side, using the drawables for this side.
            switch (item.getPlayStatus()){
                case IDLE:
                case PAUSE:
                    ((AdapterChatRoomItemAudioBinding) binding).yourMsgTextView.setText(audioDuration);
                    ((AdapterChatRoomItemAudioBinding) binding).yourMsgTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_bk_22, 0, 0, 0);
                    break;
                case PLAYING:
                    ((AdapterChatRoomItemAudioBinding) binding).yourMsgTextView.setText(audioDuration);
                    ((AdapterChatRoomItemAudioBinding) binding).yourMsgTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_bk_22, 0, 0, 0);
                    break;
                default:
                    break;
            }

            // A new detector per bind captures the current item and onAction. A single tap,
            // confirmed after the double-tap timeout, and a long press are forwarded to
            // yourMsgLayout so its listeners below run; a double tap goes straight to onAction.
            gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    onAction.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", item);
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    ((AdapterChatRoomItemAudioBinding) binding).yourMsgLayout.performClick();

                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    ((AdapterChatRoomItemAudioBinding) binding).yourMsgLayout.performLongClick();
                }
            });

            ((AdapterChatRoomItemAudioBinding) binding).yourMsgLayout.setOnTouchListener((v, event) -> handleTouch(v, event));

            ((AdapterChatRoomItemAudioBinding) binding).yourLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            if(item.getStartLikeMsgAnimation() == 1){
                item.setStartLikeMsgAnimation(0);
                ((AdapterChatRoomItemAudioBinding) binding).yourLikeLottieView.playAnimation();
            }

            ((AdapterChatRoomItemAudioBinding) binding).yourMsgLayout.setOnClickListener(v -> {
                onAction.invoke("ACTION_AUDIO_PLAY_CLICK", item);
            });

            ((AdapterChatRoomItemAudioBinding) binding).yourMsgLayout.setOnLongClickListener(v -> {
                onAction.invoke("ACTION_ITEM_VIEW_LONG_CLICK", item);

                return true;
            });
        }else{
            // Items that are not type 4 hide the whole row.
            itemView.setVisibility(View.GONE);
        }
    }
}
