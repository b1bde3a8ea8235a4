/*
 * Binds the view_player layout by inflating it directly into a caller's parent and then searching
 * that parent for six required views. Among them are the AspectRatioFrameLayout video container
 * and the SubtitleView. bind checks the views in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a binding exists only when all six are present. getRoot
 * then returns the view given to bind.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.view.PlayerLoadingView;
import com.nhn.android.navertv.base.player.controller.view.PlayerTutorialView;
import com.nhn.android.navertv.base.player.subtitle.SubtitleView;

public final class ViewPlayerBinding implements ViewBinding {
    /**
     * The view passed to bind, which is the caller's parent when the binding is created through
     * inflate.
     */
    @NonNull
    private final View rootView;

    /**
     * Typed as plain View, so a view of any class carrying this id is accepted.
     */
    @NonNull
    public final View playerControlLayoutPlaceholder;

    @NonNull
    public final PlayerLoadingView playerLoadingView;

    @NonNull
    public final PlayerTutorialView playerTutorialView;

    /**
     * If a view with this id has another class, the lookup's generic cast throws
     * ClassCastException instead of reaching the null check.
     */
    @NonNull
    public final AspectRatioFrameLayout playerVideoContainer;

    @NonNull
    public final View shutter;

    @NonNull
    public final SubtitleView subtitleView;

    private ViewPlayerBinding(@NonNull View rootView, @NonNull View playerControlLayoutPlaceholder,
            @NonNull PlayerLoadingView playerLoadingView, @NonNull PlayerTutorialView playerTutorialView,
            @NonNull AspectRatioFrameLayout playerVideoContainer, @NonNull View shutter,
            @NonNull SubtitleView subtitleView) {
        this.rootView = rootView;
        this.playerControlLayoutPlaceholder = playerControlLayoutPlaceholder;
        this.playerLoadingView = playerLoadingView;
        this.playerTutorialView = playerTutorialView;
        this.playerVideoContainer = playerVideoContainer;
        this.shutter = shutter;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is mandatory because the layout's views are attached to it and it becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent. The returned view is not kept, since bind
        // searches parent.
        inflater.inflate(R.layout.view_player, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before every lookup so that the failure path reports the view that was
            // being looked for.
            id = R.id.player_control_layout_placeholder;
            View playerControlLayoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (playerControlLayoutPlaceholder == null) {
                break missingId;
            }

            id = R.id.player_loading_view;
            PlayerLoadingView playerLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (playerLoadingView == null) {
                break missingId;
            }

            id = R.id.player_tutorial_view;
            PlayerTutorialView playerTutorialView = ViewBindings.findChildViewById(rootView, id);
            if (playerTutorialView == null) {
                break missingId;
            }

            id = R.id.player_video_container;
            AspectRatioFrameLayout playerVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerVideoContainer == null) {
                break missingId;
            }

            id = R.id.shutter;
            View shutter = ViewBindings.findChildViewById(rootView, id);
            if (shutter == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // All six arguments are non-null here, because any failed lookup leaves the block
            // early.
            return new ViewPlayerBinding(rootView, playerControlLayoutPlaceholder, playerLoadingView,
                    playerTutorialView, playerVideoContainer, shutter, subtitleView);
        }
        // For example, with shutter absent, the first four checks pass and id stays at
        // R.id.shutter, whose full resource name ends the exception message. subtitle_view is then
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
