/*
 * Binds the view_player_adjacent_episode_info_control layout, whose root is a ConstraintLayout
 * holding one required PlayerAdjacentEpisodeShortInfoView. inflate creates the layout without
 * attaching it, optionally adds it to the parent, and then passes the root to bind. bind looks up
 * the child view and, if it is absent, fails with that view's resource name.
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
import com.nhn.android.navertv.base.player.controller.view.PlayerAdjacentEpisodeShortInfoView;

public final class ViewPlayerAdjacentEpisodeInfoControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerAdjacentEpisodeShortInfoView adjacentEpisodeInfoView;

    /**
     * Same object as rootView, because bind casts the root a second time to fill this field.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    private ViewPlayerAdjacentEpisodeInfoControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerAdjacentEpisodeShortInfoView adjacentEpisodeInfoView,
            @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.adjacentEpisodeInfoView = adjacentEpisodeInfoView;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerAdjacentEpisodeInfoControlBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayerAdjacentEpisodeInfoControlBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and that root is what bind needs. The parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.view_player_adjacent_episode_info_control, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayerAdjacentEpisodeInfoControlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adjacent_episode_info_view;
            PlayerAdjacentEpisodeShortInfoView adjacentEpisodeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (adjacentEpisodeInfoView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a ConstraintLayout.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            return new ViewPlayerAdjacentEpisodeInfoControlBinding((ConstraintLayout) rootView, adjacentEpisodeInfoView,
                    rootContainer);
        }
        // id still holds the id whose lookup failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
