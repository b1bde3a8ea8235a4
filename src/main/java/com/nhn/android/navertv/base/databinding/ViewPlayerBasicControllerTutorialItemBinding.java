/*
 * Binds the view_player_basic_controller_tutorial_item layout, which is inflated into a caller's
 * parent and then searched for thirteen required views. These are seek buttons with titles, play
 * and pause buttons, and mirrored left and right double-tap feedback. bind looks the views up in
 * alphabetical order of their ids and throws a NullPointerException naming the first one missing.
 * None of the views is optional, so a binding is built only when all thirteen are found. The root
 * the binding keeps is the view passed to bind, which after inflate is the parent.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

public final class ViewPlayerBasicControllerTutorialItemBinding implements ViewBinding {
    /**
     * The view passed to bind. Because inflate passes the caller's parent, getRoot returns that
     * parent rather than a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView forwardButton;

    @NonNull
    public final TextView forwardButtonTitle;

    @NonNull
    public final AppCompatImageView leftDoubleTabArrowEffect;

    @NonNull
    public final TextView leftDoubleTapText;

    @NonNull
    public final AppCompatImageView leftWave;

    /**
     * pauseButton and playButton are separate required views, and this class leaves their
     * visibility as the layout sets it.
     */
    @NonNull
    public final AppCompatImageView pauseButton;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final FrameLayout playPauseButtonContainer;

    @NonNull
    public final AppCompatImageView rewindButton;

    @NonNull
    public final TextView rewindButtonTitle;

    @NonNull
    public final AppCompatImageView rightDoubleTabArrowEffect;

    @NonNull
    public final TextView rightDoubleTapText;

    @NonNull
    public final AppCompatImageView rightWave;

    /**
     * Private, so instances come only from bind, which has already checked every view.
     */
    private ViewPlayerBasicControllerTutorialItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView forwardButton,
            @NonNull TextView forwardButtonTitle,
            @NonNull AppCompatImageView leftDoubleTabArrowEffect,
            @NonNull TextView leftDoubleTapText,
            @NonNull AppCompatImageView leftWave,
            @NonNull AppCompatImageView pauseButton,
            @NonNull AppCompatImageView playButton,
            @NonNull FrameLayout playPauseButtonContainer,
            @NonNull AppCompatImageView rewindButton,
            @NonNull TextView rewindButtonTitle,
            @NonNull AppCompatImageView rightDoubleTabArrowEffect,
            @NonNull TextView rightDoubleTapText,
            @NonNull AppCompatImageView rightWave) {
        this.rootView = rootView;
        this.forwardButton = forwardButton;
        this.forwardButtonTitle = forwardButtonTitle;
        this.leftDoubleTabArrowEffect = leftDoubleTabArrowEffect;
        this.leftDoubleTapText = leftDoubleTapText;
        this.leftWave = leftWave;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playPauseButtonContainer = playPauseButtonContainer;
        this.rewindButton = rewindButton;
        this.rewindButtonTitle = rewindButtonTitle;
        this.rightDoubleTabArrowEffect = rightDoubleTabArrowEffect;
        this.rightDoubleTapText = rightDoubleTapText;
        this.rightWave = rightWave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerBasicControllerTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached to it and bind then searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Its return value is
        // dropped because bind works from parent.
        inflater.inflate(R.layout.view_player_basic_controller_tutorial_item, parent);
        // bind searches every view under parent, not only the views this layout added.
        return bind(parent);
    }

    @NonNull
    public static ViewPlayerBasicControllerTutorialItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before each lookup keeps it pointing at the view being checked, which
            // the error path below reports.
            id = R.id.forward_button;
            AppCompatImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }

            id = R.id.forward_button_title;
            TextView forwardButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (forwardButtonTitle == null) {
                break missingId;
            }

            id = R.id.left_double_tab_arrow_effect;
            // Left-side views are checked before play and pause because the checks follow
            // alphabetical id order. That order only decides which missing id is reported first.
            AppCompatImageView leftDoubleTabArrowEffect = ViewBindings.findChildViewById(rootView, id);
            if (leftDoubleTabArrowEffect == null) {
                break missingId;
            }

            id = R.id.left_double_tap_text;
            TextView leftDoubleTapText = ViewBindings.findChildViewById(rootView, id);
            if (leftDoubleTapText == null) {
                break missingId;
            }

            id = R.id.left_wave;
            AppCompatImageView leftWave = ViewBindings.findChildViewById(rootView, id);
            if (leftWave == null) {
                break missingId;
            }

            id = R.id.pause_button;
            AppCompatImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.play_pause_button_container;
            // playPauseButtonContainer is typed as FrameLayout. If a view with this id has another
            // class, the generic lookup's cast throws ClassCastException instead of reaching the
            // null check.
            FrameLayout playPauseButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButtonContainer == null) {
                break missingId;
            }

            id = R.id.rewind_button;
            AppCompatImageView rewindButton = ViewBindings.findChildViewById(rootView, id);
            if (rewindButton == null) {
                break missingId;
            }

            id = R.id.rewind_button_title;
            TextView rewindButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewindButtonTitle == null) {
                break missingId;
            }

            id = R.id.right_double_tab_arrow_effect;
            // The right-side checks mirror the left-side ones, in the same id order.
            AppCompatImageView rightDoubleTabArrowEffect = ViewBindings.findChildViewById(rootView, id);
            if (rightDoubleTabArrowEffect == null) {
                break missingId;
            }

            id = R.id.right_double_tap_text;
            TextView rightDoubleTapText = ViewBindings.findChildViewById(rootView, id);
            if (rightDoubleTapText == null) {
                break missingId;
            }

            id = R.id.right_wave;
            AppCompatImageView rightWave = ViewBindings.findChildViewById(rootView, id);
            if (rightWave == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view, so every constructor
            // argument is non-null.
            return new ViewPlayerBasicControllerTutorialItemBinding(rootView, forwardButton, forwardButtonTitle,
                    leftDoubleTabArrowEffect, leftDoubleTapText, leftWave, pauseButton, playButton,
                    playPauseButtonContainer, rewindButton, rewindButtonTitle, rightDoubleTabArrowEffect,
                    rightDoubleTapText, rightWave);
        }
        // For example, if only right_wave is missing, the twelve earlier checks pass and id stays
        // at R.id.right_wave. getResourceName turns it into the package:type/entry name appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
