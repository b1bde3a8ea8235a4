// Stand-in for the maker's shared UI library class com.nhn.android.baseui.ScreenInfo, which is not in this tree.
// Written from its caller (com.nhn.android.system.SystemInfo): the screen size in pixels, 0 until someone sets it.
package com.nhn.android.baseui;

public class ScreenInfo {
    public static int mWidth;
    public static int mHeight;
}
