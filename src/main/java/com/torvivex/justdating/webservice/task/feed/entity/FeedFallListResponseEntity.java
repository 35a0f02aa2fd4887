/*
 * Carries a feed-list reply by binding ResponseEntity's type argument to a list of
 * FeedItemDataEntity. It adds a page type string and two string-to-string maps read by Gson.
 */
package com.torvivex.justdating.webservice.task.feed.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class FeedFallListResponseEntity extends ResponseEntity< List< FeedItemDataEntity > >
{
	//feed页面类型
	@SerializedName( "sType" )
	private String pageType;

	/**
	 * Declared as LinkedHashMap so iteration follows the key order of the JSON object. It is null
	 * when "fallTag" is absent, and the same holds for "fallIconTag" below.
	 */
	@SerializedName( "fallTag" )
	private LinkedHashMap< String, String > tagLinkedHashMap;

	@SerializedName( "fallIconTag" )
	private LinkedHashMap< String, String > tagIconLinkedHashMap;

	public String getPageType()
	{
		return pageType;
	}

	public LinkedHashMap< String, String > getTagIconLinkedHashMap()
	{
		return tagIconLinkedHashMap;
	}

	public LinkedHashMap< String, String > getTagLinkedHashMap()
	{
		return tagLinkedHashMap;
	}

	public void setPageType( String pageType )
	{
		this.pageType = pageType;
	}

	public void setTagIconLinkedHashMap( LinkedHashMap< String, String > tagIconLinkedHashMap )
	{
		this.tagIconLinkedHashMap = tagIconLinkedHashMap;
	}

	public void setTagLinkedHashMap( LinkedHashMap< String, String > tagLinkedHashMap )
	{
		this.tagLinkedHashMap = tagLinkedHashMap;
	}
}
