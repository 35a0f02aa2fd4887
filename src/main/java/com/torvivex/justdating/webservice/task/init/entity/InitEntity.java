/*
 * Holds the user data returned at startup. Gson fills each field by reflection from the JSON key
 * named in its @SerializedName, so Java names often differ from wire names (uCode becomes
 * publicId, country_c becomes countryValue). The class has flat fields for profile, membership,
 * counters, chat, authentication and home-tab values, plus nested entities and lists. The getters
 * and setters only read and write single fields, with no checks, conversions or links between
 * fields. Keys missing from the JSON leave int fields at 0, String, object and list fields at
 * null, and dateShow at 1.
 */
package com.torvivex.justdating.webservice.task.init.entity;

import com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity;
import com.torvivex.justdating.webservice.task.profile.entity.DatingPreferEntity;
import com.torvivex.justdating.webservice.task.vote.VoteEvenEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * All fields are non-static and non-transient, so default Java serialization writes every one of
 * them, including the nested entities and lists.
 */
public class InitEntity implements Serializable {

    @SerializedName(value = "nickname")
    private String nickname;

    @SerializedName(value = "gender")
    private String gender;

    @SerializedName(value = "img")
    private String img;

    /**
     * Age is kept as a String, not a number, so any comparison or arithmetic has to parse it
     * first.
     */
    @SerializedName(value = "age")
    private String age;

    /**
     * Also a String rather than an int or boolean, so callers compare the text the server sent.
     */
    @SerializedName(value = "profileFinish")
    private String profileFinish;

    @SerializedName(value = "likes")
    private int likes;

    private int totalLikes;

    @SerializedName(value = "no")
    private String no;

    /**
     * The wire key uCode is stored here as publicId, so the accessors are getPublicId and
     * setPublicId, not names based on uCode.
     */
    @SerializedName(value = "uCode")
    private String publicId;

    /**
     * Location comes in pairs: country holds a numeric key and country_c its text, and city and
     * city_c below follow the same pattern. The two halves are independent fields, so changing one
     * through a setter leaves the other as it was.
     */
    @SerializedName(value = "country")
    private int countryKey;

    @SerializedName(value = "country_c")
    private String countryValue;

    @SerializedName(value = "city")
    private int cityKey;

    @SerializedName(value = "city_c")
    private String cityValue;

    /**
     * The field name repeats the wire key with underscores, as palm_print_state does, which gives
     * accessors such as getUser_show_file. Renaming the field alone would not change the JSON key,
     * because the annotation fixes it.
     */
    @SerializedName(value = "user_show_file")
    private int user_show_file;

    /**
     * ssv has its own free-like count (ssv_free_likes) and day value; vip/vip_day and
     * like_level/like_day below share this level-plus-day shape. Day values are kept as raw
     * Strings, with no date parsing here.
     */
    @SerializedName(value = "ssv")
    private int ssv;

    @SerializedName(value = "ssv_free_likes")
    private int ssvFreeLikeCount;

    @SerializedName(value = "ssv_day")
    private String ssvDay;

    @SerializedName(value = "vip")
    private int vip;

    @SerializedName(value = "vip_day")
    private String vipDay;

    /**
     * free_likes is read separately from ssv_free_likes above. The two counts are stored
     * independently and nothing here adds or compares them.
     */
    @SerializedName(value = "free_likes")
    private int freeLikes;

    /**
     * The feed count arrives as a String, so a numeric use needs parsing.
     */
    @SerializedName(value = "feed_album_cnts")
    private String feedCount;

    @SerializedName(value = "moodpostLateNight")
    private int nightFeedType;

    /**
     * activity, activity_red_dot and activity_url are all Strings, including the red-dot value, so
     * any unread check has to interpret the text.
     */
    @SerializedName(value = "activity")
    private String activity;

    @SerializedName(value = "activity_red_dot")
    private String activityUnread;

    @SerializedName(value = "activity_url")
    private String activityUrl;

    /**
     * winedrop, winedrop_free and winedrop_paid are three separate counters. Nothing here derives
     * the total from the parts: for example setWineDropFree(2) followed by setWineDropPaid(3)
     * leaves wineDrop at whatever it held before.
     */
    @SerializedName(value = "winedrop")
    private int wineDrop;

    @SerializedName(value = "winedrop_free")
    private int wineDropFree;

    @SerializedName(value = "winedrop_paid")
    private int wineDropPaid;

    /**
     * Unlike the other fields, likeVip and likeDay are public, so code can read or write them
     * directly as well as through their getters and setters.
     */
    @SerializedName(value = "like_level")
    public int likeVip;

