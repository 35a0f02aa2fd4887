/*
 * Gson model of one user's profile record, kept as the values of HeartBeatEntity's ppl map. It
 * holds nickname, number, photo, album, age, sex, city and brief, many int tags and levels, and
 * two nested settings objects from other packages. Every member is a plain field with a getter and
 * setter and no initializer, so missing keys yield null for objects and lists and 0 for numbers.
 * The JSON keys mix snake_case, camelCase and TAG-suffixed names, and several field names differ
 * from their keys. So the @SerializedName values, not the field names, fix the wire format.
 */
package com.torvivex.justdating.webservice.task.heart.entity;

import com.torvivex.justdating.webservice.task.init.entity.ChatBarSettingEntity;
import com.torvivex.justdating.webservice.task.profile.entity.VoteDataEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of an instance also needs
 * ChatBarSettingEntity, VoteDataEntity and the runtime class of the album list to be serializable.
 */
public class PPL implements Serializable {

    /**
     * album is null when the key is absent, not an empty list, so check for null before iterating.
     */
    @SerializedName("album")
    private List<String> album;

    @SerializedName("astro")
    private String astro;

    @SerializedName("authTAG")
    private int authTAG;

    @SerializedName("birthTAG")
    private int birthTAG;

    /**
     * Read from "chat_online_setting" into a field named after its type, so the field can be
     * renamed only while the annotation keeps this key.
     */
    @SerializedName("chat_online_setting")
    private ChatBarSettingEntity chatBarSettingEntity;

    @SerializedName("chatHot")
    private int chatHot;

    /**
     * The key is the all-lowercase "icebreak", while the field and accessors use iceBreak.
     */
    @SerializedName("icebreak")
    private String iceBreak;

    /**
     * Filled from "chat_online_agent", the snake_case form of the key CallEventEntity reads as
     * "chatOnlineAgent"; here it is exposed as getIsAgent.
     */
    @SerializedName("chat_online_agent")
    private int isAgent;

    /**
     * is_online is an int, not a boolean, so payload values other than 0 and 1 are kept as given.
     */
    @SerializedName("is_online")
    private int isOnline;

    @SerializedName("new_cover")
    private int newCover;

    @SerializedName("role")
    private int role;

    @SerializedName("role_icon")
    private String roleIcon;

    @SerializedName("ssv_level")
    private int ssvLevel;

    @SerializedName("title_frame_round")
    private String titleFrameRound;

    @SerializedName("user_age")
    private int userAge;

    @SerializedName("user_brief")
    private String userBrief;

    @SerializedName("user_city")
    private String userCity;

    @SerializedName("user_nickname")
    private String userNickname;

    @SerializedName("user_no")
    private String userNo;

    @SerializedName("user_photo")
    private String userPhoto;

    /**
     * userSex is kept as a String, unlike the numeric flags around it.
     */
    @SerializedName("user_sex")
    private String userSex;

    /**
     * A long, like the ts fields elsewhere, so values beyond the int range still deserialize.
     */
    @SerializedName("vip_initial_ts")
    private long vipInitialTs;

    @SerializedName("vip_level")
    private int vipLevel;

    @SerializedName("vipTAG")
    private int vipTAG;

    /**
     * Read from "vote_data" into a VoteDataEntity from the profile package; it is null when the
     * key is absent.
     */
    @SerializedName("vote_data")
    private VoteDataEntity voteDataEntity;

    @SerializedName("voteTAG")
    private int voteTAG;

    @SerializedName("want_to_date")
    private String wantToDate;

    public List<String> getAlbum() {
        return album;
    }

    public String getAstro() {
        return astro;
    }

    public int getAuthTAG() {
        return authTAG;
    }

    public int getBirthTAG() {
        return birthTAG;
    }

    public ChatBarSettingEntity getChatBarSettingEntity() {
        return chatBarSettingEntity;
    }

    public int getChatHot() {
        return chatHot;
    }

    public String getIceBreak() {
        return iceBreak;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getNewCover() {
        return newCover;
    }

    public int getRole() {
        return role;
    }

    public String getRoleIcon() {
        return roleIcon;
    }

    public int getSsvLevel() {
        return ssvLevel;
    }

    public String getTitleFrameRound() {
        return titleFrameRound;
    }

    public int getUserAge() {
        return userAge;
    }

    public String getUserBrief() {
        return userBrief;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserSex() {
        return userSex;
    }

    public long getVipInitialTs() {
        return vipInitialTs;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getVipTAG() {
        return vipTAG;
    }

    public VoteDataEntity getVoteDataEntity() {
        return voteDataEntity;
    }

    public int getVoteTAG() {
        return voteTAG;
    }

    public String getWantToDate() {
        return wantToDate;
    }

    public void setAlbum(List<String> album) {
        this.album = album;
    }

    public void setAstro(String astro) {
        this.astro = astro;
    }

    public void setAuthTAG(int authTAG) {
        this.authTAG = authTAG;
    }

    public void setBirthTAG(int birthTAG) {
        this.birthTAG = birthTAG;
    }

    public void setChatBarSettingEntity(ChatBarSettingEntity chatBarSettingEntity) {
        this.chatBarSettingEntity = chatBarSettingEntity;
    }

    public void setChatHot(int chatHot) {
        this.chatHot = chatHot;
    }

    public void setIceBreak(String iceBreak) {
        this.iceBreak = iceBreak;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setNewCover(int newCover) {
        this.newCover = newCover;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoleIcon(String roleIcon) {
        this.roleIcon = roleIcon;
    }

    public void setSsvLevel(int ssvLevel) {
        this.ssvLevel = ssvLevel;
    }

    public void setTitleFrameRound(String titleFrameRound) {
        this.titleFrameRound = titleFrameRound;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserBrief(String userBrief) {
        this.userBrief = userBrief;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setVipInitialTs(long vipInitialTs) {
        this.vipInitialTs = vipInitialTs;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipTAG(int vipTAG) {
        this.vipTAG = vipTAG;
    }

    public void setVoteDataEntity(VoteDataEntity voteDataEntity) {
        this.voteDataEntity = voteDataEntity;
    }

    public void setVoteTAG(int voteTAG) {
        this.voteTAG = voteTAG;
    }

    public void setWantToDate(String wantToDate) {
        this.wantToDate = wantToDate;
    }

}
