package com.torvivex.justdating.activity.purchase.entity;

import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.webservice.task.init.entity.CountDownControlEntity;

/**
 * What a purchase screen is opened for. The navigator hands it over as Gson JSON in the extra
 * "STRING_JSON_PURCHASE_INPUT_DATA_ENTITY"; the VIP page reads the page type as its feature type,
 * the like page as its page type. The member fields name whose private photo is being unlocked.
 */
public class PurchaseInputDataEntity {

    // Callers that name no page (feed, story, like cooldown) pass a bare entity: LIKE is the plain
    // page, whose type falls into the screens' default branches; Gson keeps it when the JSON has none.
    private PurchasePageType pageType = PurchasePageType.LIKE;
    private String memberId;
    private String nickname;
    private String photoUrl;
    // The like cooldown the like-CD purchase page counts down (set by InterestController).
    private CountDownControlEntity countDownControlEntity;

    public PurchasePageType getPageType() {
        return pageType;
    }

    public void setPageType(PurchasePageType pageType) {
        this.pageType = pageType;
    }

    public void setPurchasePageType(PurchasePageType pageType) {
        this.pageType = pageType;
    }

    public PurchasePageType getFeatureType() {
        return pageType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public CountDownControlEntity getCountDownControlEntity() {
        return countDownControlEntity;
    }

    public void setCountDownControlEntity(CountDownControlEntity countDownControlEntity) {
        this.countDownControlEntity = countDownControlEntity;
    }
}
