/*
 * Maps the apiFramework attribute text to a constant. The text is stored in camel case as VAST
 * writes it, but valueOfDesc ignores case, so iconoverlay still gives ICON_OVERLAY.
 */
package com.naver.gfpsdk.model.type;

/**
 * The apiFramework value of a VAST element, by the text the VAST document gives it.
 */
public enum VastApiFrameworkType {
    ICON_OVERLAY("IconOverlay"),
    REMIND_BANNER("RemindBanner"),
    REMIND_TEXT("RemindText");

    private final String desc;

    VastApiFrameworkType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** The type with that text, or null when there is none. */
    public static VastApiFrameworkType valueOfDesc(String desc) {
        // Any text that matches none of the three, null included, returns null rather than
        // throwing as valueOf would.
        for (VastApiFrameworkType type : values()) {
            if (type.desc.equalsIgnoreCase(desc)) {
                return type;
            }
        }
        return null;
    }
}
