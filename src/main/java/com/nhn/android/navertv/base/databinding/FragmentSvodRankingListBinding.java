/*
 * Maps the views of the fragment_svod_ranking_list layout onto typed fields: a ConstraintLayout
 * root that holds a RecyclerView, a separator View and a TitleWithBackView. Callers either use
 * inflate, which inflates the layout detached, adds it to the parent if asked, and then hands the
 * root to bind, or they call bind directly on a root view that is already inflated. bind looks up
 * the three children by id in a fixed order and builds the object only when all three are found,
 * so every public field is non-null once construction succeeds.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * SVOD랭킹 탭 - 전체 리스트 화면 레이아웃 매핑 클래스
 */
public final class FragmentSvodRankingListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View titleBackWithViewSeparatorLine;
    @NonNull
    public final TitleWithBackView titleWithBackView;

    private FragmentSvodRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                                           @NonNull View titleBackWithViewSeparatorLine,
                                           @NonNull TitleWithBackView titleWithBackView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBackWithViewSeparatorLine = titleBackWithViewSeparatorLine;
        this.titleWithBackView = titleWithBackView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSvodRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root stays detached until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSvodRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The layout is always inflated with attach false, so the View returned is the layout root
        // and not the parent; a non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_svod_ranking_list, parent, false);
        // Attaching here with addView keeps root pointing at the layout root, which bind needs for
        // its lookups.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSvodRankingListBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so the exception names the first view that is
        // missing; for example, if the recycler view is found but the separator is not, id is
        // still title_back_with_view_separator_line when the throw is reached.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.title_back_with_view_separator_line;
            View titleBackWithViewSeparatorLine = ViewBindings.findChildViewById(rootView, id);
            if (titleBackWithViewSeparatorLine != null) {
                id = R.id.title_with_back_view;
                TitleWithBackView titleWithBackView = ViewBindings.findChildViewById(rootView, id);
                if (titleWithBackView != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // type fails with ClassCastException.
                    return new FragmentSvodRankingListBinding((ConstraintLayout) rootView, recyclerView,
                            titleBackWithViewSeparatorLine, titleWithBackView);
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
