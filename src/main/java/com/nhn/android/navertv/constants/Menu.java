/*
 * Defines the main navigation menus, each with a string key, and builds the ordered menu list.
 * getMenus includes MEMBERSHIP only when the TV init feature flag is on. The of() overloads
 * resolve a key or a media type to a menu and return null when nothing fits.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

public enum Menu {

    MOVIE("MOVIE"),
    TV("TV"),
    MEMBERSHIP("MEMBERSHIP"),
    SEARCH("SEARCH"),
    MY("MY");

    private final String key;

    Menu(String key) {
        this.key = key;
    }

    @NonNull
    public static List<Menu> getMenus(boolean isTvInitFeatureEnabled) {
        // With the flag on, the list holds five menus in the order MOVIE, TV, MEMBERSHIP, SEARCH,
        // MY. With it off, it holds the same order without MEMBERSHIP.
        if (isTvInitFeatureEnabled) {
            return CollectionUtils.newArrayList(
                    MOVIE,
                    TV,
                    MEMBERSHIP,
                    SEARCH,
                    MY);
        } else {
            return CollectionUtils.newArrayList(
                    MOVIE,
                    TV,
                    SEARCH,
                    MY);
        }
    }

    @Nullable
    public static Menu of(String key) {
        for (Menu menu : Menu.values()) {
            // Case-insensitive: "tv" resolves to TV, and an unknown key returns null.
            if (StringUtils.equalsIgnoreCase(menu.getKey(), key)) {
                return menu;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    @Nullable
    public static Menu of(MediaType mediaType) {
        // Only MOVIE and BROADCASTING map to a menu; any other value, including null, returns
        // null.
        if (mediaType == MediaType.MOVIE) {
            return MOVIE;
        }
        if (mediaType == MediaType.BROADCASTING) {
            return TV;
        }
        return null;
    }
}
