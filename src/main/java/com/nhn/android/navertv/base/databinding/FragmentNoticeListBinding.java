/*
 * Holds direct references to the notice list layout's views without any data binding. bind looks
 * each required child up by ID and builds the holder, and the inflate overloads inflate the layout
 * and pass the result to bind. The root view is a CommonSwipeRefreshLayout and is also stored as
 * the swipeRefresh field.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNoticeListBinding implements ViewBinding {

    @NonNull
    private final CommonSwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView noticeListRecyclerView;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final CommonSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View titleBottomLineSeparator;

    @NonNull
    public final TitleWithBackView titleWithBackView;

    private FragmentNoticeListBinding(@NonNull CommonSwipeRefreshLayout rootView,
            @NonNull RecyclerView noticeListRecyclerView, @NonNull ConstraintLayout rootContainer,
            @NonNull CommonSwipeRefreshLayout swipeRefresh, @NonNull View titleBottomLineSeparator,
            @NonNull TitleWithBackView titleWithBackView) {
        this.rootView = rootView;
        this.noticeListRecyclerView = noticeListRecyclerView;
        this.rootContainer = rootContainer;
        this.swipeRefresh = swipeRefresh;
        this.titleBottomLineSeparator = titleBottomLineSeparator;
        this.titleWithBackView = titleWithBackView;
    }

    @Override
    @NonNull
    public CommonSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards; when attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_notice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoticeListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every missing view to one error path, with id holding the last
        // ID looked up so the message names the missing view.
        missingId: {
            id = R.id.notice_list_recycler_view;
            RecyclerView noticeListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (noticeListRecyclerView == null) {
                break missingId;
            }

            id = R.id.root_container;
            ConstraintLayout rootContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            // The root itself is the swipe refresh layout, so no lookup is needed; the cast throws
            // ClassCastException if the view passed in is not one.
            CommonSwipeRefreshLayout swipeRefresh = (CommonSwipeRefreshLayout) rootView;

            id = R.id.title_bottom_line_separator;
            View titleBottomLineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (titleBottomLineSeparator == null) {
                break missingId;
            }

            id = R.id.title_with_back_view;
            TitleWithBackView titleWithBackView = (TitleWithBackView) ViewBindings.findChildViewById(rootView, id);
            if (titleWithBackView == null) {
                break missingId;
            }

            return new FragmentNoticeListBinding((CommonSwipeRefreshLayout) rootView,
                    noticeListRecyclerView, rootContainer, swipeRefresh, titleBottomLineSeparator,
                    titleWithBackView);
        }
        // getResourceName gives the full package:type/entry name of the missing ID, so a layout
        // lacking root_container fails with a message ending in id/root_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
