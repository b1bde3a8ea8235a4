/*
 * Holds typed references to the views of one event-list pager item: a SimpleDraweeView thumbnail
 * plus the more button, container and text. The root, which must be a ConstraintLayout, doubles as
 * rootContainer. inflate builds the item without attaching it, optionally adds it to the parent,
 * and passes the root to bind. bind looks the children up in a fixed order, and the first one
 * missing ends the lookup with a NullPointerException naming that id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEventListPagerItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView eventThumbnail;

    @NonNull
    public final View moreButton;

    @NonNull
    public final ConstraintLayout moreContainer;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final ConstraintLayout rootContainer;

    private FragmentEventListPagerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView eventThumbnail, @NonNull View moreButton,
            @NonNull ConstraintLayout moreContainer, @NonNull TextView moreText,
            @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.eventThumbnail = eventThumbnail;
        this.moreButton = moreButton;
        this.moreContainer = moreContainer;
        this.moreText = moreText;
        this.rootContainer = rootContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that bind stored as rootContainer.
        return rootView;
    }

    @NonNull
    public static FragmentEventListPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventListPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Adding the view separately keeps the
        // inflated root as the value passed to bind.
        View root = inflater.inflate(R.layout.fragment_event_list_pager_item, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventListPagerItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Lookups run in the order thumbnail, more button, more container, more text, so if
        // several views are missing, the error names the first one in that order.
        missingId: {
            id = R.id.event_thumbnail;
            SimpleDraweeView eventThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (eventThumbnail == null) {
                break missingId;
            }

            id = R.id.more_button;
            View moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.more_container;
            ConstraintLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
            if (moreContainer == null) {
                break missingId;
            }

            id = R.id.more_text;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // No lookup is needed for the root. A root of another type throws ClassCastException
            // here, after the four children were found.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            return new FragmentEventListPagerItemBinding((ConstraintLayout) rootView, eventThumbnail,
                    moreButton, moreContainer, moreText, rootContainer);
        }
        // id still holds the value from the failed lookup, so the message names exactly that
        // view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
