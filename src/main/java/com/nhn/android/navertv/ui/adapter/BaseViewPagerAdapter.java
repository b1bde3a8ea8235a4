/*
 * Keeps a list of BaseFragment pages for a pager adapter and reports the list's size as the page
 * count.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r;

import com.nhn.android.navertv.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseViewPagerAdapter<T extends BaseFragment> extends r {
    protected List<T> itemList;

    public BaseViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.itemList = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public List<T> getItemList() {
        return itemList;
    }

    /**
     * Stores the given list itself, not a copy, so later edits to it change the pages. A null list
     * becomes a new empty synchronized list, and then the pager is told the data changed.
     */
    public void setItemList(@Nullable List<T> itemList) {
        this.itemList = itemList == null ? Collections.synchronizedList(new ArrayList<>()) : itemList;
        notifyDataSetChanged();
    }
}
