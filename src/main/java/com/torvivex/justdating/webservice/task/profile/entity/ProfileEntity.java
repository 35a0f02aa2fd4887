/*
 * Holds one user's profile record as a flat set of values that Gson fills from a JSON object, or
 * writes back to one. Each field is bound to its key by @SerializedName rather than by its Java
 * name. Gson reads and writes the fields directly through reflection, so the getters and setters
 * are plain pass-throughs for the rest of the app and take no part in parsing. Scalars are ints
 * and Strings, repeated values are Lists, and several keys hold nested entity objects that Gson
 * builds by the same rules. No method validates, converts or derives anything, so each value comes
 * out exactly as the JSON or a setter put it in.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so Gson creates instances through the implicit no-argument one. Any key
 * absent from the JSON leaves its field at the Java default: 0 for an int, and null for a String,
 * List or nested entity. For example, a payload without "age" yields getAge() == 0, the same as an
 * explicit 0. With no serialVersionUID declared, Java serialization derives one from the class's
 * shape, so adding or removing a member changes it.
 */
public class ProfileEntity implements Serializable {

  @SerializedName("age")
  private int age;

  @SerializedName("ageHide")
  private int ageHide;

  @SerializedName("ageModify")
  private int ageModify;

  /**
   * Key and field name differ here: the JSON key "ai_brief_use" fills aiBriefType, so searching a
   * payload for the Java name finds nothing.
   */
  @SerializedName("ai_brief_use")
  private int aiBriefType;

  @SerializedName("astro")
  private String astro;

  /**
   * astro and astroC come from two separate keys, "astro" and "astro_c", and no code here derives
   * one from the other. The same holds for the other pairs with a C suffix, such as city, figure,
   * marriage, race and zone.
   */
  @SerializedName("astro_c")
  private String astroC;

  /**
   * Three related keys map to fields with different names: "voice_brief" to audioPath,
   * "voice_brief_sec" to audioSec and "voice_brief_url" to audioUrl. A payload with
   * "voice_brief_sec": 15 gives getAudioSec() 15; with the key absent it gives 0.
   */
  @SerializedName("voice_brief")
  private String audioPath;

  @SerializedName("voice_brief_sec")
  private int audioSec;

  @SerializedName("voice_brief_url")
  private String audioUrl;

  /**
   * Gson builds this nested Authentication from the JSON object under "authentication", using that
   * type's own annotations. The field stays null when the key is missing or null.
   */
  @SerializedName("authentication")
  private Authentication authentication;

  @SerializedName("bidding_likes")
  private int biddingLikes;

  @SerializedName("birth")
  private String birth;

  @SerializedName("birthTAG")
  private int birthTAG;

  @SerializedName("block")
  private int block;

  @SerializedName("brief")
  private String brief;

  /**
   * The Java name ends in Entity while the key is "chat_online_favor". Likewise "date_pref",
   * "JustFans", "mbti_show" and "vote_data" below each fill a field whose name does not match the
   * key.
   */
  @SerializedName("chat_online_favor")
  private ChatOnlineFavorEntity chatOnlineFavorEntity;

  @SerializedName("chat_status")
  private int chatStatus;

  /**
   * Each List field receives a new list that Gson builds from a JSON array. An empty array gives
   * an empty list, while a missing key leaves the field null, so callers must tell the two apart.
   */
  @SerializedName("chatTopic")
  private List<Integer> chatTopic;

  @SerializedName("chatTopic_show")
  private String chatTopicShow;

  @SerializedName("chatTopic_txt")
  private List<String> chatTopicText;

  @SerializedName("city")
  private String city;

  @SerializedName("city_c")
  private String cityC;

  @SerializedName("country")
  private String country;

  @SerializedName("cover")
  private int cover;

  @SerializedName("date_day")
  private String dateDay;

  @SerializedName("date_pref")
  private DatingPreferEntity datingPreferEntity;

  @SerializedName("def_brief")
  private int defBrief;

  @SerializedName("def_signature")
  private int defSignature;

  /**
   * distance is a String, so a JSON number arrives as its text. No numeric parsing or unit
   * handling happens in this class.
   */
  @SerializedName("distance")
  private String distance;

