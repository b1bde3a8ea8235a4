/*
 * Subtitle size choices. Each has an index for storage, a display label returned by toString, and
 * dimension resources for phone and tablet supplied by per-constant overrides.
 */
package com.nhn.android.navertv.player.constants;

import androidx.annotation.DimenRes;

import com.nhn.android.navertv.R;

public enum SubtitleSize {
    SMALL(0, "작게") {
        @Override
        public int getMobileSize() {
            return R.dimen.subtitle_small_text_size;
        }

        @Override
        public int getTabletSize() {
            return R.dimen.subtitle_tablet_small_text_size;
        }
    },

    MEDIUM(1, "중간") {
        @Override
        public int getMobileSize() {
            return R.dimen.subtitle_medium_text_size;
        }

        @Override
        public int getTabletSize() {
            return R.dimen.subtitle_tablet_medium_text_size;
        }
    },

    LARGE(2, "크게") {
        @Override
        public int getMobileSize() {
            return R.dimen.subtitle_large_text_size;
        }

        @Override
        public int getTabletSize() {
            return R.dimen.subtitle_tablet_large_text_size;
        }
    };

    int index;
    String label;

    /**
     * Matches on the stored index, not on the ordinal; an unknown index such as 5 or -1 falls back
     * to MEDIUM instead of failing.
     */
    public static SubtitleSize toSubtitleSize(int index) {
        for(SubtitleSize subtitleSize : values()) {
            if(subtitleSize.index == index) {
                return subtitleSize;
            }
        }

        return MEDIUM;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    /**
     * toString gives the label, not the constant name, so anything that shows these constants as
     * text shows the label.
     */
    @Override
    public String toString() {
        return label;
    }

    /**
     * Each constant returns its own dimension resource id for phones, and getTabletSize does the
     * same for tablets.
     */
    @DimenRes
    public abstract int getMobileSize();

    @DimenRes
    public abstract int getTabletSize();

    SubtitleSize(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
