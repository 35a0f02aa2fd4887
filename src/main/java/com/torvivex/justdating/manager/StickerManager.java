package com.torvivex.justdating.manager;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.chat.entity.ChatStickerGroupEntity;
import com.torvivex.justdating.webservice.task.chat.entity.StickerEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat stickers: the groups the chat room's sticker panel shows (each tab shows its first sticker) and the lookup by
 * the id a sticker message carries ("heart_1", ...). An id of no sticker resolves to an entity with drawable 0 (the
 * chat shows no picture), which keeps the chat rows, which read the drawable without a null check, working.
 */
public class StickerManager {

    private static StickerManager instance;

    private final Map<String, StickerEntity> stickers = new HashMap<>();
    private final List<ChatStickerGroupEntity> groups = new ArrayList<>();

    private StickerManager() {
        addGroup("heart", R.drawable.sticker_heart_1, R.drawable.sticker_heart_2, R.drawable.sticker_heart_3);
        addGroup("smile", R.drawable.sticker_smile_1, R.drawable.sticker_smile_2, R.drawable.sticker_smile_3);
    }

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    private void addGroup(String groupName, int... resIds) {
        List<StickerEntity> group = new ArrayList<>();
        for (int i = 0; i < resIds.length; i++) {
            StickerEntity sticker = new StickerEntity(groupName + "_" + (i + 1), resIds[i]);
            stickers.put(sticker.getStickerId(), sticker);
            group.add(sticker);
        }
        ChatStickerGroupEntity entity = new ChatStickerGroupEntity(resIds[0], group.size(), groupName);
        entity.setImgUrlList(group);
        groups.add(entity);
    }

    public List<ChatStickerGroupEntity> getGroups() {
        return groups;
    }

    public StickerEntity findSticker(String stickerId) {
        StickerEntity sticker = stickers.get(stickerId);
        return sticker != null ? sticker : new StickerEntity(stickerId, 0);
    }
}
