package com.nhn.android.navertv.base.listener;

public interface SearchItemClickListener {

    /**
     * Receives the keyword string of the clicked search item.
     */
    void onClickSearchItem(String keyword);
}
