/*
 * Keeps the pages of a fragment pager in one list. getCount reads the list's size, and subclasses
 * serve pages from it. Replacing the list through setItemList tells the pager to refresh.
 */
package com.nhn.android.navertv.base.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nhn.android.navertv.base.ui.fragment.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseViewPagerAdapter<T extends BaseFragment> extends FragmentPagerAdapter {

    protected List<T> itemList = Collections.synchronizedList(new ArrayList<>());

    public BaseViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setItemList(@Nullable List<T> itemList) {
        // Null becomes a fresh empty synchronized list, so getCount never sees null. A non-null
        // list is stored as given, without wrapping.
        this.itemList = (itemList == null) ? Collections.synchronizedList(new ArrayList<>()) : itemList;
        notifyDataSetChanged();
    }

}
