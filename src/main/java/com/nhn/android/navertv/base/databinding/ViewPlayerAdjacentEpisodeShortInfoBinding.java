/*
 * Binds the view_player_adjacent_episode_short_info layout by inflating it straight into a
 * caller's parent and then searching that parent for the episode info views. Eight views must be
 * present, while bottom_component_container is looked up first and may be null. bind checks the
 * required ids in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. getRoot returns the view handed to bind, and after inflate
 * that is the parent itself.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;

public final class ViewPlayerAdjacentEpisodeShortInfoBinding implements ViewBinding {
    /**
     * The view passed to bind. After inflate this is the caller's parent, not a view created from
     * the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Nullable because bind stores whatever the lookup returns and does not fail when the view is
     * absent.
     */
    @Nullable
    public final ConstraintLayout bottomComponentContainer;

    @NonNull
    public final TextView currentEpisodeTitle;

    @NonNull
    public final TextView episodeSynopsis;

    @NonNull
    public final SimpleDraweeView episodeThumbnail;

    @NonNull
    public final TextView episodeTitle;

    @NonNull
    public final AppCompatImageView gradientBackground;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View playerCloseButton;

    @NonNull
    public final View playerReplayButton;

    /**
     * If a view with this id has some other class, the generic lookup's cast throws
     * ClassCastException before the null check runs.
     */
    @NonNull
    public final CashTextView purchaseOrShowButton;

    private ViewPlayerAdjacentEpisodeShortInfoBinding(@NonNull View rootView,
            @Nullable ConstraintLayout bottomComponentContainer,
            @NonNull TextView currentEpisodeTitle,
            @NonNull TextView episodeSynopsis,
            @NonNull SimpleDraweeView episodeThumbnail,
            @NonNull TextView episodeTitle,
            @NonNull AppCompatImageView gradientBackground,
            @NonNull View playerCloseButton,
            @NonNull View playerReplayButton,
            @NonNull CashTextView purchaseOrShowButton) {
        this.rootView = rootView;
        this.bottomComponentContainer = bottomComponentContainer;
        this.currentEpisodeTitle = currentEpisodeTitle;
        this.episodeSynopsis = episodeSynopsis;
        this.episodeThumbnail = episodeThumbnail;
        this.episodeTitle = episodeTitle;
        this.gradientBackground = gradientBackground;
        this.playerCloseButton = playerCloseButton;
        this.playerReplayButton = playerReplayButton;
        this.purchaseOrShowButton = purchaseOrShowButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerAdjacentEpisodeShortInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front because the parent becomes the root: a null parent would leave nothing
        // to attach the layout to or to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent. Its return value is not
        // needed, because bind searches parent directly.
        inflater.inflate(R.layout.view_player_adjacent_episode_short_info, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPlayerAdjacentEpisodeShortInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Optional view; may be absent in some layout variants
            ConstraintLayout bottomComponentContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_component_container);
            // Each id is assigned before its lookup so that, on a break, id names the view that
            // was missing.
            id = R.id.current_episode_title;
            TextView currentEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (currentEpisodeTitle == null) {
                break missingId;
            }

            id = R.id.episode_synopsis;
            TextView episodeSynopsis = ViewBindings.findChildViewById(rootView, id);
            if (episodeSynopsis == null) {
                break missingId;
            }

            id = R.id.episode_thumbnail;
            SimpleDraweeView episodeThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (episodeThumbnail == null) {
                break missingId;
            }

            id = R.id.episode_title;
            TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (episodeTitle == null) {
                break missingId;
            }

            id = R.id.gradient_background;
            AppCompatImageView gradientBackground = ViewBindings.findChildViewById(rootView, id);
            if (gradientBackground == null) {
                break missingId;
            }

            id = R.id.player_close_button;
            View playerCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (playerCloseButton == null) {
                break missingId;
            }

            id = R.id.player_replay_button;
            View playerReplayButton = ViewBindings.findChildViewById(rootView, id);
            if (playerReplayButton == null) {
                break missingId;
            }

            id = R.id.purchase_or_show_button;
            CashTextView purchaseOrShowButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseOrShowButton == null) {
                break missingId;
            }

            // bottomComponentContainer may be null here, while every other argument has passed its
            // null check.
            return new ViewPlayerAdjacentEpisodeShortInfoBinding(rootView, bottomComponentContainer,
                    currentEpisodeTitle, episodeSynopsis, episodeThumbnail, episodeTitle, gradientBackground,
                    playerCloseButton, playerReplayButton, purchaseOrShowButton);
        }
        // For example, if episode_thumbnail is absent, the checks for current_episode_title and
        // episode_synopsis pass and id is left at R.id.episode_thumbnail. getResourceName then
        // yields that id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
