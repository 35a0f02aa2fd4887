package com.torvivex.justdating.webservice.task.chat.entity;

import com.torvivex.justdating.webservice.task.heart.entity.EventEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One message in a chat room; only the SerializedName fields, status and audioCurrentDurationMs go
 * into Java serialization, the transient ones are local view state.
 */
public class ChatRoomItemEntity implements Serializable {

    @SerializedName("uId")
    private String uId;
    @SerializedName("msg")
    private String msg;
    @SerializedName("ts")
    private long ts;
    @SerializedName("type")
    private int type;
    @SerializedName("self")
    private int self;
    @SerializedName("read")
    private int read;
    @SerializedName("likeMsg")
    private int likeMsg;
    @SerializedName("otherUId")
    private String otherUId;

    /**
     * Not transient, so the send state survives Java serialization; it starts as NONE.
     */
    private SendStatus status = SendStatus.NONE;
    private transient String contentMsg;
    private transient String linkUrl;
    private transient String base64AudioData;
    private transient String base64ImageData;
    private transient String audioUrl;
    private transient long audioDurationMs;

    private transient int videoSec;
    private transient String videoUrl;

    private transient String photoUrl;
    private transient int photoWidth;
    private transient int photoHeight;
    /**
     * Unlike audioDurationMs this is not transient, so playback position is kept when the object
     * is serialized.
     */
    private long audioCurrentDurationMs;

    private transient ChatRoomRoleItemEntity roleItem;

    public enum AudioPlayStatus {
        IDLE,
        PLAYING,
        PAUSE
    }

    private transient String audioCurrentDuration;
    private transient AudioPlayStatus playStatus = AudioPlayStatus.IDLE;
    private transient String dateId;

    private transient String stickerUrl;
    private transient int stickerResId;
    /**
     * Starts at -1, not 0, so -1 marks that no limited media type has been set.
     */
    private transient int limitedMediaType = -1;
    private transient int limitedMediaViewCount;
    private transient int startLikeMsgAnimation;
    private transient ChatRoomProfileCommentItemEntity profileCommentItemEntity;
    /**
     * Starts at -1 rather than 0 for the same reason.
     */
    private transient int grade = -1;

    private transient ChatRoomReplyItemEntity replyItem;

    private transient boolean isShowDate;
    private transient String stickerId;
    private transient String feedId;
    private transient String giftPath;

    /**
     * Local counter with no JSON key; it starts at 0.
     */
    private transient int update = 0;

    private transient String storyId;

    private transient String profileCommentTitle;

    private transient ChatRoomQuizItemEntity quizItemEntity;

    private transient ChatRoomDatingMatchItemEntity datingMatchItem;

    public enum SendStatus {
        NONE,
        SENDING,
        SUCCESS,
        FAILED
    }

    public ChatRoomItemEntity() {
    }

    /**
     * @return the audioCurrentDuration
     */
    public String getAudioCurrentDuration() {
        return audioCurrentDuration;
    }

    /**
     * @return the audioCurrentDurationMs
     */
    public long getAudioCurrentDurationMs() {
        return audioCurrentDurationMs;
    }

