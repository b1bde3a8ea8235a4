/*
 * Holds references to the two children of layout_empty_cash_charged_list, a title text and an
 * image inside a ConstraintLayout root. inflate inflates the layout without attaching it, adds it
 * to the parent if asked, and passes the root to bind. bind looks up both children and either
 * builds an instance that does not change afterwards or throws, naming the first missing ID.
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

import com.nhn.android.navertv.base.R;

public final class LayoutEmptyCashChargedListBinding implements ViewBinding {

    @NonNull
    public final TextView cashChargeProductEmptyTitle;

    @NonNull
    public final AppCompatImageView cashChargedProductEmptyImage;

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutEmptyCashChargedListBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView cashChargeProductEmptyTitle,
                                              @NonNull AppCompatImageView cashChargedProductEmptyImage) {
        this.rootView = rootView;
        this.cashChargeProductEmptyTitle = cashChargeProductEmptyTitle;
        this.cashChargedProductEmptyImage = cashChargedProductEmptyImage;
    }

    /**
     * Looks up the title first and the image second, so if both are missing, only the title's ID
     * appears in the message.
     */
    @NonNull
    public static LayoutEmptyCashChargedListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cash_charge_product_empty_title;
            TextView cashChargeProductEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (cashChargeProductEmptyTitle == null) {
                break missingId;
            }

            id = R.id.cash_charged_product_empty_image;
            AppCompatImageView cashChargedProductEmptyImage = ViewBindings.findChildViewById(rootView, id);
            if (cashChargedProductEmptyImage == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the root is not a ConstraintLayout.
            return new LayoutEmptyCashChargedListBinding((ConstraintLayout) rootView,
                    cashChargeProductEmptyTitle, cashChargedProductEmptyImage);
        }
        // Reached only through a break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutEmptyCashChargedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyCashChargedListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
        // parent, if given, only supplies layout params until it is added below.
        View root = inflater.inflate(R.layout.layout_empty_cash_charged_list, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root that bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
