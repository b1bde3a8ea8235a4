/*
 * Callback for a tapped search entry, passing its keyword.
 */
package com.nhn.android.navertv.listener;

public interface SearchItemClickListener {
    void onClickSearchItem(String keyword);
}
