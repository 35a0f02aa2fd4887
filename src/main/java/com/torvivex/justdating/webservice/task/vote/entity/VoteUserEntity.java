/*
 * Describes one user in a vote event list as parsed by Gson, with every field bound to the JSON
 * key in its @SerializedName. Most values, including counts, age and dates, are kept as strings
 * exactly as sent, while voteCost and ageHide are ints; accessors do no parsing or checking.
 * VoteEventResponseEntity holds a list of these as its data, which VoteEventTask hands to its
 * listener.
 */
package com.torvivex.justdating.webservice.task.vote.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoteUserEntity implements Serializable {
    @SerializedName("uno")
    private String uno;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("pic")
    private String pic;

    @SerializedName("sort")
    private String sort;

    @SerializedName("gender")
    private String gender;

    /**
     * An int, so a missing key leaves 0 and a JSON value that is not an integer makes Gson's parse
     * of the whole response fail.
     */
    @SerializedName("vote_cost")
    private int voteCost;

    /**
     * A URL string per user; VoteTask requests whatever full URL it is given without adding a
     * host, so a value passed there from here must already be complete.
     */
    @SerializedName("vote_url")
    private String voteUrl;

    @SerializedName("vote_icon")
    private String voteIcon;

    /**
     * Both counts arrive as strings, so callers that compare or add them must parse them and
     * handle null or text that is not a number.
     */
    @SerializedName("vote_cnts")
    private String voteCounts;

    @SerializedName("fix_vote_cnts")
    private String fixVoteCounts;

    @SerializedName("age")
    private String age;

    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    /**
     * The key citySTR is mixed-case and must match the JSON exactly; it is read separately from
     * the city key above.
     */
    @SerializedName("citySTR")
    private String cityStr;

    @SerializedName("alive")
    private String alive;

    @SerializedName("reg_app")
    private String regApp;

    @SerializedName("app")
    private String app;

    @SerializedName("join_dt")
    private String joinDt;

    @SerializedName("up_dt")
    private String updateDt;

    /**
     * Mixed-case key ageHide; as an int it reads 0 when the key is absent.
     */
    @SerializedName("ageHide")
    private int ageHide;

    public String getAge() {
        return age;
    }

    public int getAgeHide() {
        return ageHide;
    }

    public String getAlive() {
        return alive;
    }

    public String getApp() {
        return app;
    }

    public String getCity() {
        return city;
    }

    public String getCityStr() {
        return cityStr;
    }

    public String getCountry() {
        return country;
    }

    public String getFixVoteCounts() {
        return fixVoteCounts;
    }

    public String getGender() {
        return gender;
    }

    public String getJoinDt() {
        return joinDt;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public String getRegApp() {
        return regApp;
    }

    public String getSort() {
        return sort;
    }

    public String getUno() {
        return uno;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public int getVoteCost() {
        return voteCost;
    }

    public String getVoteCounts() {
        return voteCounts;
    }

    public String getVoteIcon() {
        return voteIcon;
    }

    public String getVoteUrl() {
        return voteUrl;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeHide(int ageHide) {
        this.ageHide = ageHide;
    }

    public void setAlive(String alive) {
        this.alive = alive;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFixVoteCounts(String fixVoteCounts) {
        this.fixVoteCounts = fixVoteCounts;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setJoinDt(String joinDt) {
        this.joinDt = joinDt;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRegApp(String regApp) {
        this.regApp = regApp;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUno(String uno) {
        this.uno = uno;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public void setVoteCost(int voteCost) {
        this.voteCost = voteCost;
    }

    public void setVoteCounts(String voteCounts) {
        this.voteCounts = voteCounts;
    }

    public void setVoteIcon(String voteIcon) {
        this.voteIcon = voteIcon;
    }

    public void setVoteUrl(String voteUrl) {
        this.voteUrl = voteUrl;
    }
}
