package com.torvivex.justdating.webservice.task.story.entity;

import com.google.gson.annotations.SerializedName;
import com.torvivex.justdating.webservice.ResponseEntity;

import java.util.List;

/**
 * The answer of /dynamic/dynamicList.php: the usual envelope with the other users' story groups as
 * data, and the viewer's own group under "self" (null when the viewer has none).
 */
public class StoryListResponseEntity extends ResponseEntity<List<StoryItemDataEntity>> {

    @SerializedName("self")
    private StoryItemDataEntity selfStoryItemDataEntity;

    public StoryItemDataEntity getSelfStoryItemDataEntity() {
        return selfStoryItemDataEntity;
    }
}