    public long getAudioDurationMs() {
        return audioDurationMs;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * @return the base64AudioData
     */
    public String getBase64AudioData() {
        return base64AudioData;
    }

    /**
     * @return the base64ImageData
     */
    public String getBase64ImageData() {
        return base64ImageData;
    }

    /**
     * @return the contentMsg
     */
    public String getContentMsg() {
        return contentMsg;
    }

    /**
     * @return the dateId
     */
    public String getDateId() {
        return dateId;
    }

    public ChatRoomDatingMatchItemEntity getDatingMatchItem() {
        return datingMatchItem;
    }

    /**
     * @return the feedId
     */
    public String getFeedId() {
        return feedId;
    }

    public String getGiftPath() {
        return giftPath;
    }

    /**
     * @return the grade
     */
    public int getGrade() {
        return grade;
    }

    /**
     * @return the likeMsg
     */
    public int getLikeMsg() {
        return likeMsg;
    }

    public int getLimitedMediaType() {
        return limitedMediaType;
    }

    public int getLimitedMediaViewCount() {
        return limitedMediaViewCount;
    }

    /**
     * @return the linkUrl
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @return the otherUId
     */
    public String getOtherUId() {
        return otherUId;
    }

    /**
     * @return the photoHeight
     */
    public int getPhotoHeight() {
        return photoHeight;
    }

    /**
     * @return the photoUrl
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * @return the photoWidth
     */
    public int getPhotoWidth() {
        return photoWidth;
    }

    /**
     * @return the playStatus
     */
    public AudioPlayStatus getPlayStatus() {
        return playStatus;
    }

    /**
     * @return the profileCommentItemEntity
     */
    public ChatRoomProfileCommentItemEntity getProfileCommentItemEntity() {
        return profileCommentItemEntity;
    }

    public String getProfileCommentTitle() {
        return profileCommentTitle;
    }

    public ChatRoomQuizItemEntity getQuizItemEntity() {
        return quizItemEntity;
    }

    /**
     * @return the read
     */
    public int getRead() {
        return read;
    }

    public ChatRoomReplyItemEntity getReplyItem() {
        return replyItem;
    }

    /**
     * @return the roleItem
     */
    public ChatRoomRoleItemEntity getRoleItem() {
        return roleItem;
    }

    /**
     * @return the self
     */
    public int getSelf() {
        return self;
    }

    public int getStartLikeMsgAnimation() {
        return startLikeMsgAnimation;
    }

    /**
     * @return the status
     */
    public SendStatus getStatus() {
        return status;
    }

    /**
     * @return the stickerId
     */
    public String getStickerId() {
        return stickerId;
    }

    /**
     * @return the stickerResId
     */
    public int getStickerResId() {
        return stickerResId;
    }

    /**
     * @return the stickerUrl
     */
    public String getStickerUrl() {
        return stickerUrl;
    }

    /**
     * @return the storyId
     */
    public String getStoryId() {
        return storyId;
    }

    /**
     * @return the ts
     */
    public long getTs() {
        return ts;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the uId
     */
    public String getUId() {
        return uId;
    }

    public int getUpdate() {
        return update;
    }

    public int getVideoSec() {
        return videoSec;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * @return the showDate
     */
    public boolean isShowDate() {
        return isShowDate;
    }

    /**
     * @param audioCurrentDuration the audioCurrentDuration to set
     */
    public void setAudioCurrentDuration(String audioCurrentDuration) {
        this.audioCurrentDuration = audioCurrentDuration;
    }

    /**
     * @param audioCurrentDurationMs the audioCurrentDurationMs to set
     */
    public void setAudioCurrentDurationMs(long audioCurrentDurationMs) {
        this.audioCurrentDurationMs = audioCurrentDurationMs;
    }

    public void setAudioDurationMs(long audioDurationMs) {
        this.audioDurationMs = audioDurationMs;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * @param base64AudioData the base64AudioData to set
     */
    public void setBase64AudioData(String base64AudioData) {
        this.base64AudioData = base64AudioData;
    }

    /**
     * @param base64ImageData the base64ImageData to set
     */
    public void setBase64ImageData(String base64ImageData) {
        this.base64ImageData = base64ImageData;
    }

    /**
     * @param contentMsg the contentMsg to set
     */
    public void setContentMsg(String contentMsg) {
        this.contentMsg = contentMsg;
    }

    /**
     * @param dateId the dateId to set
     */
    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public void setDatingMatchItem(ChatRoomDatingMatchItemEntity datingMatchItem) {
        this.datingMatchItem = datingMatchItem;
    }

    /**
     * @param feedId the feedId to set
     */
    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    /**
     * Copies the detail message fields of an event; uId and msg come from the detail getters, not
     * the room-level ones ChatListItemEntity uses.
     */
    public void setFromEventEntity(EventEntity eventEntity) {
        setUId(eventEntity.getDetailUId());
        setMsg(eventEntity.getDetailMsg());
        setTs(eventEntity.getTs());
        setType(eventEntity.getType());
        setSelf(eventEntity.getSelf());
        setOtherUId(eventEntity.getOtherUId());
        setLikeMsg(eventEntity.getLikeMsg());
    }

    public void setGiftPath(String giftPath) {
        this.giftPath = giftPath;
    }

    /**
     * @param grade the grade to set
     */
    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * @param likeMsg the likeMsg to set
     */
    public void setLikeMsg(int likeMsg) {
        this.likeMsg = likeMsg;
    }

    public void setLimitedMediaType(int limitedMediaType) {
        this.limitedMediaType = limitedMediaType;
    }

    public void setLimitedMediaViewCount(int limitedMediaViewCount) {
        this.limitedMediaViewCount = limitedMediaViewCount;
    }

    /**
     * @param linkUrl the linkUrl to set
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @param otherUId the otherUId to set
     */
    public void setOtherUId(String otherUId) {
        this.otherUId = otherUId;
    }

    /**
     * @param photoHeight the photoHeight to set
     */
    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    /**
     * @param photoUrl the photoUrl to set
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * @param photoWidth the photoWidth to set
     */
    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    /**
     * @param playStatus the playStatus to set
     */
    public void setPlayStatus(AudioPlayStatus playStatus) {
        this.playStatus = playStatus;
    }

    /**
     * @param profileCommentItemEntity the profileCommentItemEntity to set
     */
    public void setProfileCommentItemEntity(ChatRoomProfileCommentItemEntity profileCommentItemEntity) {
        this.profileCommentItemEntity = profileCommentItemEntity;
    }

    public void setProfileCommentTitle(String profileCommentTitle) {
        this.profileCommentTitle = profileCommentTitle;
    }

    public void setQuizItemEntity(ChatRoomQuizItemEntity quizItemEntity) {
        this.quizItemEntity = quizItemEntity;
    }

    /**
     * @param read the read to set
     */
    public void setRead(int read) {
        this.read = read;
    }

    public void setReplyItem(ChatRoomReplyItemEntity replyItem) {
        this.replyItem = replyItem;
    }

    /**
     * @param roleItem the roleItem to set
     */
    public void setRoleItem(ChatRoomRoleItemEntity roleItem) {
        this.roleItem = roleItem;
    }

    /**
     * @param self the self to set
     */
    public void setSelf(int self) {
        this.self = self;
    }

    /**
     * @param showDate the isShowDate to set
     */
    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public void setStartLikeMsgAnimation(int startLikeMsgAnimation) {
        this.startLikeMsgAnimation = startLikeMsgAnimation;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(SendStatus status) {
        this.status = status;
    }

    /**
     * @param stickerId the stickerId to set
     */
    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    /**
     * @param stickerResId the stickerResId to set
     */
    public void setStickerResId(int stickerResId) {
        this.stickerResId = stickerResId;
    }

    /**
     * @param stickerUrl the stickerUrl to set
     */
    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    /**
     * @param storyId the storyId to set
     */
    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    /**
     * @param ts the ts to set
     */
    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param uId the uId to set
     */
    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setVideoSec(int videoSec) {
        this.videoSec = videoSec;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    /**
     * Refreshes the server fields from a newer copy; uId, otherUId, status and all transient view
     * state keep their current values.
     */
    public void update(ChatRoomItemEntity chatRoomItemEntity) {
        setMsg(chatRoomItemEntity.getMsg());
        setTs(chatRoomItemEntity.getTs());
        setType(chatRoomItemEntity.getType());
        setSelf(chatRoomItemEntity.getSelf());
        // Read is overwritten, not summed, unlike unread in ChatListItemEntity.update.
        setRead(chatRoomItemEntity.getRead());
        setLikeMsg(chatRoomItemEntity.getLikeMsg());
    }
}
