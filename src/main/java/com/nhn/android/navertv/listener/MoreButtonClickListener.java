/*
 * Callback for a "more" button, told which MoreType was pressed.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.constants.MoreType;

public interface MoreButtonClickListener {
    void onClick(MoreType moreType);
}
