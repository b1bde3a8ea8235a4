/*
 * Typed handles for one top-ranking row: the rank number, rank-change image and text, poster,
 * title, price with its label, and the adult and caption-or-dubbing badges. inflate always ends in
 * bind, which resolves ten required descendants by id in a fixed order. bind either builds the
 * binding with all of them or throws naming the first absent id. rootContainer is a descendant
 * ConstraintLayout and a different view from rootView, which getRoot returns.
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
 * Row of the top ranking list (TopRankingRecyclerAdapter).
 */
public final class LayoutTopRankingItemBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View adultTitleBadge;

    @NonNull
    public final android.view.View captionOrDubbingBadge;

    @NonNull
    public final android.view.View changeRankImage;

    @NonNull
    public final android.widget.TextView changeRankText;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView posterImage;

    @NonNull
    public final com.nhn.android.navertv.base.ui.view.CashTextView price;

    @NonNull
    public final android.widget.TextView priceLabel;

    @NonNull
    public final android.widget.TextView rankingText;

    /**
     * This is a nested ConstraintLayout, distinct from rootView, because bind searches only below
     * the root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Reached only from bind once every lookup has produced a non-null view, which is what backs
     * the NonNull annotations.
     */
    private LayoutTopRankingItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View adultTitleBadge, @NonNull android.view.View captionOrDubbingBadge, @NonNull android.view.View changeRankImage, @NonNull android.widget.TextView changeRankText, @NonNull com.facebook.drawee.view.SimpleDraweeView posterImage, @NonNull com.nhn.android.navertv.base.ui.view.CashTextView price, @NonNull android.widget.TextView priceLabel, @NonNull android.widget.TextView rankingText, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootContainer, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.adultTitleBadge = adultTitleBadge;
        this.captionOrDubbingBadge = captionOrDubbingBadge;
        this.changeRankImage = changeRankImage;
        this.changeRankText = changeRankText;
        this.posterImage = posterImage;
        this.price = price;
        this.priceLabel = priceLabel;
        this.rankingText = rankingText;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value equal to the new row, while the parent,
        // when given, still shapes its layout params. Attaching then happens by hand, and a true
        // flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_top_ranking_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopRankingItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so after a failed lookup it names the view that
        // was missing.
        int id;
        // A missing view breaks to the code after the block and skips the remaining lookups. For
        // example, if change_rank_text is absent, id holds R.id.change_rank_text, and poster_image
        // through title_text are never searched.
        missingId: {
            id = R.id.adult_title_badge;
            // findChildViewById only looks below the root; a root with no children, or one that is
            // not a ViewGroup, fails on this first lookup.
            android.view.View adultTitleBadge = ViewBindings.findChildViewById(rootView, id);
            if (adultTitleBadge == null) {
                break missingId;
            }

            id = R.id.caption_or_dubbing_badge;
            android.view.View captionOrDubbingBadge = ViewBindings.findChildViewById(rootView, id);
            if (captionOrDubbingBadge == null) {
                break missingId;
            }

            id = R.id.change_rank_image;
            android.view.View changeRankImage = ViewBindings.findChildViewById(rootView, id);
            if (changeRankImage == null) {
                break missingId;
            }

            id = R.id.change_rank_text;
            android.widget.TextView changeRankText = ViewBindings.findChildViewById(rootView, id);
            if (changeRankText == null) {
                break missingId;
            }

            id = R.id.poster_image;
            com.facebook.drawee.view.SimpleDraweeView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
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

            id = R.id.ranking_text;
            android.widget.TextView rankingText = ViewBindings.findChildViewById(rootView, id);
            if (rankingText == null) {
                break missingId;
            }

            id = R.id.root_container;
            // The typed assignment checks the view class, so a non-ConstraintLayout under
            // root_container throws ClassCastException instead of the missing-view error.
            androidx.constraintlayout.widget.ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top element is another type
            // fails here after all lookups succeed.
            return new LayoutTopRankingItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adultTitleBadge, captionOrDubbingBadge, changeRankImage, changeRankText, posterImage, price, priceLabel, rankingText, rootContainer, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the failed id, and the exception propagates to
        // the inflate or bind caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
