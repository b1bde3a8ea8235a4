package com.nhn.android.navertv.ui.fragment;

/**
 * packageName    : com.nhn.android.navertv.ui.fragment
 * fileName       : ProductMoreListDailyPagerItemFragment
 */
public class ProductMoreListDailyPagerItemFragment extends ProductMoreListPagerItemFragment {
}