  /**
   * feedAlbumList and feedAlbumOpenList come from separate arrays, and nothing in this class
   * relates their lengths or positions.
   */
  @SerializedName("feed_album")
  private List<String> feedAlbumList;

  @SerializedName("feed_album_open")
  private List<Integer> feedAlbumOpenList;

  @SerializedName("figure")
  private String figure;

  @SerializedName("figure_c")
  private String figureC;

  @SerializedName("free_likes")
  private int freeLikes;

  @SerializedName("gender")
  private String gender;

  /**
   * height and weight are Strings, so a JSON value of 170 is read as the text "170". Callers that
   * need a number must parse it themselves.
   */
  @SerializedName("height")
  private String height;

  /**
   * The key "vipTAG" fills hideVipTAGType, not a field named vipTAG; keep this mismatch in mind
   * when tracing the value through JSON.
   */
  @SerializedName("vipTAG")
  private int hideVipTAGType;

  @SerializedName("icebreak")
  private String iceBreak;

  @SerializedName("instagram")
  private String instagram;

  @SerializedName("instagram_auth")
  private int instagramAuth;

  @SerializedName("interested")
  private String interested;

  @SerializedName("invite_button")
  private String inviteButton;

  @SerializedName("invite_click")
  private String inviteClick;

  @SerializedName("ipoint")
  private int ipoint;

  @SerializedName("is_black")
  private int isBlack;

  @SerializedName("is_marriage")
  private int isMarriage;

  @SerializedName("is_online")
  private int isOnline;

  @SerializedName("job")
  private String job;

  /**
   * The key "JustFans" starts with a capital letter, unlike most keys here. Gson matches keys
   * exactly, so a payload using "justFans" would leave this field null.
   */
  @SerializedName("JustFans")
  private JustFansEntity justFansEntity;

  @SerializedName("last_login")
  private String lastLogin;

  @SerializedName("like_day")
  private String likeDay;

  @SerializedName("like_level")
  private int likeLevel;

  @SerializedName("likes")
  private int likes;

  @SerializedName("marriage")
  private String marriage;

  @SerializedName("marriage_c")
  private String marriageC;

  @SerializedName("match")
  private int match;

  @SerializedName("mbti_type")
  private String mbtiType;

  @SerializedName("mbti_show")
  private MbtiTypeItemEntity mbtiTypeItemEntity;

  @SerializedName("meet_day")
  private String meetDay;

  @SerializedName("monthly_free_likes")
  private int monthlyFreeLikes;

  @SerializedName("nature")
  private int nature;

  @SerializedName("new_cover")
  private int newCover;

  @SerializedName("nickname")
  private String nickname;

  @SerializedName("nicknameModify")
  private int nicknameModify;

  @SerializedName("no")
  private String no;

  /**
   * The keys "photo", "photo_i", "photo_open", "photo_open_i", "photo_ori" and "photo_s" fill six
   * independent lists. This class does not check that their sizes or orders agree.
   */
  @SerializedName("photo")
  private List<String> photo;

  @SerializedName("photo_auth")
  private int photoAuth;

  @SerializedName("photo_i")
  private List<String> photoI;

  /**
   * The declared element type tells Gson to build each array item as a ProfileMediaItemEntity;
   * postAlbumList below works the same way with PostAlbumItemEntity.
   */
  @SerializedName("photo_media")
  private List<ProfileMediaItemEntity> photoMediaList;

  @SerializedName("photo_open")
  private List<Integer> photoOpen;

  @SerializedName("photo_open_i")
  private List<String> photoOpenI;

  @SerializedName("photo_ori")
  private List<String> photoOriginalList;

  @SerializedName("photo_s")
  private List<String> photoS;

  @SerializedName("post_album")
  private List<PostAlbumItemEntity> postAlbumList;

  @SerializedName("profileFinish")
  private String profileFinish;

  @SerializedName("race")
  private String race;

  @SerializedName("race_c")
  private String raceC;

  @SerializedName("regular_free_likes")
  private int regularFreeLikes;

  /**
   * The key is lowercase "s" while the field is the single capital S; its getter and setter are
   * getS and setS.
   */
  @SerializedName("s")
  private int S;

  @SerializedName("signature")
  private String signature;

