/*
 * Selection callbacks: select-all toggled, and the new count of selected items.
 */
package com.nhn.android.navertv.listener;

public interface OnItemSelectionListener {
    void onAllItemSelected(boolean selected);

    void onSelectedItemCountChanged(int count);
}
