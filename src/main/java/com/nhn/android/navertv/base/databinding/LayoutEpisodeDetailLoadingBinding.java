/*
 * Binds the views of layout_episode_detail_loading: four plain placeholder views and an included
 * layout wrapped in its own LayoutSubContentsLoadingBinding. bind resolves them in a fixed order
 * and stops at the first missing ID, throwing with that ID's resource name. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind. The nested binding
 * lets callers reach the included layout's children through subContentsLoading1 instead of looking
 * them up again.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

public final class LayoutEpisodeDetailLoadingBinding implements ViewBinding {

    /**
     * Typed as plain View, so a view of any class with these IDs satisfies the lookup.
     */
    @NonNull
    public final View contentsPurchaseView;

    @NonNull
    public final View date;

    @NonNull
    public final View info;

    /**
     * Binding for the included layout, built from the view found at sub_contents_loading_1.
     */
    @NonNull
    public final LayoutSubContentsLoadingBinding subContentsLoading1;

    @NonNull
    public final View title;

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutEpisodeDetailLoadingBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull View contentsPurchaseView, @NonNull View date, @NonNull View info,
                                              @NonNull LayoutSubContentsLoadingBinding subContentsLoading1, @NonNull View title) {
        this.rootView = rootView;
        this.contentsPurchaseView = contentsPurchaseView;
        this.date = date;
        this.info = info;
        this.subContentsLoading1 = subContentsLoading1;
        this.title = title;
    }

    @NonNull
    public static LayoutEpisodeDetailLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.contents_purchase_view;
            View contentsPurchaseView = ViewBindings.findChildViewById(rootView, id);
            if (contentsPurchaseView == null) {
                break missingId;
            }

            id = R.id.date;
            View date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.info;
            View info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.sub_contents_loading_1;
            // The include is first located as a plain View, so only its presence is checked at
            // this step.
            View subContentsLoading1 = ViewBindings.findChildViewById(rootView, id);
            if (subContentsLoading1 == null) {
                break missingId;
            }
            // The nested bind runs before title is looked up, so any failure it raises surfaces
            // ahead of a missing title.
            LayoutSubContentsLoadingBinding binding_subContentsLoading1
                    = LayoutSubContentsLoadingBinding.bind(subContentsLoading1);

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout, and fails with a ClassCastException
            // otherwise.
            return new LayoutEpisodeDetailLoadingBinding((ConstraintLayout) rootView,
                    contentsPurchaseView, date, info, binding_subContentsLoading1, title);
        }
        // id still names the last lookup attempted, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutEpisodeDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEpisodeDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the layout's own root. The
        // parent, if given, supplies only layout params until the root is added below.
        View root = inflater.inflate(R.layout.layout_episode_detail_loading, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