  /**
   * ssv, ssvDay and ssvFreeLikes are public, so code can assign them directly as well as through
   * the setters. Because the setters only assign, both routes have the same effect.
   */
  @SerializedName("ssv")
  public int ssv;

  @SerializedName("ssv_day")
  public String ssvDay;

  @SerializedName("ssv_free_likes")
  public int ssvFreeLikes;

  /**
   * userLastLoginDate and lastLogin come from the distinct keys "user_last_login_date" and
   * "last_login". Both are stored separately as unparsed strings.
   */
  @SerializedName("user_last_login_date")
  private String userLastLoginDate;

  @SerializedName("user_logintime_viewable")
  private String userLogintimeViewable;

  @SerializedName("vip")
  private int vip;

  @SerializedName("vip_day")
  private String vipDay;

  @SerializedName("vote_data")
  private VoteDataEntity voteDataEntity;

  @SerializedName("voteTAG")
  private int voteTAG;

  @SerializedName("want_to_date")
  private int wantToDate;

  @SerializedName("want_to_date_id")
  private String wantToDateId;

  @SerializedName("want_to_date_msg")
  private String wantToDateMsg;

  @SerializedName("want_to_date_pay")
  private String wantToDatePay;

  @SerializedName("want_to_date_post_dt")
  private String wantToDatePostDate;

  @SerializedName("want_to_date_time")
  private String wantToDateTime;

  @SerializedName("want_to_date_type")
  private String wantToDateType;

  @SerializedName("weight")
  private String weight;

  /**
   * The key "winedrop_ratio" fills wineDropRatio, with a capital D, while the other winedrop
   * fields keep a lowercase d. Each getter and setter follows its own field's spelling.
   */
  @SerializedName("winedrop_ratio")
  private int wineDropRatio;

  @SerializedName("winedrop")
  private int winedrop;

  @SerializedName("winedrop_free")
  private int winedropFree;

  @SerializedName("winedrop_paid")
  private int winedropPaid;

  @SerializedName("wish")
  private List<Integer> wish;

  @SerializedName("wish_c")
  private List<String> wishC;

  @SerializedName("zone")
  private String zone;

  @SerializedName("zone_c")
  private String zoneC;

  /**
   * @return The age
   */
  public int getAge() {
    return age;
  }

  /**
   * @return The ageHide
   */
  public int getAgeHide() {
    return ageHide;
  }

  /**
   * @return The ageModify
   */
  public int getAgeModify() {
    return ageModify;
  }

  /**
   * Returns the value Gson read from "ai_brief_use", or 0 when that key was absent.
   */
  public int getAiBriefType() {
    return aiBriefType;
  }

  /**
   * @return The astro
   */
  public String getAstro() {
    return astro;
  }

  /**
   * @return The astroC
   */
  public String getAstroC() {
    return astroC;
  }

  public String getAudioPath() {
    return audioPath;
  }

  public int getAudioSec() {
    return audioSec;
  }

  public String getAudioUrl() {
    return audioUrl;
  }

  /**
   * May return null when the payload had no "authentication" object, so check before
   * dereferencing; every nested-entity getter here behaves the same way.
   */
  public Authentication getAuthentication() {
    return authentication;
  }

  /**
   * @return The biddingLikes
   */
  public int getBiddingLikes() {
    return biddingLikes;
  }

  public String getBirth() {
    return birth;
  }

  public int getBirthTAG() {
    return birthTAG;
  }

  public int getBlock() {
    return block;
  }

  public String getBrief() {
    return brief;
  }

  public ChatOnlineFavorEntity getChatOnlineFavorEntity() {
    return chatOnlineFavorEntity;
  }

  public int getChatStatus() {
    return chatStatus;
  }

  /**
   * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
   * what this entity holds. The same holds for every List getter here.
   */
  public List<Integer> getChatTopic() {
    return chatTopic;
  }

  public String getChatTopicShow() {
    return chatTopicShow;
  }

  public List<String> getChatTopicText() {
    return chatTopicText;
  }

  public String getCity() {
    return city;
  }

  /**
   * @return The cityC
   */
  public String getCityC() {
    return cityC;
  }

  public String getCountry() {
    return country;
  }

  public int getCover() {
    return cover;
  }

