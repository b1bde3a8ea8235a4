/*
 * Reports select-all toggling and the current count of selected items.
 */
package com.nhn.android.navertv.base.listener;

public interface OnItemSelectionListener {

    void onAllItemSelected(boolean selectAll);

    void onSelectedItemCountChanged(int size);
}
