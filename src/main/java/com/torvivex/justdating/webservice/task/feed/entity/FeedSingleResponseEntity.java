/*
 * Carries a single-feed reply: ResponseEntity bound to one FeedItemDataEntity, plus the
 * "post_tags" string list, which is null when that key is absent.
 */
package com.torvivex.justdating.webservice.task.feed.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedSingleResponseEntity extends ResponseEntity< FeedItemDataEntity >
{
	@SerializedName( "post_tags" )
	private List< String > postTagList;

	public List< String > getPostTagList()
	{
		return postTagList;
	}

	public void setPostTagList( List< String > postTagList )
	{
		this.postTagList = postTagList;
	}
}