  public String getDateDay() {
    return dateDay;
  }

  public DatingPreferEntity getDatingPreferEntity() {
    // Returns whatever Gson built from "date_pref", or null when that key was absent.
    return datingPreferEntity;
  }

  public int getDefBrief() {
    return defBrief;
  }

  public int getDefSignature() {
    return defSignature;
  }

  public String getDistance() {
    return distance;
  }

  /**
   * @return The feedAlbum
   */
  public List<String> getFeedAlbumList() {
    return feedAlbumList;
  }

  /**
   * Elements are boxed Integers. A JSON null inside the array becomes a null element, which throws
   * NullPointerException if a caller unboxes it to int.
   */
  public List<Integer> getFeedAlbumOpenList() {
    return feedAlbumOpenList;
  }

  public String getFigure() {
    return figure;
  }

  public String getFigureC() {
    return figureC;
  }

  public int getFreeLikes() {
    return freeLikes;
  }

  public String getGender() {
    return gender;
  }

  /**
   * @return The height
   */
  public String getHeight() {
    return height;
  }

  public int getHideVipTAGType() {
    return hideVipTAGType;
  }

  public String getIceBreak() {
    return iceBreak;
  }

  public String getInstagram() {
    return instagram;
  }

  public int getInstagramAuth() {
    return instagramAuth;
  }

  public String getInterested() {
    return interested;
  }

  public String getInviteButton() {
    return inviteButton;
  }

  public String getInviteClick() {
    return inviteClick;
  }

  public int getIpoint() {
    return ipoint;
  }

  public int getIsBlack() {
    return isBlack;
  }

  public int getIsMarriage() {
    return isMarriage;
  }

  public int getIsOnline() {
    return isOnline;
  }

  public String getJob() {
    return job;
  }

  public JustFansEntity getJustFansEntity() {
    return justFansEntity;
  }

  public String getLastLogin() {
    return lastLogin;
  }

  public String getLikeDay() {
    return likeDay;
  }

  public int getLikeLevel() {
    return likeLevel;
  }

  public int getLikes() {
    return likes;
  }

  public String getMarriage() {
    return marriage;
  }

  /**
   * @return The marriageC
   */
  public String getMarriageC() {
    return marriageC;
  }

  public int getMatch() {
    return match;
  }

  public String getMbtiType() {
    return mbtiType;
  }

  public MbtiTypeItemEntity getMbtiTypeItemEntity() {
    return mbtiTypeItemEntity;
  }

  public String getMeetDay() {
    return meetDay;
  }

  public int getMonthlyFreeLikes() {
    return monthlyFreeLikes;
  }

  public int getNature() {
    return nature;
  }

  public int getNewCover() {
    return newCover;
  }

  public String getNickname() {
    return nickname;
  }

  public int getNicknameModify() {
    return nicknameModify;
  }

  public String getNo() {
    // Returns the raw string from key "no", or null if absent.
    return no;
  }

  /**
   * @return The photo
   */
  public List<String> getPhoto() {
    return photo;
  }

  public int getPhotoAuth() {
    return photoAuth;
  }

  /**
   * @return The photoI
   */
  public List<String> getPhotoI() {
    return photoI;
  }

  public List<ProfileMediaItemEntity> getPhotoMediaList() {
    return photoMediaList;
  }

  public List<Integer> getPhotoOpen() {
    return photoOpen;
  }

  public List<String> getPhotoOpenI() {
    return photoOpenI;
  }

  public List<String> getPhotoOriginalList() {
    return photoOriginalList;
  }

  public List<String> getPhotoS() {
    return photoS;
  }

  public List<PostAlbumItemEntity> getPostAlbumList() {
    return postAlbumList;
  }

  public String getProfileFinish() {
    return profileFinish;
  }

  /**
   * @return The race
   */
  public String getRace() {
    return race;
  }

  /**
   * @return The raceC
   */
  public String getRaceC() {
    return raceC;
  }

  public int getRegularFreeLikes() {
    return regularFreeLikes;
  }

  /**
   * @return The S
   */
  public int getS() {
    // Returns the int from key "s", or 0 when the key was absent.
    return S;
  }

  /**
   * @return The signature
   */
  public String getSignature() {
    return signature;
  }

