/*
 * Holds one dating post as deserialized by Gson for the list tasks and for the current user's own
 * post. Nearly every member is a plain field with a getter and setter, and the @SerializedName
 * keys often differ from the Java names. Many attributes come in pairs of a raw value and a
 * display string, such as type and type_str, people and people_str, or pay and pay_str. Applicants
 * are nested as a list of ApplyDatingItemEntity under "applyUsers". getDistance is the only
 * accessor with logic: it normalizes the stored distance string before returning it.
 */
package com.torvivex.justdating.webservice.task.dating.entity;

import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DatingItemEntity implements Serializable {
    @SerializedName("top")
    private int top;

    @SerializedName("hot_date")
    private int hotDating;

    @SerializedName("nature")
    private int nature;

    /**
     * msg_id is the post's own id, while the "no" key below holds the poster's member id; the two
     * are different values.
     */
    @SerializedName("msg_id")
    private String datingId;

    @SerializedName("no")
    private String memberId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("vip")
    private int vip;

    @SerializedName("img")
    private String photoUrl;

    @SerializedName("img_big")
    private String photoBigUrl;

    @SerializedName("city")
    private String city;

    /**
     * Three area levels each arrive as an int code plus a string value (area/area_c,
     * area2/area2_c, area3/area3_c), separate from the plain city string above.
     */
    @SerializedName("area")
    private int cityCode;

    @SerializedName("area_c")
    private String cityValue;

    @SerializedName("area2")
    private int city2Code;

    @SerializedName("area2_c")
    private String city2Value;

    @SerializedName("area3")
    private int city3Code;

    @SerializedName("area3_c")
    private String city3Value;

    @SerializedName("gender")
    private String gender;

    @SerializedName("relation")
    private int relation;

    /**
     * type holds the numeric value and type_str the matching display text; both are stored as
     * received and nothing here keeps them in step.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("type_str")
    private String typeString;

    @SerializedName("brief")
    private String brief;

    @SerializedName("title")
    private String title;

    @SerializedName("people")
    private int people;

    @SerializedName("people_str")
    private String peopleString;

    @SerializedName("player")
    private int player;

    @SerializedName("player_str")
    private String playerString;

    /**
     * time is mapped to datingTime and kept as a raw string, separate from the time_str display
     * text.
     */
    @SerializedName("time")
    private String datingTime;

    @SerializedName("time_str")
    private String timeString;

    @SerializedName("pay")
    private int datingPay;

    @SerializedName("pay_str")
    private String payString;

    /**
     * budget, budget_type and budget_c are all kept as strings, so any numeric use has to parse
     * them.
     */
    @SerializedName("budget")
    private String budget;

    @SerializedName("budget_type")
    private String budgetType;

    @SerializedName("budget_c")
    private String budgetCost;

    @SerializedName("astro")
    private String astro;

    /**
     * The distance is stored as the raw server string; normalization happens only when
     * getDistance() is called.
     */
    @SerializedName("distance")
    private String distance;

    @SerializedName("popular")
    private int popular;

    @SerializedName("nearby")
    private int nearby;

    @SerializedName("msg")
    private String message;

    @SerializedName("slice_msg")
    private String sliceMessage;

    /**
     * ts is a long, unlike the show_date string further down.
     */
    @SerializedName("ts")
    private long ts;

    @SerializedName("watched")
    private int watched;
    /**
     * The JSON keys apply_flag and apply_can map to datingFlag and datingStatus, so searching for
     * the key names will not find these fields.
     */
    @SerializedName("apply_flag")
    private int datingFlag;
    @SerializedName("apply_can")
    private int datingStatus;

    /**
     * Because the boolean is named isOnline, its accessors are isOnline() and setOnline(), not
     * getIsOnline().
     */
    @SerializedName("is_online")
    private boolean isOnline;

    @SerializedName("ageHide")
    private int ageHide;

    @SerializedName("authTAG")
    private int authTAG;

    /**
     * If the response has no "applyUsers" key, Gson leaves this list null, so callers must handle
     * null as well as an empty list.
     */
    @SerializedName("applyUsers")
    private List<ApplyDatingItemEntity> applyDatingItemEntityList;

    @SerializedName("age")
    private int age;

    /**
     * show_date is mapped to postTime here, but to applyTime in ApplyDatingItemEntity.
     */
    @SerializedName("show_date")
    private String postTime;

    @SerializedName("signature")
    private String signature;

    /**
     * The JSON key apply_cost is stored as needLikes.
     */
    @SerializedName("apply_cost")
    private int needLikes;

    /**
     * create_ts is a long here, while ApplyDatingItemEntity keeps the same key as a String.
     */
    @SerializedName("create_ts")
    private long createTs;

    public boolean isOnline() {
        return isOnline;
    }

    public int getAge() {
        return age;
    }

    public int getAuthTAG() {
        return authTAG;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getSignature() {
        return signature;
    }

    public List<ApplyDatingItemEntity> getApplyDatingItemEntityList() {
        return applyDatingItemEntityList;
    }

    public int getNeedLikes() {
        return needLikes;
    }

    public int getDatingFlag() {
        return datingFlag;
    }

    public int getDatingStatus() {
        return datingStatus;
    }

    public int getAgeHide() {
        return ageHide;
    }

    public long getCreateTs() {
        return createTs;
    }

    public int getTop() {
        return top;
    }

    public int getHotDating() {
        return hotDating;
    }

    public int getNature() {
        return nature;
    }

    public String getDatingId() {
        return datingId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getVip() {
        return vip;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPhotoBigUrl() {
        return photoBigUrl;
    }

    public String getCity() {
        return city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityValue() {
        return cityValue;
    }

    public int getCity2Code() {
        return city2Code;
    }

    public String getCity2Value() {
        return city2Value;
    }

    public int getCity3Code() {
        return city3Code;
    }

    public String getCity3Value() {
        return city3Value;
    }

    public String getGender() {
        return gender;
    }

    public int getRelation() {
        return relation;
    }

    public int getType() {
        return type;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getBrief() {
        return brief;
    }

    public String getTitle() {
        return title;
    }

    public int getPeople() {
        return people;
    }

    public String getPeopleString() {
        return peopleString;
    }

    public int getPlayer() {
        return player;
    }

    public String getPlayerString() {
        return playerString;
    }

    public String getDatingTime() {
        return datingTime;
    }

    public String getTimeString() {
        return timeString;
    }

    public int getDatingPay() {
        return datingPay;
    }

    public String getPayString() {
        return payString;
    }

    public String getBudget() {
        return budget;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public String getBudgetCost() {
        return budgetCost;
    }

    public String getAstro() {
        return astro;
    }

    /**
     * The stored string is returned unchanged when it parses above 0.01; otherwise "0.01" is
     * returned. Text that StringUtils.isNumeric rejects is treated as 99 and is therefore also
     * returned as-is. For example, "3.50" returns "3.50" (not reformatted), "0" returns "0.01",
     * and "0.01" itself fails the strict greater-than test but still yields "0.01". The float is
     * promoted to double for the comparison, so 0.01f lands just below 0.01 and also takes the
     * else branch.
     */
    public String getDistance() {
        float distanceFloat = StringUtils.isNumeric(distance)?Float.parseFloat(distance):99f;
        if(distanceFloat>0.01) {
            return distance;
        } else {
            return "0.01";
        }
    }

    public int getPopular() {
        return popular;
    }

    public int getNearby() {
        return nearby;
    }

    public String getMessage() {
        return message;
    }

    public String getSliceMessage() {
        return sliceMessage;
    }

    public long getTs() {
        return ts;
    }

    public int getWatched() {
        return watched;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setHotDating(int hotDating) {
        this.hotDating = hotDating;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public void setDatingId(String datingId) {
        this.datingId = datingId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotoBigUrl(String photoBigUrl) {
        this.photoBigUrl = photoBigUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public void setCity2Code(int city2Code) {
        this.city2Code = city2Code;
    }

    public void setCity2Value(String city2Value) {
        this.city2Value = city2Value;
    }

    public void setCity3Code(int city3Code) {
        this.city3Code = city3Code;
    }

    public void setCity3Value(String city3Value) {
        this.city3Value = city3Value;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public void setPeopleString(String peopleString) {
        this.peopleString = peopleString;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public void setPlayerString(String playerString) {
        this.playerString = playerString;
    }

    public void setDatingTime(String datingTime) {
        this.datingTime = datingTime;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public void setDatingPay(int datingPay) {
        this.datingPay = datingPay;
    }

    public void setPayString(String payString) {
        this.payString = payString;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setBudgetType(String budgetType) {
        this.budgetType = budgetType;
    }

    public void setBudgetCost(String budgetCost) {
        this.budgetCost = budgetCost;
    }

    public void setAstro(String astro) {
        this.astro = astro;
    }

    /**
     * The setter stores the value without checking it; getDistance() applies the 0.01 floor again
     * on every read.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPopular(int popular) {
        this.popular = popular;
    }

    public void setNearby(int nearby) {
        this.nearby = nearby;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSliceMessage(String sliceMessage) {
        this.sliceMessage = sliceMessage;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setWatched(int watched) {
        this.watched = watched;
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

    /**
     * The list reference is stored as given, so changes the caller later makes to that list show
     * up through this entity.
     */
    public void setApplyDatingItemEntityList(List<ApplyDatingItemEntity> applyDatingItemEntityList) {
        this.applyDatingItemEntityList = applyDatingItemEntityList;
    }

    /**
     * Pairs with isOnline() above to match the boolean field's naming.
     */
    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setNeedLikes(int needLikes) {
        this.needLikes = needLikes;
    }

    public void setDatingFlag(int datingFlag) {
        this.datingFlag = datingFlag;
    }

    /**
     * Takes a long to match the numeric create_ts mapping on this class.
     */
    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public void setDatingStatus(int datingStatus) {
        this.datingStatus = datingStatus;
    }
}
