/*
 * Abstract base for child fragments that must implement refresh and the Scrollable contract; its
 * bundle hooks are empty, so nothing is saved or restored unless a subclass overrides them.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.view.Scrollable;

public abstract class MyChildFragment extends BaseFragment implements Scrollable {

    /**
     * 데이터 갱신용 메소드
     */
    public abstract void refresh();

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void saveBundle(@Nullable Bundle savedInstanceState) {
    }
}