  public int getSsv() {
    // Reading the public field ssv directly gives the same value.
    return ssv;
  }

  public String getSsvDay() {
    return ssvDay;
  }

  public int getSsvFreeLikes() {
    return ssvFreeLikes;
  }

  public String getUserLastLoginDate() {
    // The this qualifier changes nothing here; the field is returned as stored, like every other
    // getter.
    return this.userLastLoginDate;
  }

  public String getUserLogintimeViewable() {
    return userLogintimeViewable;
  }

  /**
   * @return The vip
   */
  public int getVip() {
    return vip;
  }

  public String getVipDay() {
    return vipDay;
  }

  public VoteDataEntity getVoteDataEntity() {
    return voteDataEntity;
  }

  public int getVoteTAG() {
    return voteTAG;
  }

  /**
   * @return The want_to_date
   */
  public int getWantToDate() {
    return wantToDate;
  }

  /**
   * @return The want_to_date_id
   */
  public String getWantToDateId() {
    return wantToDateId;
  }

  /**
   * @return The want_to_date_msg
   */
  public String getWantToDateMsg() {
    return wantToDateMsg;
  }

  /**
   * @return The wantToDatePay
   */
  public String getWantToDatePay() {
    return wantToDatePay;
  }

  /**
   * @return The wantToDatePostDate
   */
  public String getWantToDatePostDate() {
    return wantToDatePostDate;
  }

  /**
   * @return The want_to_date_time
   */
  public String getWantToDateTime() {
    return wantToDateTime;
  }

  /**
   * @return The want_to_date_type
   */
  public String getWantToDateType() {
    return wantToDateType;
  }

  public String getWeight() {
    return weight;
  }

  public int getWineDropRatio() {
    return wineDropRatio;
  }

  public int getWinedrop() {
    return winedrop;
  }

  public int getWinedropFree() {
    return winedropFree;
  }

  public int getWinedropPaid() {
    return winedropPaid;
  }

  /**
   * @return The wish
   */
  public List<Integer> getWish() {
    return wish;
  }

  public List<String> getWishC() {
    return wishC;
  }

  public String getZone() {
    return zone;
  }

  /**
   * @return The zoneC
   */
  public String getZoneC() {
    return zoneC;
  }

  /**
   * Setters only assign. None range-checks, trims or rejects null, so any value passed in,
   * including a negative int, reaches later readers and Gson output unchanged.
   */
  public void setAge(int age) {
    this.age = age;
  }

  public void setAgeHide(int ageHide) {
    this.ageHide = ageHide;
  }

  public void setAgeModify(int ageModify) {
    this.ageModify = ageModify;
  }

  public void setAiBriefType(int aiBriefType) {
    this.aiBriefType = aiBriefType;
  }

  public void setAstro(String astro) {
    this.astro = astro;
  }

  public void setAstroC(String astroC) {
    this.astroC = astroC;
  }

  public void setAudioPath(String audioPath) {
    this.audioPath = audioPath;
  }

