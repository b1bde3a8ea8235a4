/*
 * Binds the new-badge layout, which has a badge image and a title text, without data binding. The
 * views are looked up by id and kept as final fields. bind searches the given root for both
 * children and fails with the resource name of the first one it cannot find. inflate adds the
 * layout's content to the parent and then binds the parent itself, so the parent becomes the
 * binding root.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNewBadgeBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final TextView titleTextView;

    /**
     * For bindings made by inflate this is the parent passed in, not a view created by the layout.
     */
    @NonNull
    private final View rootView;

    private ViewNewBadgeBinding(@NonNull View rootView, @NonNull AppCompatImageView badgeView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewNewBadgeBinding bind(@NonNull View rootView) {
        String missingId;
        // id always holds the view currently being looked up, so after a failed lookup it names
        // the missing view.
        int id = R.id.badge_view;
        AppCompatImageView badgeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeView != null) {
            id = R.id.title_text_view;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            // The title is searched only after the badge is found. If both are missing, only the
            // badge id is reported.
            if (titleTextView != null) {
                return new ViewNewBadgeBinding(rootView, badgeView, titleTextView);
            }
        }
        // Reached only when a lookup returned null; the full resource name is used so the
        // exception message identifies the view.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewNewBadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the inflated children are attached to it and it is then used
        // as the binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_new_badge, parent);
        // Binding the parent rather than the inflate result means both children must now be found
        // under parent.
        return bind(parent);
    }
}
