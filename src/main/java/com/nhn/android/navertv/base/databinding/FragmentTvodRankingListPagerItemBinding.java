/*
 * View binding for fragment_tvod_ranking_list_pager_item: a FrameLayout root holding one
 * RecyclerView. Both inflate overloads inflate the layout detached and add the root to the parent
 * only when asked. They then pass that root to bind, which looks up the RecyclerView by id and
 * wraps both views.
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
 * One period page of the paid-content ranking (TvodRankingListPagerItemFragment): the ranking list.
 */
public final class FragmentTvodRankingListPagerItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentTvodRankingListPagerItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTvodRankingListPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTvodRankingListPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params, and it returns the layout's
        // own root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_tvod_ranking_list_pager_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTvodRankingListPagerItemBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves the block with id still holding the id that was not found, so the error
        // below can name it.
        missingId: {
            id = R.id.recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new FragmentTvodRankingListPagerItemBinding((android.widget.FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
