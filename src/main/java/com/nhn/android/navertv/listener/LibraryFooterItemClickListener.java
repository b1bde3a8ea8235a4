/*
 * Footer callback for the button that shows all library series.
 */
package com.nhn.android.navertv.listener;

public interface LibraryFooterItemClickListener {
    void onAllSeriesShowButtonClick();
}
