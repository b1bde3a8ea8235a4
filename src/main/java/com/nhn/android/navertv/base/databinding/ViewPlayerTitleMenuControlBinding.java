/*
 * Holds the player title row's views: the ConstraintLayout root, the cast MediaRouteButton, the
 * title TextView, and the back, popup player and display mode buttons typed as plain View. inflate
 * builds the layout without attaching, optionally adds it to the parent, and then bind resolves
 * each child by id in a fixed order. A missing child stops the search and raises a
 * NullPointerException naming that id. Once all five are found, the binding is built, and getRoot
 * returns the root typed as ConstraintLayout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

/**
 * Title row of the player controller (PlayerTitleMenuControlView): back button, title, cast,
 * popup player and display mode buttons.
 */
public final class ViewPlayerTitleMenuControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MediaRouteButton castButton;

    @NonNull
    public final View displayModeChangeButton;

    @NonNull
    public final View playerBackButton;

    @NonNull
    public final TextView playerTitle;

    @NonNull
    public final View popupPlayerChangeButton;

    private ViewPlayerTitleMenuControlBinding(@NonNull ConstraintLayout rootView, @NonNull MediaRouteButton castButton,
            @NonNull View displayModeChangeButton, @NonNull View playerBackButton, @NonNull TextView playerTitle,
            @NonNull View popupPlayerChangeButton) {
        this.rootView = rootView;
        this.castButton = castButton;
        this.displayModeChangeButton = displayModeChangeButton;
        this.playerBackButton = playerBackButton;
        this.playerTitle = playerTitle;
        this.popupPlayerChangeButton = popupPlayerChangeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerTitleMenuControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout parameters from one and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayerTitleMenuControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout
        // parameters. Attaching is done separately through addView, so the inflated root, not the
        // parent, is what gets bound.
        View root = inflater.inflate(R.layout.view_player_title_menu_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayerTitleMenuControlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which id is reported. With cast_button present and
            // display_mode_change_button absent, the exception names display_mode_change_button
            // even if later ids are also missing.
            id = R.id.cast_button;
            MediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
            if (castButton == null) {
                break missingId;
            }

            id = R.id.display_mode_change_button;
            View displayModeChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (displayModeChangeButton == null) {
                break missingId;
            }

            id = R.id.player_back_button;
            View playerBackButton = ViewBindings.findChildViewById(rootView, id);
            if (playerBackButton == null) {
                break missingId;
            }

            id = R.id.player_title;
            TextView playerTitle = ViewBindings.findChildViewById(rootView, id);
            if (playerTitle == null) {
                break missingId;
            }

            id = R.id.popup_player_change_button;
            View popupPlayerChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (popupPlayerChangeButton == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other type fails this cast with a
            // ClassCastException, even after all five children were found.
            return new ViewPlayerTitleMenuControlBinding((ConstraintLayout) rootView, castButton, displayModeChangeButton,
                    playerBackButton, playerTitle, popupPlayerChangeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
