/*
 * Describes one picture of a multi-photo feed post, read from an element of the "image" array: the
 * URL under "ori" plus a width and height.
 */
package com.torvivex.justdating.webservice.task.feed.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedPhotoItemEntity implements Serializable
{
	@SerializedName( "ori" )
	private String photoUrl;

	/**
	 * Width and height stay 0 when absent, so an aspect ratio computed as width / height needs a
	 * guard against division by zero.
	 */
	@SerializedName( "width" )
	private int width;

	@SerializedName( "height" )
	private int height;

	public int getHeight()
	{
		return height;
	}

	public String getPhotoUrl()
	{
		return photoUrl;
	}

	public int getWidth()
	{
		return width;
	}

	public void setHeight( int height )
	{
		this.height = height;
	}

	public void setPhotoUrl( String photoUrl )
	{
		this.photoUrl = photoUrl;
	}

	public void setWidth( int width )
	{
		this.width = width;
	}
}
