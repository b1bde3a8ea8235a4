/*
 * Lists the three subtitle sizes a user can pick, each with a stored index, a display label and
 * separate dimension resources for phone and tablet text. toSubtitleSize() turns a stored index
 * back into a constant, and toString() returns the label so a constant can be shown directly.
 */
package com.nhn.android.navertv.base.player.constants;

import com.nhn.android.navertv.base.R;

import androidx.annotation.DimenRes;

public enum SubtitleSize {
    SMALL ( 0, "작게") {
        @Override
        public int getMobileSize() {
            return R.dimen.subtitle_small_text_size;
        }

        @Override
        public int getTabletSize() {
            return R.dimen.subtitle_tablet_small_text_size;
        }
    },
    MEDIUM( 1, "중간") {
        @Override
        public int getMobileSize() {
            return R.dimen.subtitle_medium_text_size;
        }

        @Override
        public int getTabletSize() {
            return R.dimen.subtitle_tablet_medium_text_size;
        }
    },
    LARGE ( 2, "크게") {
        @Override
        public int getMobileSize() {
            return R.dimen.subtitle_large_text_size;
        }

        @Override
        public int getTabletSize() {
            return R.dimen.subtitle_tablet_large_text_size;
        }
    };

    /**
     * Unknown indexes fall back to MEDIUM, so a stored value of 3 or -1 yields the medium size
     * rather than null.
     */
    public static SubtitleSize toSubtitleSize(final int index) {
        for (SubtitleSize size: values()) {
            if (size.index == index) {
                return size;
            }
        }
        return MEDIUM; // default
    }

    final int index;
    final String label;
    SubtitleSize(final int index, final String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

	/**
	 * Each constant overrides both getters, so callers choose the resource by device type.
	 */
	@DimenRes
	public abstract int getMobileSize();
    @DimenRes
	public abstract int getTabletSize();
}
