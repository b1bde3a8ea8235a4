/*
 * Wraps the loading layout's root ConstraintLayout in a typed binding. The layout has no child
 * views looked up by id, so both inflate overloads funnel into bind, and bind only casts the root.
 * getRoot returns that same view to whoever shows or hides the cover.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

/**
 * Loading cover of the contents detail screens (MovieDetailFragment, BroadcastSeasonDetailFragment hide its root).
 */
public final class LayoutContentsDetailLoadingBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    private LayoutContentsDetailLoadingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContentsDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContentsDetailLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent. A non-null parent still supplies layout params, and passing attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_contents_detail_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContentsDetailLoadingBinding bind(@NonNull View rootView) {
        return new LayoutContentsDetailLoadingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
}
