/*
 * Marks an item whose selected state callers can read and change.
 */
package com.nhn.android.navertv.base.ui.model

interface SelectableItem {

    var isSelected: Boolean

}
