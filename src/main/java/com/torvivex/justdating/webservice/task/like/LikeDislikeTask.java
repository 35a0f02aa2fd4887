/*
 * Sends a like or dislike for one card as a form POST and reports the parsed LikeDislikeDataEntity
 * to a listener. The constructor reads everything from the CardEntity; only likes add the bidding
 * count, the optional stored custom message id and the optional dating-card message id. On success
 * the same card object is handed back with the reply, so the listener can tell which card the
 * answer belongs to.
 */
package com.torvivex.justdating.webservice.task.like;

import com.torvivex.justdating.manager.CustomMessagePreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.card.entity.DatingCardEntity;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;
import com.torvivex.justdating.webservice.task.like.entity.LikeDislikeDataEntity;

import java.lang.reflect.Type;

public class LikeDislikeTask extends PostFormDataWebServiceTask<LikeDislikeDataEntity> {
    /**
     * Each constant carries the exact form value sent in the type field.
     */
    public enum LikeType {
        LIKE("interestYes"),
        DISLIKE("interestNo");

        private final String type;

        LikeType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public interface LikeDislikeTaskListener {
        void onLikeDislikeTaskSuccess(CardEntity cardEntity, LikeDislikeDataEntity responseData);

        void onLikeDislikeTaskFailed(LikeDislikeDataEntity responseData);

        void onLikeDislikeTaskNetworkError(ErrorType errorType);
    }

    private final LikeDislikeTaskListener listener;
    private final CardEntity cardEntity;

    /**
     * cardEntity and its like type must be non-null, since getLikeType().getType() is called at
     * once.
     */
    public LikeDislikeTask(LikeDislikeTaskListener listener, CardEntity cardEntity) {
        this.listener = listener;
        this.cardEntity = cardEntity;

        add("type", cardEntity.getLikeType().getType());
        add("target_no", cardEntity.getMemberId());
        add("app_act", "priority");
        add("show_id", cardEntity.getShowId());
        if (cardEntity.getLikeType() == LikeType.LIKE) {
            // A need-likes count of 0 is sent as "1"; any other count is sent as is, so 3 becomes
            // "3".
            add("bidding_likes", cardEntity.getNeedLikes() == 0 ? "1" : String.valueOf(cardEntity.getNeedLikes()));
            CustomMessageItemEntity customMessage = CustomMessagePreferences.getInstance().getCustomMessage();
            // sid is added only when a custom message is stored and auto-send is on. With either
            // condition missing, the field is left out rather than sent empty.
            if (customMessage != null && CustomMessagePreferences.getInstance().isAutoSend()) {
                add("sid", customMessage.getId());
            }
            DatingCardEntity datingCardEntity = cardEntity.getDatingCardEntity();
            // mid is sent only when panelCard is exactly 1 and a dating card is attached.
            if (cardEntity.getPanelCard() == 1 && datingCardEntity != null) {
                add("mid", datingCardEntity.getMessageId());
            }
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/interest/index.php");
    }

    @Override
    public Type getResultType() {
        return LikeDislikeDataEntity.class;
    }

    @Override
    public void onTaskSucceed(LikeDislikeDataEntity responseData) {
        // Only return code 1 is a success. Other codes pass the whole reply to the failure
        // callback, so its fields stay readable there.
        if (responseData.getReturnCode() == 1) {
            listener.onLikeDislikeTaskSuccess(cardEntity, responseData);
        } else {
            listener.onLikeDislikeTaskFailed(responseData);
        }

    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onLikeDislikeTaskNetworkError(errorType);
    }
}
