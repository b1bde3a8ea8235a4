/*
 * getRenderTypeName returns the constant's own name, and valueOfRenderTypeName reverses it while
 * ignoring case, so nda_video gives NDA_VIDEO. An unmatched or null name gives null, not EMPTY.
 */
package com.naver.gfpsdk.model.type;

/**
 * How an ad response is rendered, by the name the ad response gives it; EMPTY means no ad to render.
 */
public enum RenderType {
    NDA_VIDEO,
    EMPTY;

    public String getRenderTypeName() {
        return name();
    }

    /** The type of that name, or null when the name is none of them. */
    public static RenderType valueOfRenderTypeName(String name) {
        for (RenderType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
