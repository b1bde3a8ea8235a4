package com.nhn.android.navertv.base.ui.view;

/**
 * Final class with no members besides the implicit constructor.
 */
public final class ViewSpecs {
}
