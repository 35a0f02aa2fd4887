/*
 * Models one reply to a feed post as Gson reads it from the "reply_data" array of
 * FeedItemDataEntity. It holds who replied, the reply text, the replier's display data and the
 * nickname the reply is addressed to. Every field but tagMemberId maps to a server key, and
 * tagMemberId is filled by app code. Members are plain getters and setters with no checks.
 */
package com.torvivex.justdating.webservice.task.feed.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedReplyItemEntity implements Serializable
{
	/**
	 * The "o_user_no" and "o_timestamp" keys fill memberId and feedId, while "user_no" and
	 * "timestamp" fill replyMemberId and feedReplyId. Swapping annotations between these pairs
	 * would mix the post's ids with the reply's.
	 */
	@SerializedName( "o_user_no" )
	private String memberId;//Member No

	@SerializedName( "o_timestamp" )
	private String feedId;

	@SerializedName( "timestamp" )
	private String feedReplyId;//回复ID

	@SerializedName( "msg" )
	private String message;//回复内容

	@SerializedName( "nickname" )
	private String nickname;//会员昵称

	@SerializedName( "age" )
	private String age;//会员年龄

	/**
	 * This and the other int fields stay 0 when their keys are missing.
	 */
	@SerializedName( "ageHide" )
	private int ageHide;

	@SerializedName( "vip" )
	private int vip;

	@SerializedName( "img" )
	private String photoUrl;//会员图片

	@SerializedName( "relation" )
	private int relationType;

	/**
	 * Null when the JSON carries no "reply_to_user_nickname" key.
	 */
	@SerializedName( "reply_to_user_nickname" )
	private String tagNickname;//回复时昵称标签

	@SerializedName( "user_no" )
	private String replyMemberId;//回复者ID

	@SerializedName( "vipTAG" )
	private int hideVipTAGType;

	@SerializedName( "ssv" )
	private int ssVip;

	//自己组装数据时使用的字段
	private String tagMemberId;//Tag者Member ID

	public String getAge()
	{
		return age;
	}

	public int getAgeHide()
	{
		return ageHide;
	}

	public String getFeedId()
	{
		return feedId;
	}

	public String getFeedReplyId()
	{
		return feedReplyId;
	}

	public int getHideVipTAGType()
	{
		return hideVipTAGType;
	}

	public String getMemberId()
	{
		return memberId;
	}

	public String getMessage()
	{
		return message;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getPhotoUrl()
	{
		return photoUrl;
	}

	public int getRelationType()
	{
		return relationType;
	}

	public String getReplyMemberId()
	{
		return replyMemberId;
	}

	public int getSsVip()
	{
		return ssVip;
	}

	/**
	 * tagMemberId has no SerializedName, so under Gson's default naming only a "tagMemberId" key
	 * would fill it. Otherwise it stays null until setTagMemberId is called.
	 */
	public String getTagMemberId()
	{
		return tagMemberId;
	}

	public String getTagNickname()
	{
		return tagNickname;
	}

	public int getVip()
	{
		return vip;
	}

	public void setAge( String age )
	{
		this.age = age;
	}

	public void setAgeHide( int ageHide )
	{
		this.ageHide = ageHide;
	}

	public void setFeedId( String feedId )
	{
		this.feedId = feedId;
	}

	public void setFeedReplyId( String feedReplyId )
	{
		this.feedReplyId = feedReplyId;
	}

	public void setHideVipTAGType( int hideVipTAGType )
	{
		this.hideVipTAGType = hideVipTAGType;
	}

	public void setMemberId( String memberId )
	{
		this.memberId = memberId;
	}

	public void setMessage( String message )
	{
		this.message = message;
	}

	public void setNickname( String nickname )
	{
		this.nickname = nickname;
	}

	public void setPhotoUrl( String photoUrl )
	{
		this.photoUrl = photoUrl;
	}

	public void setRelationType( int relationType )
	{
		this.relationType = relationType;
	}

	public void setReplyMemberId( String replyMemberId )
	{
		this.replyMemberId = replyMemberId;
	}

	public void setSsVip( int ssVip )
	{
		this.ssVip = ssVip;
	}

	public void setTagMemberId( String tagMemberId )
	{
		this.tagMemberId = tagMemberId;
	}

	public void setTagNickname( String tagNickname )
	{
		this.tagNickname = tagNickname;
	}

	public void setVip( int vip )
	{
		this.vip = vip;
	}
}
