/*
 * Maps a VAST MIME text to a constant through valueOfDesc. The comparison ignores case, so
 * Application/JSON gives JSON, and unknown text gives null.
 */
package com.naver.gfpsdk.model.type;

/**
 * The MIME type of a VAST resource, by the text the VAST document gives it.
 */
public enum ContentType {
    JSON("application/json");

    private final String desc;

    ContentType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** The type with that text, or null when there is none. */
    public static ContentType valueOfDesc(String desc) {
        // A linear scan over values(); a null desc never matches, because equalsIgnoreCase returns
        // false for null.
        for (ContentType type : values()) {
            if (type.desc.equalsIgnoreCase(desc)) {
                return type;
            }
        }
        return null;
    }
}
