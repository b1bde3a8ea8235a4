/*
 * Base for the tabs inside the My screen. Subclasses must supply refresh() and the Scrollable
 * scrolling methods, and by default nothing is saved to or restored from the bundle.
 */
package com.nhn.android.navertv.base.ui.fragment.my;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.view.Scrollable;

public abstract class MyChildFragment extends BaseFragment implements Scrollable {

    public abstract void refresh();

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // Implementation is not necessary.
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        // Implementation is not necessary.
    }
}
