/*
 * Callback for the library footer's show-all-series button click.
 */
package com.nhn.android.navertv.base.listener;

public interface LibraryFooterItemClickListener {

    void onAllSeriesShowButtonClick();
}