  public void setAudioSec(int audioSec) {
    this.audioSec = audioSec;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  /**
   * Passing null clears the nested object. By default Gson then leaves the key out when writing,
   * unless the Gson instance enables serializeNulls.
   */
  public void setAuthentication(Authentication authentication) {
    this.authentication = authentication;
  }

  public void setBiddingLikes(int biddingLikes) {
    this.biddingLikes = biddingLikes;
  }

  public void setBirth(String birth) {
    this.birth = birth;
  }

  public void setBirthTAG(int birthTAG) {
    this.birthTAG = birthTAG;
  }

  public void setBlock(int block) {
    this.block = block;
  }

  public void setBrief(String brief) {
    this.brief = brief;
  }

  public void setChatOnlineFavorEntity(ChatOnlineFavorEntity chatOnlineFavorEntity) {
    this.chatOnlineFavorEntity = chatOnlineFavorEntity;
  }

  public void setChatStatus(int chatStatus) {
    this.chatStatus = chatStatus;
  }

  /**
   * Stores the caller's list reference, so later changes the caller makes to that list also show
   * up here.
   */
  public void setChatTopic(List<Integer> chatTopic) {
    this.chatTopic = chatTopic;
  }

  public void setChatTopicShow(String chatTopicShow) {
    this.chatTopicShow = chatTopicShow;
  }

  public void setChatTopicText(List<String> chatTopicText) {
    this.chatTopicText = chatTopicText;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCityC(String cityC) {
    this.cityC = cityC;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setCover(int cover) {
    this.cover = cover;
  }

  public void setDateDay(String dateDay) {
    this.dateDay = dateDay;
  }

  public void setDatingPreferEntity(DatingPreferEntity datingPreferEntity) {
    this.datingPreferEntity = datingPreferEntity;
  }

  public void setDefBrief(int defBrief) {
    this.defBrief = defBrief;
  }

  public void setDefSignature(int defSignature) {
    this.defSignature = defSignature;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setFeedAlbumList(List<String> feedAlbumList) {
    this.feedAlbumList = feedAlbumList;
  }

  public void setFeedAlbumOpenList(List<Integer> feedAlbumOpenList) {
    this.feedAlbumOpenList = feedAlbumOpenList;
  }

  public void setFigure(String figure) {
    this.figure = figure;
  }

  public void setFigureC(String figureC) {
    this.figureC = figureC;
  }

  public void setFreeLikes(int freeLikes) {
    this.freeLikes = freeLikes;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public void setHideVipTAGType(int hideVipTAGType) {
    this.hideVipTAGType = hideVipTAGType;
  }

  public void setIceBreak(String iceBreak) {
    this.iceBreak = iceBreak;
  }

  public void setInstagram(String instagram) {
    this.instagram = instagram;
  }

  public void setInstagramAuth(int instagramAuth) {
    this.instagramAuth = instagramAuth;
  }

  public void setInterested(String interested) {
    this.interested = interested;
  }

  public void setInviteButton(String inviteButton) {
    this.inviteButton = inviteButton;
  }

  public void setInviteClick(String inviteClick) {
    this.inviteClick = inviteClick;
  }

  public void setIpoint(int ipoint) {
    this.ipoint = ipoint;
  }

  public void setIsBlack(int isBlack) {
    this.isBlack = isBlack;
  }

  public void setIsMarriage(int isMarriage) {
    this.isMarriage = isMarriage;
  }

  public void setIsOnline(int isOnline) {
    this.isOnline = isOnline;
  }

  public void setJob(String job) {
    this.job = job;
  }

  public void setJustFansEntity(JustFansEntity justFansEntity) {
    this.justFansEntity = justFansEntity;
  }

  public void setLastLogin(String lastLogin) {
    this.lastLogin = lastLogin;
  }

  public void setLikeDay(String likeDay) {
    this.likeDay = likeDay;
  }

  public void setLikeLevel(int likeLevel) {
    this.likeLevel = likeLevel;
  }

  public void setLikes(int likes) {
    this.likes = likes;
  }

  public void setMarriage(String marriage) {
    this.marriage = marriage;
  }

  public void setMarriageC(String marriageC) {
    this.marriageC = marriageC;
  }

  public void setMatch(int match) {
    this.match = match;
  }

  public void setMbtiType(String mbtiType) {
    this.mbtiType = mbtiType;
  }

  public void setMbtiTypeItemEntity(MbtiTypeItemEntity mbtiTypeItemEntity) {
    this.mbtiTypeItemEntity = mbtiTypeItemEntity;
  }

  public void setMeetDay(String meetDay) {
    this.meetDay = meetDay;
  }

  public void setMonthlyFreeLikes(int monthlyFreeLikes) {
    this.monthlyFreeLikes = monthlyFreeLikes;
  }

  public void setNature(int nature) {
    this.nature = nature;
  }

  public void setNewCover(int newCover) {
    this.newCover = newCover;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setNicknameModify(int nicknameModify) {
    this.nicknameModify = nicknameModify;
  }

  public void setNo(String no) {
    this.no = no;
  }

  /**
   * Replaces only the "photo" list; the other photo lists keep their old contents even if they no
   * longer match in length.
   */
  public void setPhoto(List<String> photo) {
    this.photo = photo;
  }

  public void setPhotoAuth(int photoAuth) {
    this.photoAuth = photoAuth;
  }

  public void setPhotoI(List<String> photoI) {
    this.photoI = photoI;
  }

  public void setPhotoMediaList(List<ProfileMediaItemEntity> photoMediaList) {
    this.photoMediaList = photoMediaList;
  }

  public void setPhotoOpen(List<Integer> photoOpen) {
    this.photoOpen = photoOpen;
  }

  public void setPhotoOpenI(List<String> photoOpenI) {
    this.photoOpenI = photoOpenI;
  }

  public void setPhotoOriginalList(List<String> photoOriginalList) {
    this.photoOriginalList = photoOriginalList;
  }

  public void setPhotoS(List<String> photoS) {
    this.photoS = photoS;
  }

  public void setPostAlbumList(List<PostAlbumItemEntity> postAlbumList) {
    this.postAlbumList = postAlbumList;
  }

  public void setProfileFinish(String profileFinish) {
    this.profileFinish = profileFinish;
  }

  public void setRace(String race) {
    this.race = race;
  }

  public void setRaceC(String raceC) {
    this.raceC = raceC;
  }

  public void setRegularFreeLikes(int regularFreeLikes) {
    this.regularFreeLikes = regularFreeLikes;
  }

  /**
   * Assigns the lowercase parameter s to the capital field S. Java names are case-sensitive, so
   * these are two different identifiers.
   */
  public void setS(int s) {
    this.S = s;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  /**
   * Has the same effect as assigning the public field ssv directly.
   */
  public void setSsv(int ssv) {
    this.ssv = ssv;
  }

  public void setSsvDay(String ssvDay) {
    this.ssvDay = ssvDay;
  }

  public void setSsvFreeLikes(int ssvFreeLikes) {
    this.ssvFreeLikes = ssvFreeLikes;
  }

  public void setUserLastLoginDate(String userLastLoginDate) {
    this.userLastLoginDate = userLastLoginDate;
  }

  public void setUserLogintimeViewable(String userLogintimeViewable) {
    this.userLogintimeViewable = userLogintimeViewable;
  }

  public void setVip(int vip) {
    this.vip = vip;
  }

  public void setVipDay(String vipDay) {
    this.vipDay = vipDay;
  }

  public void setVoteDataEntity(VoteDataEntity voteDataEntity) {
    this.voteDataEntity = voteDataEntity;
  }

  public void setVoteTAG(int voteTAG) {
    this.voteTAG = voteTAG;
  }

  public void setWantToDate(int wantToDate) {
    this.wantToDate = wantToDate;
  }

  public void setWantToDateId(String wantToDateId) {
    this.wantToDateId = wantToDateId;
  }

  public void setWantToDateMsg(String wantToDateMsg) {
    this.wantToDateMsg = wantToDateMsg;
  }

  public void setWantToDatePay(String wantToDatePay) {
    this.wantToDatePay = wantToDatePay;
  }

  public void setWantToDatePostDate(String wantToDatePostDate) {
    this.wantToDatePostDate = wantToDatePostDate;
  }

  public void setWantToDateTime(String wantToDateTime) {
    this.wantToDateTime = wantToDateTime;
  }

  public void setWantToDateType(String wantToDateType) {
    this.wantToDateType = wantToDateType;
  }

  public void setWeight(String weight) {
    this.weight = weight;
  }

  public void setWineDropRatio(int wineDropRatio) {
    this.wineDropRatio = wineDropRatio;
  }

  public void setWinedrop(int winedrop) {
    this.winedrop = winedrop;
  }

  public void setWinedropFree(int winedropFree) {
    this.winedropFree = winedropFree;
  }

  public void setWinedropPaid(int winedropPaid) {
    this.winedropPaid = winedropPaid;
  }

  /**
   * wish holds Integers and wishC holds Strings from the separate keys "wish" and "wish_c";
   * setting one does not update the other.
   */
  public void setWish(List<Integer> wish) {
    this.wish = wish;
  }

  public void setWishC(List<String> wishC) {
    this.wishC = wishC;
  }

  public void setZone(String zone) {
    this.zone = zone;
  }

  /**
   * Like every setter here, this only replaces the stored reference and leaves zone as it was.
   */
  public void setZoneC(String zoneC) {
    this.zoneC = zoneC;
  }
}
