/*
 * Models one feed post as Gson reads it from JSON: poster details, post text and media, counters,
 * display flags, and nested objects for an event banner, replies, multiple photos and chat-bar
 * settings. FeedFallListResponseEntity carries a list of these and FeedSingleResponseEntity
 * carries one. Each field is bound to a server key through SerializedName, so the key, not the
 * Java name, decides what gets filled. Every member is a plain getter or setter with no checks.
 */
package com.torvivex.justdating.webservice.task.feed.entity;

import com.torvivex.justdating.webservice.task.init.entity.ChatBarSettingEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * FeedActionEvenEntity, FeedReplyItemEntity and FeedPhotoItemEntity also implement Serializable,
 * which Java serialization of this object needs whenever those fields are set.
 */
public class FeedItemDataEntity implements Serializable
{
	/**
	 * Age arrives as a string, so nothing here parses it as a number.
	 */
	@SerializedName( "age" )
	private String age;//会员年龄

	/**
	 * Like every int field in this class, it stays 0 when its key is missing, so a 0 from the
	 * server cannot be told apart from an absent key.
	 */
	@SerializedName( "ageHide" )
	private int ageHide;

	@SerializedName( "nickname" )
	private String nickname;//昵称

	@SerializedName( "city" )
	private String cityValue;//城市

	@SerializedName( "gender" )
	private String gender;//性别

	@SerializedName( "vip" )
	private int vip;

	/**
	 * The JSON "timestamp" key fills feedId. Renaming the Java field is harmless, but changing the
	 * annotation would leave it null.
	 */
	@SerializedName( "timestamp" )
	private String feedId;//Feed ID

	@SerializedName( "msg" )
	private String feedContent;//Feed内容

	/**
	 * Holds null, not an empty list, when "msg_tag" is missing, so code that iterates it must
	 * check first.
	 */
	@SerializedName( "msg_tag" )
	private List< String > tagList;//Feed Tag

	@SerializedName( "img" )
	private String photoUrl;//会员图片URL

	/**
	 * Read from "moodpost_img" and separate from photoUrl above, which comes from "img". The
	 * multi-photo list under "image" is a third source of pictures.
	 */
	@SerializedName( "moodpost_img" )
	private String feedPhotoUrl;

	@SerializedName( "share_url" )
	private String shareUrl;//分享链接

	@SerializedName( "show_date" )
	private String showDate;//发帖时间

	/**
	 * The server sets these counts. setLikeCount and setMessageCount overwrite them with no range
	 * check, so a local like or reply must pass the new total, for example 4 likes plus one gives
	 * setLikeCount(5).
	 */
	@SerializedName( "good_cnt" )
	private int likeCount;//点赞数量

	@SerializedName( "reply_cnt" )
	private int messageCount;//评论数量

	/**
	 * Held as an int rather than a boolean, so the server's numeric value is kept as sent.
	 */
	@SerializedName( "good_status" )
	private int likeStatus;//自己是否对Feed点了赞

	@SerializedName( "share" )
	private int shareType;

	@SerializedName( "no" )
	private String memberId;//这个Feed的MemberNO

	@SerializedName( "open" )
	private int openType;

	@SerializedName( "to" )
	private String privacyType;

	/**
	 * Read from "target_no", whereas FeedReplyItemEntity fills its replyMemberId from "user_no".
	 */
	@SerializedName( "target_no" )
	private String replyMemberId;//回复者Member No

	@SerializedName( "posts" )
	private int postsType;

	@SerializedName( "grid" )
	private int gridSizeType;

	@SerializedName( "vipTAG" )
	private int hideVipTAGType;

	@SerializedName( "blur" )
	private int blur;

	@SerializedName( "share_click_url" )
	private String shareClickUrl;

	@SerializedName( "late_night" )
	private int nightFeedType;

	/**
	 * Filled from the plain JSON key "type" despite the field's name.
	 */
	@SerializedName( "type" )
	private int notificationType;

	/**
	 * Gson builds this nested object from "action_even" and leaves it null when the key is absent.
	 */
	@SerializedName( "action_even" )
	private FeedActionEvenEntity feedActionEvenEntity;

	/**
	 * Each element of the "reply_data" array becomes one FeedReplyItemEntity, and the list is null
	 * when the key is missing.
	 */
	@SerializedName( "reply_data" )
	private List< FeedReplyItemEntity > feedReplyItemEntityList;

	@SerializedName( "hot" )
	private int hotTAGType;

	/**
	 * Each "image" element yields a URL plus width and height. This list and the single
	 * feedPhotoUrl string are kept side by side.
	 */
	@SerializedName( "image" )
	private List< FeedPhotoItemEntity > feedPhotoItemEntityList;//多图类型

	/**
	 * Comes from the init entity package. This class only stores what Gson reads from
	 * "chat_online_setting".
	 */
	@SerializedName( "chat_online_setting" )
	private ChatBarSettingEntity chatBarSettingEntity;//聊天条的设置

	@SerializedName( "movie" )
	private String movieUrl;

	/**
	 * Uses the same "ssv" key as FeedReplyItemEntity.ssVip.
	 */
	@SerializedName( "ssv" )
	private int ssVip;

	public String getAge()
	{
		return age;
	}

	public int getAgeHide()
	{
		return ageHide;
	}

	public int getBlur()
	{
		return blur;
	}

	public ChatBarSettingEntity getChatBarSettingEntity()
	{
		return chatBarSettingEntity;
	}

	public String getCityValue()
	{
		return cityValue;
	}

	public FeedActionEvenEntity getFeedActionEvenEntity()
	{
		return feedActionEvenEntity;
	}

	public String getFeedContent()
	{
		return feedContent;
	}

