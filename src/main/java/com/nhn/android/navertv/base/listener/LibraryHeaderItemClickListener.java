/*
 * Callbacks for the library header's edit and sort buttons; the sort callback receives the clicked
 * view.
 */
package com.nhn.android.navertv.base.listener;

import android.view.View;

public interface LibraryHeaderItemClickListener {

    void onEditButtonClick();

    void onSortButtonClick(View view);
}