    @SerializedName(value = "like_day")
    public String likeDay;

    @SerializedName(value = "natureFilter")
    private int natureFilter;

    @SerializedName(value = "palm_print_state")
    private int palm_print_state;

    /**
     * Several chat_online keys feed fields with unrelated names: chat_online_section goes to
     * chatBarHotLevelType, chat_online_agent to chatBarMemberType, chat_online to chatBarShowType,
     * and chat_online_setting to a nested ChatBarSettingEntity.
     */
    @SerializedName(value = "chat_online_section")
    private int chatBarHotLevelType;

    @SerializedName(value = "chat_online_agent")
    private int chatBarMemberType;

    @SerializedName(value = "chat_online")
    private int chatBarShowType;

    @SerializedName(value = "chat_online_setting")
    private ChatBarSettingEntity chatBarSettingEntity;

    /**
     * chat_online_open and chat_online_open_show belong to the chat_online keys, yet they are
     * stored under wineDrops names, so searching by wire key or by field name gives different
     * results.
     */
    @SerializedName(value = "chat_online_open")
    private int wineDropsSettingStatus;

    @SerializedName(value = "chat_online_open_show")
    private int wineDropsShowType;

    /**
     * The SAS values are two int flags plus a nested SasEntity for buttonSAS, which stays null
     * when that key is absent.
     */
    @SerializedName(value = "enableSAS")
    private int enableSAS;

    @SerializedName(value = "buttonSAS")
    private SasEntity sasEntity;

    @SerializedName(value = "settingSAS")
    private int settingSAS;

    @SerializedName(value = "date_pref")
    private DatingPreferEntity datingPreferEntity;

    /**
     * footer_menu_tag stays a raw String, so turning it into a tab position is left to the caller.
     */
    @SerializedName(value = "footer_menu_tag")
    private String homeTabPositionString;

    /**
     * The initializer runs because Gson builds the object through the implicit no-argument
     * constructor. A missing footer_menu_date_show key therefore leaves 1, not 0, while a key sent
     * with 0 still overwrites it.
     */
    @SerializedName(value = "footer_menu_date_show")
    private int dateShow = 1;

    @SerializedName(value = "footer_menu_meet_switch")
    private int meetSwitchType;

    @SerializedName(value = "footer_menu_meet")
    private String meet;

    /**
     * Null, not empty, when ad_banner is absent, so callers must check before iterating.
     */
    @SerializedName(value = "ad_banner")
    private List<AdBannerItemEntity> adBannerItemEntityList;

    @SerializedName(value = "vote_data")
    private VoteEvenEntity voteEvenEntity;

    @SerializedName(value = "nearby_dist")
    private int nearbyDist;

    /**
     * open_mobile_auth and mobile_auth are read into two separate ints and are not combined here.
     */
    @SerializedName(value = "open_mobile_auth")
    private int openMobileAuthType;

    @SerializedName(value = "mobile_auth")
    private int mobileAuthType;

    /**
     * The authentication key fills a nested AuthStatusEntity, which is null if the key is missing.
     */
    @SerializedName(value = "authentication")
    private AuthStatusEntity photoAuthStatusEntity;

    /**
     * The JustFans key is stored as privatePhotoEntity.
     */
    @SerializedName(value = "JustFans")
    private PrivatePhotoEntity privatePhotoEntity;

    @SerializedName(value = "agoraCertificate")
    private String agoraCertificate;

    @SerializedName(value = "expert_consultation")
    private int genderExpertType;

    @SerializedName(value = "nearby_block")
    private int nearbyBlock;

    @SerializedName(value = "chat_banner")
    private ChatBannerEntity chatBannerEntity;

    /**
     * chat_banner gives a single entity and chat_banner_arr a list. They are read independently,
     * so one can be present without the other.
     */
    @SerializedName(value = "chat_banner_arr")
    private List<ChatBannerEntity> chatBannerEntityList;

    @SerializedName(value = "chat_online_favor")
    private ChatOnlineFavorEntity chatOnlineFavorEntity;

    public String getActivity() {
        return activity;
    }

