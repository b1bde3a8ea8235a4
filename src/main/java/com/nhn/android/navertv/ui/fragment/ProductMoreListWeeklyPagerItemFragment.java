/*
 * A page class that newInstance picks for WEEKLY, adding no behaviour.
 */
package com.nhn.android.navertv.ui.fragment;

public class ProductMoreListWeeklyPagerItemFragment extends ProductMoreListPagerItemFragment {
}
