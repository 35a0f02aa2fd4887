/*
 * Holds the event block of a feed item, which Gson fills from the "action_even" object. It has a
 * banner image URL, a web address and a type string, each read and replaced through plain getters
 * and setters.
 */
package com.torvivex.justdating.webservice.task.feed.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedActionEvenEntity implements Serializable
{
	@SerializedName( "even_banner" )
	private String evenBannerUrl;//活动banner

	@SerializedName( "even_url" )
	private String evenWebUrl;   //活动网址


	/**
	 * The field stays null when the JSON has no "even_type" key, and nothing here checks the
	 * values.
	 */
	@SerializedName( "even_type" )
	private String eventType;


	public String getEvenBannerUrl()
	{
		return evenBannerUrl;
	}

	public String getEvenWebUrl()
	{
		return evenWebUrl;
	}

	public String getEventType()
	{
		return eventType;
	}

	public void setEvenBannerUrl(String evenBannerUrl)
	{
		this.evenBannerUrl = evenBannerUrl;
	}

	public void setEvenWebUrl(String evenWebUrl)
	{
		this.evenWebUrl = evenWebUrl;
	}

	public void setEventType(String eventType)
	{
		this.eventType = eventType;
	}
}
