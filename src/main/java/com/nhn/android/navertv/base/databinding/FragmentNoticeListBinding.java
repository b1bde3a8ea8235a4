package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import d.l0_2;
import d.n0_2;

import o1.b_2;
import o1.c_2;

/**
 * Binding for the notice list layout. The root view is itself the swipe refresh layout, so
 * rootView and swipeRefresh refer to the same object.
 */
public final class FragmentNoticeListBinding implements b_2 {

    @l0_2
    private final CommonSwipeRefreshLayout rootView;

    @l0_2
    public final RecyclerView noticeListRecyclerView;

    @l0_2
    public final ConstraintLayout rootContainer;

    @l0_2
    public final CommonSwipeRefreshLayout swipeRefresh;

    @l0_2
    public final View titleBottomLineSeparator;

    @l0_2
    public final TitleWithBackView titleWithBackView;

    private FragmentNoticeListBinding(@l0_2 CommonSwipeRefreshLayout rootView,
            @l0_2 RecyclerView noticeListRecyclerView, @l0_2 ConstraintLayout rootContainer,
            @l0_2 CommonSwipeRefreshLayout swipeRefresh, @l0_2 View titleBottomLineSeparator,
            @l0_2 TitleWithBackView titleWithBackView) {
        this.rootView = rootView;
        this.noticeListRecyclerView = noticeListRecyclerView;
        this.rootContainer = rootContainer;
        this.swipeRefresh = swipeRefresh;
        this.titleBottomLineSeparator = titleBottomLineSeparator;
        this.titleWithBackView = titleWithBackView;
    }

    @Override
    @l0_2
    public CommonSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static FragmentNoticeListBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static FragmentNoticeListBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so layout params come from the parent, then added by hand.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static FragmentNoticeListBinding bind(@l0_2 View rootView) {
        int id;
        // Each step stores its id before its call. On the first null, the break leaves id naming
        // the missing view for the message below.
        missingId: {
            id = R.id.notice_list_recycler_view;
            RecyclerView noticeListRecyclerView = (RecyclerView) c_2.a(rootView, id);
            if (noticeListRecyclerView == null) {
                break missingId;
            }

            id = R.id.root_container;
            ConstraintLayout rootContainer = (ConstraintLayout) c_2.a(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            // No search here: bind needs a CommonSwipeRefreshLayout as its root, or this cast
            // fails.
            CommonSwipeRefreshLayout swipeRefresh = (CommonSwipeRefreshLayout) rootView;

            id = R.id.title_bottom_line_separator;
            View titleBottomLineSeparator = c_2.a(rootView, id);
            if (titleBottomLineSeparator == null) {
                break missingId;
            }

            id = R.id.title_with_back_view;
            TitleWithBackView titleWithBackView = (TitleWithBackView) c_2.a(rootView, id);
            if (titleWithBackView == null) {
                break missingId;
            }

            return new FragmentNoticeListBinding((CommonSwipeRefreshLayout) rootView,
                    noticeListRecyclerView, rootContainer, swipeRefresh, titleBottomLineSeparator,
                    titleWithBackView);
        }
        // Reached only through a break. getResourceName turns the stored id into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
