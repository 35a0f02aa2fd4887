/*
 * Extends the generic ResponseEntity with the extra fields that the card lists return. Chief among
 * them is the filter, which CardTask and NearListTask pass to their listeners as the search
 * condition. The return code, data, message and next page that those tasks read come from
 * inherited getters.
 */
package com.torvivex.justdating.webservice.task.card.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

public class CardResponseEntity<R> extends ResponseEntity<R> {

  @SerializedName("filter") private SearchConditionEntity searchConditionEntity;
  /**
   * cache_key is read as a boolean and ts as a long, and both are stored as given.
   */
  @SerializedName("cache_key") private boolean cacheKey;
  @SerializedName("ts") private long ts;
  @SerializedName("likes") private int likes;
  @SerializedName("limit_status") private int limitStatus;

  public int getLikes() {
    return likes;
  }

  public int getLimitStatus() {
    return limitStatus;
  }

  public SearchConditionEntity getSearchConditionEntity() {
    return searchConditionEntity;
  }

  public long getTs() {
    return ts;
  }

  public boolean isCacheKey() {
    return cacheKey;
  }

  public void setCacheKey(boolean cacheKey) {
    this.cacheKey = cacheKey;
  }

  public void setLikes(int likes) {
    this.likes = likes;
  }

  public void setLimitStatus(int limitStatus) {
    this.limitStatus = limitStatus;
  }

  public void setSearchConditionEntity(SearchConditionEntity searchConditionEntity) {
    this.searchConditionEntity = searchConditionEntity;
  }

  public void setTs(long ts) {
    this.ts = ts;
  }
}
