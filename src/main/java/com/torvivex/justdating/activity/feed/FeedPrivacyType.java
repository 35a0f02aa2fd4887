/*
 * Maps each feed privacy level to the code string used for it in requests.
 */
package com.torvivex.justdating.activity.feed;

import app.util.StringUtils;

public enum FeedPrivacyType {
    MY("1"),
    FRIEND("2"),
    ALL("8");

    private final String privacyType;

    FeedPrivacyType(String privacyType) {
        this.privacyType = privacyType;
    }

    /**
     * Case-insensitive lookup by code; returns null for a code no constant matches, such as "3".
     */
    public static FeedPrivacyType getPrivacyType(String privacyType) {
        for (FeedPrivacyType feedPrivacyType : values()) {
            if (StringUtils.isSameIgnoreCase(feedPrivacyType.getPrivacyTypeString(), privacyType)) {
                return feedPrivacyType;
            }
        }

        return null;
    }

    public String getPrivacyTypeString() {
        return privacyType;
    }
}
