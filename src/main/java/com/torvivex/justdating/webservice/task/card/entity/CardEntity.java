/*
 * Holds one profile card as Gson parses it from the card and nearby list responses, with each
 * server field tied to its JSON key by SerializedName. fromPageType, likeType and currentIndex
 * have no annotation, so Gson reads and writes them under their own field names. Getters and
 * setters expose every field directly, with no checks or conversions. Implementing Serializable
 * lets a card go through Java serialization, which also serializes every object it references, so
 * those types must be serializable too.
 */
package com.torvivex.justdating.webservice.task.card.entity;

import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.webservice.task.like.LikeDislikeTask;
import com.torvivex.justdating.webservice.task.profile.entity.DatingPreferEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardEntity implements Serializable
{

    /**
     * stars is a float, while stars_show holds a separate string. Neither is derived from the
     * other in this class.
     */
    @SerializedName("stars")
    private float stars;
    /**
     * Gson accepts either photo_media or photos when reading this list and writes only
     * photo_media.
     */
    @SerializedName(alternate = "photos", value = "photo_media")
    private List<CardPhotoEntity> cardPhotoEntityList;
    @SerializedName("cardTAG")
    private List<CardTagEntity> cardTagEntityList;
    @SerializedName("wantToDate")
    private DatingCardEntity datingCardEntity;
    @SerializedName("vote_data")
    private VoteEntity voteEntity;
    /**
     * The member id comes from the JSON key no and is kept as a String, like show_id.
     */
    @SerializedName("no")
    private String memberId;
    @SerializedName("show_id")
    private String showId;
    @SerializedName("city")
    private String city;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("age")
    private int age;
    /**
     * distance arrives as a String, not a number, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("distance")
    private String distance;
    /**
     * Int flags such as new, is_online, authTAG and likeMe keep the server's raw numbers. No
     * boolean conversion happens here.
     */
    @SerializedName("new")
    private int newTag;
    @SerializedName("is_online")
    private int online;
    @SerializedName("role")
    private int role;
    @SerializedName("role_icon")
    private String roleIcon;
    @SerializedName("authTAG")
    private int authTAG;
    @SerializedName("ssv")
    private int ssv;
    @SerializedName("voteTAG")
    private int voteTAG;
    @SerializedName("likeMe")
    private int likeMe;
    @SerializedName("ageHide")
    private int ageHide;
    /**
     * The vipTAG key fills hideVipTAGType, which is separate from the vip field that the vip key
     * fills.
     */
    @SerializedName("vipTAG")
    private int hideVipTAGType;
    @SerializedName("birthTAG")
    private int birthTAG;
    @SerializedName("blur")
    private int blur;
    @SerializedName("stars_show")
    private String starsShow;
    /**
     * img and img_s are two photo addresses stored as given, alongside the photo list above.
     */
    @SerializedName("img")
    private String photoUrl;
    @SerializedName("img_s")
    private String photoUrl_s;
    @SerializedName("vip")
    private int vip;
    @SerializedName("stype")
    private int stype;
    @SerializedName("astro")
    private String astro;
    /**
     * The bidding_likes key fills needLikes.
     */
    @SerializedName("bidding_likes")
    private int needLikes;
    @SerializedName("date_pref")
    private DatingPreferEntity datingPreferEntity;
    @SerializedName("panel_card")
    private int panelCard;

    /**
     * These two fields have no SerializedName, so fromPageType and likeType are also their JSON
     * keys.
     */
    private FromPageType fromPageType;
    private LikeDislikeTask.LikeType likeType;
    @SerializedName("message")
    private String message;
    @SerializedName("gender")
    private String gender;
    @SerializedName("signature")
    private String signature;
    /**
     * currentIndex has no annotation either, and brief, declared on the same line, maps to the key
     * brief.
     */
    private int currentIndex;@SerializedName("brief")
    private String brief;

    /**
     * Getters return the stored references, so callers share the same lists and nested objects
     * rather than copies.
     */
    public FromPageType getFromPageType()
    {
        return fromPageType;
    }

    public LikeDislikeTask.LikeType getLikeType()
    {
        return likeType;
    }

    public String getMessage()
    {
        return message;
    }

    public String getGender()
    {
        return gender;
    }

    public String getBrief()
    {
        return brief;
    }

    public String getSignature()
    {
        return signature;
    }

    public DatingPreferEntity getDatingPreferEntity()
    {
        return datingPreferEntity;
    }

    public void setDatingPreferEntity(DatingPreferEntity datingPreferEntity)
    {
        this.datingPreferEntity = datingPreferEntity;
    }

    public String getAstro()
    {
        return astro;
    }

    public void setAstro(String astro)
    {
        this.astro = astro;
    }

    public int getStype()
    {
        return stype;
    }

    public void setStype(int stype)
    {
        this.stype = stype;
    }

    public int getVip()
    {
        return vip;
    }

    public void setVip(int vip)
    {
        this.vip = vip;
    }

    public String getStarsShow()
    {
        return starsShow;
    }

    public void setStarsShow(String starsShow)
    {
        this.starsShow = starsShow;
    }

    public int getPanelCard()
    {
        return panelCard;
    }

    public void setPanelCard(int panelCard)
    {
        this.panelCard = panelCard;
    }

    public String getShowId()
    {
        return showId;
    }

    public void setShowId(String showId)
    {
        this.showId = showId;
    }

    public int getCurrentIndex()
    {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex)
    {
        this.currentIndex = currentIndex;
    }

    public int getNeedLikes()
    {
        return needLikes;
    }

    public void setNeedLikes(int needLikes)
    {
        this.needLikes = needLikes;
    }

    public int getLikeMe()
    {
        return likeMe;
    }

    public void setLikeMe(int likeMe)
    {
        this.likeMe = likeMe;
    }

    public List<CardPhotoEntity> getCardPhotoEntityList()
    {
        return cardPhotoEntityList;
    }

    /**
     * The list is stored as passed, so later changes to that list show through this card.
     */
    public void setCardPhotoEntityList(List<CardPhotoEntity> cardPhotoEntityList)
    {
        this.cardPhotoEntityList = cardPhotoEntityList;
    }

    public List<CardTagEntity> getCardTagEntityList()
    {
        return cardTagEntityList;
    }

    public void setCardTagEntityList(List<CardTagEntity> cardTagEntityList)
    {
        this.cardTagEntityList = cardTagEntityList;
    }

    public float getStars()
    {
        return stars;
    }

    public void setStars(float stars)
    {
        this.stars = stars;
    }

    public DatingCardEntity getDatingCardEntity()
    {
        return datingCardEntity;
    }

    public void setDatingCardEntity(DatingCardEntity datingCardEntity)
    {
        this.datingCardEntity = datingCardEntity;
    }

    public String getMemberId()
    {
        return memberId;
    }

    public void setMemberId(String memberId)
    {
        this.memberId = memberId;
    }

    public int getOnline()
    {
        return online;
    }

    public void setOnline(int online)
    {
        this.online = online;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public int getAge()
    {
        return age;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

    public String getDistance()
    {
        return distance;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public int getNewTag()
    {
        return newTag;
    }

    public void setNewTag(int newTag)
    {
        this.newTag = newTag;
    }

    public int getRole()
    {
        return role;
    }

    public void setRole(int role)
    {
        this.role = role;
    }

    public String getRoleIcon()
    {
        return roleIcon;
    }

    public void setRoleIcon(String roleIcon)
    {
        this.roleIcon = roleIcon;
    }

    public int getAuthTAG()
    {
        return authTAG;
    }

    public void setAuthTAG(int authTAG)
    {
        this.authTAG = authTAG;
    }

    public int getSsv()
    {
        return ssv;
    }

    public void setSsv(int ssv)
    {
        this.ssv = ssv;
    }

    public int getVoteTAG()
    {
        return voteTAG;
    }

    public void setVoteTAG(int voteTAG)
    {
        this.voteTAG = voteTAG;
    }

    public int getAgeHide()
    {
        return ageHide;
    }

    public void setAgeHide(int ageHide)
    {
        this.ageHide = ageHide;
    }

    public int getHideVipTAGType()
    {
        return hideVipTAGType;
    }

    public void setHideVipTAGType(int hideVipTAGType)
    {
        this.hideVipTAGType = hideVipTAGType;
    }

    public int getBirthTAG()
    {
        return birthTAG;
    }

    public void setBirthTAG(int birthTAG)
    {
        this.birthTAG = birthTAG;
    }

    public int getBlur()
    {
        return blur;
    }

    public void setBlur(int blur)
    {
        this.blur = blur;
    }

    public String getPhotoUrl()
    {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl)
    {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl_s()
    {
        return photoUrl_s;
    }

    public void setPhotoUrl_s(String photoUrl_s)
    {
        this.photoUrl_s = photoUrl_s;
    }

    public VoteEntity getVoteEntity()
    {
        return voteEntity;
    }

    public void setVoteEntity(VoteEntity voteEntity)
    {
        this.voteEntity = voteEntity;
    }

    /**
     * Outside Gson, fromPageType and likeType change only through these setters.
     */
    public void setFromPageType(FromPageType fromPageType)
    {
        this.fromPageType = fromPageType;
    }

    public void setLikeType(LikeDislikeTask.LikeType likeType)
    {
        this.likeType = likeType;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public void setBrief(String brief)
    {
        this.brief = brief;
    }
}
