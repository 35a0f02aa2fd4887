/*
 * Maps one element of a JSON array onto a flat bean that Gson fills by reflection, much like
 * LikeMeItemEntity but with its own key set, such as cover, visit and update fields and is_online
 * in place of online. Each field takes the value under its @SerializedName key. An absent key
 * leaves ints at 0, lat and lng at 0.0, and Strings and voteEntity at null. Accessors copy values
 * with no checks or conversion, and Serializable lets instances be written with Java object
 * streams.
 */
package com.torvivex.justdating.webservice.task.fan.entity;

import com.torvivex.justdating.webservice.task.card.entity.VoteEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Writing an instance with Java serialization also writes voteEntity, which works only while the
 * VoteEntity it holds is serializable or null.
 */
public class LookMeItemEntity implements Serializable {

    @SerializedName("age")
    private int age;
    @SerializedName("ageHide")
    private int ageHide;
    @SerializedName("authTAG")
    private int authTAG;
    @SerializedName("birthTAG")
    private int birthTAG;
    /**
     * blockData, coverData and coverDate hold strings exactly as the server sends them. Nothing
     * here parses them, so any structure or date format inside is the caller's concern.
     */
    @SerializedName("block_data")
    private String blockData;
    @SerializedName("blur")
    private int blur;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("cover_data")
    private String coverData;
    @SerializedName("cover_date")
    private String coverDate;
    @SerializedName("data_id")
    private String dataId;
    /**
     * Stored as text. A JSON number under "distance" is accepted too and kept as its string form,
     * so 2.5 becomes "2.5".
     */
    @SerializedName("distance")
    private String distance;
    @SerializedName("from")
    private String from;
    @SerializedName("gender")
    private String gender;
    /**
     * Read from "vipTAG", a key separate from "vip", so hideVipTAGType and vip are filled
     * independently.
     */
    @SerializedName("vipTAG")
    private int hideVipTAGType;
    @SerializedName("img")
    private String img;
    /**
     * The key is "is_online" here, while LikeMeItemEntity reads "online", so code copied between
     * the two beans must keep each key as it is.
     */
    @SerializedName("is_online")
    private int isOnline;
    /**
     * An absent key leaves lat and lng at 0.0, which is indistinguishable from real coordinates of
     * 0, 0.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("new_cover")
    private int newCover;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("no")
    private String no;
    /**
     * A String, not a boolean or int, so whatever marker the server sends is kept verbatim and
     * callers compare text.
     */
    @SerializedName("readed")
    private String readed;
    @SerializedName("signature")
    private String signature;
    @SerializedName("ssv")
    private int ssv;
    /**
     * Field uWish gets accessors getUWish and setUWish. Gson binds through the annotation, not
     * these names, so renaming them does not affect parsing.
     */
    @SerializedName("uWish")
    private String uWish;
    /**
     * updateD and updateDt come from separate keys, "update_d" and "update_dt", and each is kept
     * as an unparsed String.
     */
    @SerializedName("update_d")
    private String updateD;
    @SerializedName("update_dt")
    private String updateDt;
    @SerializedName("vip")
    private int vip;
    @SerializedName("visible")
    private int visible;
    /**
     * A count kept as a String, so arithmetic on it needs parsing. Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    @SerializedName("visit_num")
    private String visitNum;
    /**
     * Nested object from "vote_data". It is null when the key is missing or holds JSON null, so
     * check before use.
     */
    @SerializedName("vote_data")
    private VoteEntity voteEntity;
    @SerializedName("voteTAG")
    private int voteTAG;
    @SerializedName("want_to_date")
    private int wantToDate;
    @SerializedName("zone")
    private String zone;

    public int getAge() {
        return age;
    }

    public int getAgeHide() {
        return ageHide;
    }

    public int getAuthTAG() {
        return authTAG;
    }

    public int getBirthTAG() {
        return birthTAG;
    }

    public String getBlockData() {
        return blockData;
    }

    public int getBlur() {
        return blur;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCoverData() {
        return coverData;
    }

    public String getCoverDate() {
        return coverDate;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDistance() {
        return distance;
    }

    public String getFrom() {
        return from;
    }

    public String getGender() {
        return gender;
    }

    public int getHideVipTAGType() {
        return hideVipTAGType;
    }

    public String getImg() {
        return img;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getNewCover() {
        return newCover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNo() {
        return no;
    }

    public String getReaded() {
        return readed;
    }

    public String getSignature() {
        return signature;
    }

    public int getSsv() {
        return ssv;
    }

    public String getUWish() {
        return uWish;
    }

    public String getUpdateD() {
        return updateD;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public int getVip() {
        return vip;
    }

    public int getVisible() {
        return visible;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public VoteEntity getVoteEntity() {
        return voteEntity;
    }

    public int getVoteTAG() {
        return voteTAG;
    }

    public int getWantToDate() {
        return wantToDate;
    }

    public String getZone() {
        return zone;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeHide(int ageHide) {
        this.ageHide = ageHide;
    }

    public void setAuthTAG(int authTAG) {
        this.authTAG = authTAG;
    }

    public void setBirthTAG(int birthTAG) {
        this.birthTAG = birthTAG;
    }

    public void setBlockData(String blockData) {
        this.blockData = blockData;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverData(String coverData) {
        this.coverData = coverData;
    }

    public void setCoverDate(String coverDate) {
        this.coverDate = coverDate;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHideVipTAGType(int hideVipTAGType) {
        this.hideVipTAGType = hideVipTAGType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setNewCover(int newCover) {
        this.newCover = newCover;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSsv(int ssv) {
        this.ssv = ssv;
    }

    public void setUWish(String uWish) {
        this.uWish = uWish;
    }

    public void setUpdateD(String updateD) {
        this.updateD = updateD;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }

    public void setVoteEntity(VoteEntity voteEntity) {
        this.voteEntity = voteEntity;
    }

    public void setVoteTAG(int voteTAG) {
        this.voteTAG = voteTAG;
    }

    public void setWantToDate(int wantToDate) {
        this.wantToDate = wantToDate;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
