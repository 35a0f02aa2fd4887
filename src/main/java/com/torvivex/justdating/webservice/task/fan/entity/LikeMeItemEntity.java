/*
 * Maps one element of a JSON array onto a flat bean that Gson fills by reflection. Each annotated
 * field receives the value under the key named in its @SerializedName. A key absent from the
 * payload leaves the field at its Java default: 0 for the int fields, 0.0 for lat and lng, and
 * null for the String fields and voteEntity. The accessors copy values in and out with no checks
 * or conversion, so any validation falls to callers. Serializable lets whole instances be written
 * with Java object streams.
 */
package com.torvivex.justdating.webservice.task.fan.entity;

import com.torvivex.justdating.webservice.task.card.entity.VoteEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes voteEntity, so it succeeds only while the
 * VoteEntity object it holds is itself serializable; a null voteEntity writes without trouble.
 */
public class LikeMeItemEntity implements Serializable {

    @SerializedName("age")
    private int age;
    @SerializedName("ageHide")
    private int ageHide;
    @SerializedName("astro")
    private String astro;
    @SerializedName("authTAG")
    private int authTAG;
    @SerializedName("birthTAG")
    private int birthTAG;
    @SerializedName("blur")
    private int blur;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    /**
     * The JSON keys are the contract with the server. Renaming a Java field is harmless, but
     * editing an annotation string makes Gson stop filling that field, which then silently stays
     * at its default.
     */
    @SerializedName("data_id")
    private String dataId;
    @SerializedName("datetime")
    private String datetime;
    /**
     * Kept as text rather than a number. Gson also reads a JSON number into a String field, so a
     * value such as 2.5 arrives as "2.5" and any arithmetic needs parsing first.
     */
    @SerializedName("distance")
    private String distance;
    @SerializedName("from")
    private String from;
    @SerializedName("gender")
    private String gender;
    private boolean isAnimation;
    /**
     * Filled from "vipTAG", a key distinct from the "vip" key that feeds the vip field, so the two
     * values come in separately and can differ.
     */
    @SerializedName("vipTAG")
    private int hideVipTAGType;
    @SerializedName("img")
    private String img;
    /**
     * Because an absent key leaves lat and lng at 0.0, a missing position cannot be told apart
     * from real coordinates of 0, 0.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("new_cover")
    private int newCover;
    /**
     * Named newTag because new is a reserved word in Java and cannot be a field name; the
     * annotation still binds it to the "new" key.
     */
    @SerializedName("new")
    private int newTag;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("no")
    private String no;
    @SerializedName("online")
    private int online;
    @SerializedName("role")
    private String role;
    @SerializedName("show")
    private String show;
    @SerializedName("signature")
    private String signature;
    @SerializedName("ssv")
    private int ssv;
    @SerializedName("timesticker")
    private String timesticker;
    @SerializedName("vip")
    private int vip;
    /**
     * Parsed by Gson as a nested object under "vote_data". It is null when the key is missing or
     * holds JSON null, so callers must check before using it.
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

    public String getAstro() {
        return astro;
    }

    public int getAuthTAG() {
        return authTAG;
    }

    public int getBirthTAG() {
        return birthTAG;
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

    public String getDataId() {
        return dataId;
    }

    public String getDatetime() {
        return datetime;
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

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getNewCover() {
        return newCover;
    }

    public int getNewTag() {
        return newTag;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNo() {
        return no;
    }

    public int getOnline() {
        return online;
    }

    public String getRole() {
        return role;
    }

    public String getShow() {
        return show;
    }

    public String getSignature() {
        return signature;
    }

    public int getSsv() {
        return ssv;
    }

    public String getTimesticker() {
        return timesticker;
    }

    public int getVip() {
        return vip;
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

    /**
     * Named in the JavaBeans style for a boolean property and paired with setAnimation, so bean
     * tools see a property called animation.
     */
    public boolean isAnimation() {
        return isAnimation;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeHide(int ageHide) {
        this.ageHide = ageHide;
    }

    public void setAnimation(boolean animation) {
        isAnimation = animation;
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

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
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

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setNewCover(int newCover) {
        this.newCover = newCover;
    }

    public void setNewTag(int newTag) {
        this.newTag = newTag;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSsv(int ssv) {
        this.ssv = ssv;
    }

    public void setTimesticker(String timesticker) {
        this.timesticker = timesticker;
    }

    public void setVip(int vip) {
        this.vip = vip;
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
