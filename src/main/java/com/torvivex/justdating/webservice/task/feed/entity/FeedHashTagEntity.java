/*
 * Pairs a hashtag string with a selected flag that starts false. With no SerializedName
 * annotations, Gson's default naming would match the JSON keys "hashTag" and "isSelected".
 */
package com.torvivex.justdating.webservice.task.feed.entity;

import java.io.Serializable;

public class FeedHashTagEntity implements Serializable
{
	private String hashTag;
	private boolean isSelected;

	public String getHashTag()
	{
		return hashTag;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setHashTag( String hashTag )
	{
		this.hashTag = hashTag;
	}

	public void setSelected( boolean selected )
	{
		isSelected = selected;
	}
}
