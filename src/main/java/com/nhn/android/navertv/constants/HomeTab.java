/*
 * Pairs each home tab with a position index and a name string. MOVIE_HOME and BROADCAST_HOME both
 * use index 0, so two constants share the first slot and the index alone does not identify a tab.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;

public enum HomeTab {
    MOVIE_HOME(0, R.string.movie_home),
    BROADCAST_HOME(0, R.string.broadcast_home),
    FREE(1, R.string.free),
    TOP_100(2, R.string.top_100_with_space),
    EVENT(3, R.string.event),
    CATEGORY(4, R.string.category),
    ;

    private final int tabIndex;
    @StringRes
    private final int tabNameStringRes;

    HomeTab(int tabIndex, int tabNameStringRes) {
        this.tabIndex = tabIndex;
        this.tabNameStringRes = tabNameStringRes;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    @StringRes
    public int getTabNameStringRes() {
        return tabNameStringRes;
    }
}