    public String getActivityUnread() {
        return activityUnread;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    /**
     * Returns the stored list itself, not a copy, or null if ad_banner was absent, so changes made
     * through it show up in this object.
     */
    public List<AdBannerItemEntity> getAdBannerItemEntityList() {
        return adBannerItemEntityList;
    }

    public String getAge() {
        return age;
    }

    public String getAgoraCertificate() {
        return agoraCertificate;
    }

    public ChatBannerEntity getChatBannerEntity() {
        return chatBannerEntity;
    }

    public List<ChatBannerEntity> getChatBannerEntityList() {
        return chatBannerEntityList;
    }

    public int getChatBarHotLevelType() {
        return chatBarHotLevelType;
    }

    public int getChatBarMemberType() {
        return chatBarMemberType;
    }

    public ChatBarSettingEntity getChatBarSettingEntity() {
        return chatBarSettingEntity;
    }

    public int getChatBarShowType() {
        return chatBarShowType;
    }

    public ChatOnlineFavorEntity getChatOnlineFavorEntity() {
        return chatOnlineFavorEntity;
    }

    public int getCityKey() {
        return cityKey;
    }

    public String getCityValue() {
        return cityValue;
    }

    public int getCountryKey() {
        return countryKey;
    }

    public String getCountryValue() {
        return countryValue;
    }

    /**
     * Returns 1 unless the JSON or setDateShow supplied another value.
     */
    public int getDateShow() {
        return dateShow;
    }

    public DatingPreferEntity getDatingPreferEntity() {
        return datingPreferEntity;
    }

    public int getEnableSAS() {
        return enableSAS;
    }

    public String getFeedCount() {
        return feedCount;
    }

    public int getFreeLikes() {
        return freeLikes;
    }

    public String getGender() {
        return gender;
    }

    public int getGenderExpertType() {
        return genderExpertType;
    }

    public String getHomeTabPositionString() {
        return homeTabPositionString;
    }

    public String getImg() {
        return img;
    }

    public String getLikeDay() {
        return likeDay;
    }

    public int getLikeVip() {
        return likeVip;
    }

    public int getLikes() {
        return likes;
    }

    public String getMeet() {
        return meet;
    }

    public int getMeetSwitchType() {
        return meetSwitchType;
    }

    public int getMobileAuthType() {
        return mobileAuthType;
    }

    public int getNatureFilter() {
        return natureFilter;
    }

    public int getNearbyBlock() {
        return nearbyBlock;
    }

    public int getNearbyDist() {
        return nearbyDist;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNightFeedType() {
        return nightFeedType;
    }

    public String getNo() {
        return no;
    }

    public int getOpenMobileAuthType() {
        return openMobileAuthType;
    }

    public int getPalm_print_state() {
        return palm_print_state;
    }

    public AuthStatusEntity getPhotoAuthStatusEntity() {
        return photoAuthStatusEntity;
    }

    public PrivatePhotoEntity getPrivatePhotoEntity() {
        return privatePhotoEntity;
    }

    public String getProfileFinish() {
        return profileFinish;
    }

    public String getPublicId() {
        return publicId;
    }

    public SasEntity getSasEntity() {
        return sasEntity;
    }

    public int getSettingSAS() {
        return settingSAS;
    }

    public int getSsv() {
        return ssv;
    }

    public String getSsvDay() {
        return ssvDay;
    }

    public int getSsvFreeLikeCount() {
        return ssvFreeLikeCount;
    }

    /**
     * Returns the count read from the totalLikes key or set through setTotalLikes, otherwise 0.
     */
    public int getTotalLikes() {
        return totalLikes;
    }

    public int getUser_show_file() {
        return user_show_file;
    }

    public int getVip() {
        return vip;
    }

    public String getVipDay() {
        return vipDay;
    }

    public VoteEvenEntity getVoteEvenEntity() {
        return voteEvenEntity;
    }

    public int getWineDrop() {
        return wineDrop;
    }

    public int getWineDropFree() {
        return wineDropFree;
    }

    public int getWineDropPaid() {
        return wineDropPaid;
    }

    public int getWineDropsSettingStatus() {
        return wineDropsSettingStatus;
    }

    public int getWineDropsShowType() {
        return wineDropsShowType;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityUnread(String activityUnread) {
        this.activityUnread = activityUnread;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setAdBannerItemEntityList(List<AdBannerItemEntity> adBannerItemEntityList) {
        this.adBannerItemEntityList = adBannerItemEntityList;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgoraCertificate(String agoraCertificate) {
        this.agoraCertificate = agoraCertificate;
    }

    public void setChatBannerEntity(ChatBannerEntity chatBannerEntity) {
        this.chatBannerEntity = chatBannerEntity;
    }

    public void setChatBannerEntityList(List<ChatBannerEntity> chatBannerEntityList) {
        this.chatBannerEntityList = chatBannerEntityList;
    }

    public void setChatBarHotLevelType(int chatBarHotLevelType) {
        this.chatBarHotLevelType = chatBarHotLevelType;
    }

    public void setChatBarMemberType(int chatBarMemberType) {
        this.chatBarMemberType = chatBarMemberType;
    }

    public void setChatBarSettingEntity(ChatBarSettingEntity chatBarSettingEntity) {
        this.chatBarSettingEntity = chatBarSettingEntity;
    }

    public void setChatBarShowType(int chatBarShowType) {
        this.chatBarShowType = chatBarShowType;
    }

    public void setChatOnlineFavorEntity(ChatOnlineFavorEntity chatOnlineFavorEntity) {
        this.chatOnlineFavorEntity = chatOnlineFavorEntity;
    }

    public void setCityKey(int cityKey) {
        this.cityKey = cityKey;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public void setCountryKey(int countryKey) {
        this.countryKey = countryKey;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    /**
     * Replaces the default of 1 as well as any value read from JSON.
     */
    public void setDateShow(int dateShow) {
        this.dateShow = dateShow;
    }

    public void setDatingPreferEntity(DatingPreferEntity datingPreferEntity) {
        this.datingPreferEntity = datingPreferEntity;
    }

    public void setEnableSAS(int enableSAS) {
        this.enableSAS = enableSAS;
    }

    public void setFeedCount(String feedCount) {
        this.feedCount = feedCount;
    }

    public void setFreeLikes(int freeLikes) {
        this.freeLikes = freeLikes;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderExpertType(int genderExpertType) {
        this.genderExpertType = genderExpertType;
    }

    public void setHomeTabPositionString(String homeTabPositionString) {
        this.homeTabPositionString = homeTabPositionString;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLikeDay(String likeDay) {
        this.likeDay = likeDay;
    }

    public void setLikeVip(int likeVip) {
        this.likeVip = likeVip;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMeet(String meet) {
        this.meet = meet;
    }

    public void setMeetSwitchType(int meetSwitchType) {
        this.meetSwitchType = meetSwitchType;
    }

    public void setMobileAuthType(int mobileAuthType) {
        this.mobileAuthType = mobileAuthType;
    }

    public void setNatureFilter(int natureFilter) {
        this.natureFilter = natureFilter;
    }

    public void setNearbyBlock(int nearbyBlock) {
        this.nearbyBlock = nearbyBlock;
    }

    public void setNearbyDist(int nearbyDist) {
        this.nearbyDist = nearbyDist;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNightFeedType(int nightFeedType) {
        this.nightFeedType = nightFeedType;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOpenMobileAuthType(int openMobileAuthType) {
        this.openMobileAuthType = openMobileAuthType;
    }

    public void setPalm_print_state(int palm_print_state) {
        this.palm_print_state = palm_print_state;
    }

    public void setPhotoAuthStatusEntity(AuthStatusEntity photoAuthStatusEntity) {
        this.photoAuthStatusEntity = photoAuthStatusEntity;
    }

    public void setPrivatePhotoEntity(PrivatePhotoEntity privatePhotoEntity) {
        this.privatePhotoEntity = privatePhotoEntity;
    }

    public void setProfileFinish(String profileFinish) {
        this.profileFinish = profileFinish;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public void setSasEntity(SasEntity sasEntity) {
        this.sasEntity = sasEntity;
    }

    public void setSettingSAS(int settingSAS) {
        this.settingSAS = settingSAS;
    }

    public void setSsv(int ssv) {
        this.ssv = ssv;
    }

    public void setSsvDay(String ssvDay) {
        this.ssvDay = ssvDay;
    }

    public void setSsvFreeLikeCount(int ssvFreeLikeCount) {
        this.ssvFreeLikeCount = ssvFreeLikeCount;
    }

    /**
     * The only place in this class that writes totalLikes, since Gson fills it by name, not by an
     * annotated key.
     */
    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public void setUser_show_file(int user_show_file) {
        this.user_show_file = user_show_file;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipDay(String vipDay) {
        this.vipDay = vipDay;
    }

    public void setVoteEvenEntity(VoteEvenEntity voteEvenEntity) {
        this.voteEvenEntity = voteEvenEntity;
    }

    public void setWineDrop(int wineDrop) {
        this.wineDrop = wineDrop;
    }

    public void setWineDropFree(int wineDropFree) {
        this.wineDropFree = wineDropFree;
    }

    /**
     * Updates only the paid count; wineDrop and wineDropFree keep their values.
     */
    public void setWineDropPaid(int wineDropPaid) {
        this.wineDropPaid = wineDropPaid;
    }

    public void setWineDropsSettingStatus(int wineDropsSettingStatus) {
        this.wineDropsSettingStatus = wineDropsSettingStatus;
    }

    public void setWineDropsShowType(int wineDropsShowType) {
        this.wineDropsShowType = wineDropsShowType;
    }
}