	public String getFeedId()
	{
		return feedId;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this entity.
	 */
	public List< FeedPhotoItemEntity > getFeedPhotoItemEntityList()
	{
		return feedPhotoItemEntityList;
	}

	public String getFeedPhotoUrl()
	{
		return feedPhotoUrl;
	}

	public List< FeedReplyItemEntity > getFeedReplyItemEntityList()
	{
		return feedReplyItemEntityList;
	}

	public String getGender()
	{
		return gender;
	}

	public int getGridSizeType()
	{
		return gridSizeType;
	}

	public int getHideVipTAGType()
	{
		return hideVipTAGType;
	}

	public int getHotTAGType()
	{
		return hotTAGType;
	}

	public int getLikeCount()
	{
		return likeCount;
	}

	public int getLikeStatus()
	{
		return likeStatus;
	}

	public String getMemberId()
	{
		return memberId;
	}

	public int getMessageCount()
	{
		return messageCount;
	}

	public String getMovieUrl()
	{
		return movieUrl;
	}

	public String getNickname()
	{
		return nickname;
	}

	public int getNightFeedType()
	{
		return nightFeedType;
	}

	public int getNotificationType()
	{
		return notificationType;
	}

	public int getOpenType()
	{
		return openType;
	}

	public String getPhotoUrl()
	{
		return photoUrl;
	}

	public int getPostsType()
	{
		return postsType;
	}

	public String getPrivacyType()
	{
		return privacyType;
	}

	public String getReplyMemberId()
	{
		return replyMemberId;
	}

	public String getShareClickUrl()
	{
		return shareClickUrl;
	}

	public int getShareType()
	{
		return shareType;
	}

	public String getShareUrl()
	{
		return shareUrl;
	}

	public String getShowDate()
	{
		return showDate;
	}

	public int getSsVip()
	{
		return ssVip;
	}

	public List< String > getTagList()
	{
		return tagList;
	}

	public int getVip()
	{
		return vip;
	}

	/**
	 * Gson sets fields directly by reflection, so these setters run only when app code calls them,
	 * and none of them validates its argument.
	 */
	public void setAge( String age )
	{
		this.age = age;
	}

	public void setAgeHide( int ageHide )
	{
		this.ageHide = ageHide;
	}

	public void setBlur( int blur )
	{
		this.blur = blur;
	}

	public void setChatBarSettingEntity( ChatBarSettingEntity chatBarSettingEntity )
	{
		this.chatBarSettingEntity = chatBarSettingEntity;
	}

	public void setCityValue( String cityValue )
	{
		this.cityValue = cityValue;
	}

	public void setFeedActionEvenEntity( FeedActionEvenEntity feedActionEvenEntity )
	{
		this.feedActionEvenEntity = feedActionEvenEntity;
	}

	public void setFeedContent( String feedContent )
	{
		this.feedContent = feedContent;
	}

	public void setFeedId( String feedId )
	{
		this.feedId = feedId;
	}

	public void setFeedPhotoItemEntityList( List< FeedPhotoItemEntity > feedPhotoItemEntityList )
	{
		this.feedPhotoItemEntityList = feedPhotoItemEntityList;
	}

	public void setFeedPhotoUrl( String feedPhotoUrl )
	{
		this.feedPhotoUrl = feedPhotoUrl;
	}

	public void setFeedReplyItemEntityList( List< FeedReplyItemEntity > feedReplyItemEntityList )
	{
		this.feedReplyItemEntityList = feedReplyItemEntityList;
	}

	public void setGender( String gender )
	{
		this.gender = gender;
	}

	public void setGridSizeType( int gridSizeType )
	{
		this.gridSizeType = gridSizeType;
	}

	public void setHideVipTAGType( int hideVipTAGType )
	{
		this.hideVipTAGType = hideVipTAGType;
	}

	public void setHotTAGType( int hotTAGType )
	{
		this.hotTAGType = hotTAGType;
	}

	public void setLikeCount( int likeCount )
	{
		this.likeCount = likeCount;
	}

	public void setLikeStatus( int likeStatus )
	{
		this.likeStatus = likeStatus;
	}

	public void setMemberId( String memberId )
	{
		this.memberId = memberId;
	}

	public void setMessageCount( int messageCount )
	{
		this.messageCount = messageCount;
	}

	public void setMovieUrl( String movieUrl )
	{
		this.movieUrl = movieUrl;
	}

	public void setNickname( String nickname )
	{
		this.nickname = nickname;
	}

	public void setNightFeedType( int nightFeedType )
	{
		this.nightFeedType = nightFeedType;
	}

	public void setNotificationType( int notificationType )
	{
		this.notificationType = notificationType;
	}

	public void setOpenType( int openType )
	{
		this.openType = openType;
	}

	public void setPhotoUrl( String photoUrl )
	{
		this.photoUrl = photoUrl;
	}

	public void setPostsType( int postsType )
	{
		this.postsType = postsType;
	}

	public void setPrivacyType( String privacyType )
	{
		this.privacyType = privacyType;
	}

	public void setReplyMemberId( String replyMemberId )
	{
		this.replyMemberId = replyMemberId;
	}

	public void setShareClickUrl( String shareClickUrl )
	{
		this.shareClickUrl = shareClickUrl;
	}

	public void setShareType( int shareType )
	{
		this.shareType = shareType;
	}

	public void setShareUrl( String shareUrl )
	{
		this.shareUrl = shareUrl;
	}

	public void setShowDate( String showDate )
	{
		this.showDate = showDate;
	}

	public void setSsVip( int ssVip )
	{
		this.ssVip = ssVip;
	}

	public void setTagList( List< String > tagList )
	{
		this.tagList = tagList;
	}

	public void setVip( int vip )
	{
		this.vip = vip;
	}
}
