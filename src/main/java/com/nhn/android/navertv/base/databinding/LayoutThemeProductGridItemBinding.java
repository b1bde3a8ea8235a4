/*
 * Gives typed access to a theme product grid cell: the price and originalPrice CashTextViews with
 * priceLabel, the poster image and title, and the badges. Inflation always ends in bind, which
 * looks up each required view by id under the root. bind fails fast by naming the first missing
 * id, so a constructed binding never holds a null view. categoryProductContainer is a child found
 * by id and is held separately from rootView, which getRoot returns.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

/**
 * Grid item of a theme's products (ThemeProductGridViewHolder).
 */
public final class LayoutThemeProductGridItemBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View adultPosterBadge;

    @NonNull
    public final android.view.View captionOrDubbingBadge;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout categoryProductContainer;

    @NonNull
    public final com.nhn.android.navertv.base.ui.view.CashTextView originalPrice;

    @NonNull
    public final com.nhn.android.navertv.base.ui.view.PosterBadgeView posterBadge;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView posterImage;

    @NonNull
    public final android.widget.TextView posterTitle;

    @NonNull
    public final com.nhn.android.navertv.base.ui.view.CashTextView price;

    @NonNull
    public final android.widget.TextView priceLabel;

    /**
     * Private, so only bind can build an instance, and only after all nine lookups have succeeded.
     */
    private LayoutThemeProductGridItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View adultPosterBadge, @NonNull android.view.View captionOrDubbingBadge, @NonNull androidx.constraintlayout.widget.ConstraintLayout categoryProductContainer, @NonNull com.nhn.android.navertv.base.ui.view.CashTextView originalPrice, @NonNull com.nhn.android.navertv.base.ui.view.PosterBadgeView posterBadge, @NonNull com.facebook.drawee.view.SimpleDraweeView posterImage, @NonNull android.widget.TextView posterTitle, @NonNull com.nhn.android.navertv.base.ui.view.CashTextView price, @NonNull android.widget.TextView priceLabel) {
        this.rootView = rootView;
        this.adultPosterBadge = adultPosterBadge;
        this.captionOrDubbingBadge = captionOrDubbingBadge;
        this.categoryProductContainer = categoryProductContainer;
        this.originalPrice = originalPrice;
        this.posterBadge = posterBadge;
        this.posterImage = posterImage;
        this.posterTitle = posterTitle;
        this.price = price;
        this.priceLabel = priceLabel;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutThemeProductGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutThemeProductGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater would return the parent
        // instead of the new view. The parent is still used to create layout params, and attaching
        // is done by addView below so that bind receives the inflated root.
        View root = inflater.inflate(R.layout.layout_theme_product_grid_item, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutThemeProductGridItemBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so after a break it still holds the id whose
        // lookup failed, and the message is built from that id.
        int id;
        // Each lookup breaks out of missingId on null, and the return inside the block runs only
        // when all nine views are found. Lookups go in source order, so if price and priceLabel
        // were both absent, the error names price and priceLabel is never searched.
        missingId: {
            id = R.id.adult_poster_badge;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. A root that is not a ViewGroup therefore yields null and the missing-view
            // error.
            android.view.View adultPosterBadge = ViewBindings.findChildViewById(rootView, id);
            if (adultPosterBadge == null) {
                break missingId;
            }

            id = R.id.caption_or_dubbing_badge;
            android.view.View captionOrDubbingBadge = ViewBindings.findChildViewById(rootView, id);
            if (captionOrDubbingBadge == null) {
                break missingId;
            }

            id = R.id.category_product_container;
            // The generic return type is checked at this assignment, so a view of another type
            // under this id throws ClassCastException here rather than reaching the break.
            androidx.constraintlayout.widget.ConstraintLayout categoryProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (categoryProductContainer == null) {
                break missingId;
            }

            id = R.id.original_price;
            com.nhn.android.navertv.base.ui.view.CashTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.poster_badge;
            com.nhn.android.navertv.base.ui.view.PosterBadgeView posterBadge = ViewBindings.findChildViewById(rootView, id);
            if (posterBadge == null) {
                break missingId;
            }

            id = R.id.poster_image;
            com.facebook.drawee.view.SimpleDraweeView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.poster_title;
            android.widget.TextView posterTitle = ViewBindings.findChildViewById(rootView, id);
            if (posterTitle == null) {
                break missingId;
            }

            id = R.id.price;
            com.nhn.android.navertv.base.ui.view.CashTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_label;
            android.widget.TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout; any other type
            // throws ClassCastException.
            return new LayoutThemeProductGridItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adultPosterBadge, captionOrDubbingBadge, categoryProductContainer, originalPrice, posterBadge, posterImage, posterTitle, price, priceLabel);
        }
        // getResourceName turns the failed id into its full resource name for the message. The
        // NullPointerException then propagates out of whichever inflate or bind call started the
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
