/*
 * Contract for items that store and expose a selected flag.
 */
package com.nhn.android.navertv.ui.model;

public interface SelectableItem {
    boolean isSelected();

    void setSelected(boolean selected);
}
