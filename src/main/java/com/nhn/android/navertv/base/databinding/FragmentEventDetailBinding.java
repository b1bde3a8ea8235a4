/*
 * Holds typed references to the views of the event-detail layout, which has no bindable variables.
 * inflate builds the layout without attaching it, optionally adds it to the parent, and hands the
 * root to bind. bind looks up each required child by id and treats the root itself, which must be
 * a ConstraintLayout, as rootContainer. If any lookup returns null, bind throws
 * NullPointerException with the resource name of the missing id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEventDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView eventProductRecyclerView;

    @NonNull
    public final View foregroundCover;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final View titleBottomLineSeparator;

    @NonNull
    public final TitleWithBackView titleWithBackView;

    private FragmentEventDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView eventProductRecyclerView, @NonNull View foregroundCover,
            @NonNull ProgressBar loadingIndicator,
            @NonNull ConstraintLayout rootContainer,
            @NonNull View titleBottomLineSeparator,
            @NonNull TitleWithBackView titleWithBackView) {
        this.rootView = rootView;
        this.eventProductRecyclerView = eventProductRecyclerView;
        this.foregroundCover = foregroundCover;
        this.loadingIndicator = loadingIndicator;
        this.rootContainer = rootContainer;
        this.titleBottomLineSeparator = titleBottomLineSeparator;
        this.titleWithBackView = titleWithBackView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind also stored as rootContainer.
        return rootView;
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is detached and the caller must add it to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done separately below so
        // that the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
        // If attachToParent is true while parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Any break skips the return and falls through to the throw, with id still holding the
        // lookup that failed. For example, a missing foreground_cover leaves id equal to
        // R.id.foreground_cover.
        missingId: {
            id = R.id.event_product_recycler_view;
            RecyclerView eventProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (eventProductRecyclerView == null) {
                break missingId;
            }

            id = R.id.foreground_cover;
            View foregroundCover = ViewBindings.findChildViewById(rootView, id);
            if (foregroundCover == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The root is cast directly with no lookup, so a root of any other type throws
            // ClassCastException before the remaining lookups run.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.title_bottom_line_separator;
            View titleBottomLineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (titleBottomLineSeparator == null) {
                break missingId;
            }

            id = R.id.title_with_back_view;
            TitleWithBackView titleWithBackView = ViewBindings.findChildViewById(rootView, id);
            if (titleWithBackView == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded, so none of the public fields can be
            // null.
            return new FragmentEventDetailBinding((ConstraintLayout) rootView,
                    eventProductRecyclerView, foregroundCover, loadingIndicator,
                    rootContainer, titleBottomLineSeparator, titleWithBackView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returning null, so callers get a fully
        // populated binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
