/*
 * Library header callbacks: edit, and sort with the clicked view.
 */
package com.nhn.android.navertv.listener;

import android.view.View;

public interface LibraryHeaderItemClickListener {

    void onEditButtonClick();

    void onSortButtonClick(View v);
}
