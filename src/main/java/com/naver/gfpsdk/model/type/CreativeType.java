/*
 * Matches a name against the constants' own names, ignoring case, so video gives VIDEO. UNKNOWN is
 * a real constant and differs from the null returned for an unmatched or null name.
 */
package com.naver.gfpsdk.model.type;

/**
 * The kind of creative an ad response carries, by the name the ad response gives it.
 */
public enum CreativeType {
    BANNER,
    VIDEO,
    NATIVE,
    COMBINED,
    UNKNOWN;

    /** The type of that name, or null when the name is none of them. */
    public static CreativeType valueOfCreativeTypeName(String name) {
        for (CreativeType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
