/*
 * Lets a scrolling view be sent to its top and asked whether it is there.
 */
package com.nhn.android.navertv.base.ui.view;

public interface Scrollable {

    void scrollToTop(boolean smoothScroll);

    boolean isScrollToTop();
}
