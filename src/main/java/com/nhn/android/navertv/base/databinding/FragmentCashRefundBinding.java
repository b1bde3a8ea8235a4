/*
 * Holds typed references to the views of the fragment_cash_refund layout, so callers reach them
 * without repeated id lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by id and either returns a binding holding all of them
 * or throws, naming the first one that is missing. Every field is assigned once in the private
 * constructor, so a binding exists only when all fifteen child lookups succeeded.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCashRefundBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot. bind fills it by casting the view it
     * receives, while rootContainer below is a separate child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cashAmount;

    @NonNull
    public final View hasPointTitleSeparatorLine;

    @NonNull
    public final TextView payPointPrice;

    @NonNull
    public final TextView payPointTitle;

    @NonNull
    public final TextView pgPrice;

    @NonNull
    public final TextView pgTitle;

    @NonNull
    public final TextView purchaseCancelButton;

    @NonNull
    public final TextView purchaseDate;

    @NonNull
    public final View purchaseDateSeparatorLine;

    @NonNull
    public final TextView refundTitle;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final AppCompatImageView tabletOnlyCloseButton;

    @NonNull
    public final View titleSeparator;

    @NonNull
    public final TitleWithBackView titleView;

    @NonNull
    public final ConstraintLayout topContainer;

    private FragmentCashRefundBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cashAmount,
            @NonNull View hasPointTitleSeparatorLine, @NonNull TextView payPointPrice,
            @NonNull TextView payPointTitle, @NonNull TextView pgPrice, @NonNull TextView pgTitle,
            @NonNull TextView purchaseCancelButton, @NonNull TextView purchaseDate,
            @NonNull View purchaseDateSeparatorLine, @NonNull TextView refundTitle,
            @NonNull ConstraintLayout rootContainer, @NonNull AppCompatImageView tabletOnlyCloseButton,
            @NonNull View titleSeparator, @NonNull TitleWithBackView titleView,
            @NonNull ConstraintLayout topContainer) {
        this.rootView = rootView;
        this.cashAmount = cashAmount;
        this.hasPointTitleSeparatorLine = hasPointTitleSeparatorLine;
        this.payPointPrice = payPointPrice;
        this.payPointTitle = payPointTitle;
        this.pgPrice = pgPrice;
        this.pgTitle = pgTitle;
        this.purchaseCancelButton = purchaseCancelButton;
        this.purchaseDate = purchaseDate;
        this.purchaseDateSeparatorLine = purchaseDateSeparatorLine;
        this.refundTitle = refundTitle;
        this.rootContainer = rootContainer;
        this.tabletOnlyCloseButton = tabletOnlyCloseButton;
        this.titleSeparator = titleSeparator;
        this.titleView = titleView;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static FragmentCashRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching is wanted. The parent
        // still supplies layout params, and the returned view is the layout's own root rather than
        // the parent, which is what bind needs. The root is then added by hand below.
        View root = inflater.inflate(R.layout.fragment_cash_refund, parent, false);
        // Attaching dereferences parent, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs the layout's root view; a view from another layout fails on the first child it lacks.
     */
    @NonNull
    public static FragmentCashRefundBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the id that failed. Falling off the end is impossible because the block ends in
        // a return.
        missingId: {
            // The lookup order decides which id is reported: if both pg_price and title_view are
            // missing, the message names pg_price, because the block stops at the first miss.
            id = R.id.cash_amount;
            TextView cashAmount = ViewBindings.findChildViewById(rootView, id);
            if (cashAmount == null) {
                break missingId;
            }

            id = R.id.has_point_title_separator_line;
            View hasPointTitleSeparatorLine = ViewBindings.findChildViewById(rootView, id);
            if (hasPointTitleSeparatorLine == null) {
                break missingId;
            }

            id = R.id.pay_point_price;
            TextView payPointPrice = ViewBindings.findChildViewById(rootView, id);
            if (payPointPrice == null) {
                break missingId;
            }

            id = R.id.pay_point_title;
            TextView payPointTitle = ViewBindings.findChildViewById(rootView, id);
            if (payPointTitle == null) {
                break missingId;
            }

            id = R.id.pg_price;
            TextView pgPrice = ViewBindings.findChildViewById(rootView, id);
            if (pgPrice == null) {
                break missingId;
            }

            id = R.id.pg_title;
            TextView pgTitle = ViewBindings.findChildViewById(rootView, id);
            if (pgTitle == null) {
                break missingId;
            }

            id = R.id.purchase_cancel_button;
            TextView purchaseCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseCancelButton == null) {
                break missingId;
            }

            id = R.id.purchase_date;
            TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDate == null) {
                break missingId;
            }

            id = R.id.purchase_date_separator_line;
            View purchaseDateSeparatorLine = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDateSeparatorLine == null) {
                break missingId;
            }

            id = R.id.refund_title;
            TextView refundTitle = ViewBindings.findChildViewById(rootView, id);
            if (refundTitle == null) {
                break missingId;
            }

            id = R.id.root_container;
            ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.tablet_only_close_button;
            AppCompatImageView tabletOnlyCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (tabletOnlyCloseButton == null) {
                break missingId;
            }

            id = R.id.title_separator;
            View titleSeparator = ViewBindings.findChildViewById(rootView, id);
            if (titleSeparator == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleWithBackView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a root of any other type fails here with
            // ClassCastException, even after every child was found.
            return new FragmentCashRefundBinding((ConstraintLayout) rootView, cashAmount,
                    hasPointTitleSeparatorLine, payPointPrice, payPointTitle, pgPrice, pgTitle,
                    purchaseCancelButton, purchaseDate, purchaseDateSeparatorLine, refundTitle,
                    rootContainer, tabletOnlyCloseButton, titleSeparator, titleView, topContainer);
        }
        // Turns the numeric id into its full resource name, so the message names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets a NullPointerException whose message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
