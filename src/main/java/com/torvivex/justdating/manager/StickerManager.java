package com.torvivex.justdating.manager;

import com.torvivex.justdating.webservice.task.chat.entity.StickerEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up chat stickers by the id a sticker message carries. The app ships no sticker drawables, so
 * nothing is registered: every id resolves to an entity with drawable 0 (the chat shows no picture),
 * which keeps the chat rows, which read the drawable without a null check, working.
 */
public class StickerManager {

    private static StickerManager instance;

    private final Map<String, StickerEntity> stickers = new HashMap<>();

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    public StickerEntity findSticker(String stickerId) {
        StickerEntity sticker = stickers.get(stickerId);
        return sticker != null ? sticker : new StickerEntity(stickerId, 0);
    }
}
