/*
 * Holds direct references to the views of layout_coupon_item, a ConstraintLayout root with coupon
 * title, description, date, amount-limit and price texts split across left and right containers.
 * Callers get an instance in one of two ways: inflate, which inflates the layout and hands the new
 * root to bind, or bind on a view that is already inflated. bind resolves every child once, so
 * later code reads fields instead of repeating findViewById. Instances do not change after
 * construction, and getRoot returns the same root that bind received.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

/**
 * Each public field is a required child view, and none can be null because bind refuses to build
 * an instance when any lookup fails.
 */
public final class LayoutCouponItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView applyTargetText;

    @NonNull
    public final TextView couponDate;

    @NonNull
    public final TextView couponDateDot;

    @NonNull
    public final TextView couponDescription;

    @NonNull
    public final TextView couponDescriptionDot;

    @NonNull
    public final TextView couponMinMaxLimitAmountDot;

    @NonNull
    public final TextView couponMinMaxLimitAmountText;

    @NonNull
    public final TextView couponRemainDate;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final ConstraintLayout leftContainer;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceCurrency;

    @NonNull
    public final ConstraintLayout rightContainer;

    @NonNull
    public final View rightTriangle;

    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout while
     * meeting the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so that instances come only from bind, which has found every argument inside the
     * same root.
     */
    private LayoutCouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView applyTargetText,
                                    @NonNull TextView couponDate, @NonNull TextView couponDateDot,
                                    @NonNull TextView couponDescription, @NonNull TextView couponDescriptionDot,
                                    @NonNull TextView couponMinMaxLimitAmountDot,
                                    @NonNull TextView couponMinMaxLimitAmountText, @NonNull TextView couponRemainDate,
                                    @NonNull TextView couponTitle, @NonNull ConstraintLayout leftContainer,
                                    @NonNull TextView price, @NonNull TextView priceCurrency,
                                    @NonNull ConstraintLayout rightContainer, @NonNull View rightTriangle) {
        this.rootView = rootView;
        this.applyTargetText = applyTargetText;
        this.couponDate = couponDate;
        this.couponDateDot = couponDateDot;
        this.couponDescription = couponDescription;
        this.couponDescriptionDot = couponDescriptionDot;
        this.couponMinMaxLimitAmountDot = couponMinMaxLimitAmountDot;
        this.couponMinMaxLimitAmountText = couponMinMaxLimitAmountText;
        this.couponRemainDate = couponRemainDate;
        this.couponTitle = couponTitle;
        this.leftContainer = leftContainer;
        this.price = price;
        this.priceCurrency = priceCurrency;
        this.rightContainer = rightContainer;
        this.rightTriangle = rightTriangle;
    }

    @NonNull
    public static LayoutCouponItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so when a lookup fails and the code breaks
        // out, it still names the failing view for the error message.
        int id;
        // The labeled block gives one exit for failures: each null result breaks out, skips the
        // return and falls through to the exception below.
        missingId:
        {
            id = R.id.apply_target_text;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
            // Lookups run in a fixed order, so if several IDs are missing, only the first one
            // checked is reported.
            AppCompatTextView applyTargetText = ViewBindings.findChildViewById(rootView, id);
            if (applyTargetText == null) {
                break missingId;
            }

            id = R.id.coupon_date;
            TextView couponDate = ViewBindings.findChildViewById(rootView, id);
            if (couponDate == null) {
                break missingId;
            }

            id = R.id.coupon_date_dot;
            TextView couponDateDot = ViewBindings.findChildViewById(rootView, id);
            if (couponDateDot == null) {
                break missingId;
            }

            id = R.id.coupon_description;
            TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
            if (couponDescription == null) {
                break missingId;
            }

            id = R.id.coupon_description_dot;
            TextView couponDescriptionDot = ViewBindings.findChildViewById(rootView, id);
            if (couponDescriptionDot == null) {
                break missingId;
            }

            id = R.id.coupon_min_max_limit_amount_dot;
            TextView couponMinMaxLimitAmountDot = ViewBindings.findChildViewById(rootView, id);
            if (couponMinMaxLimitAmountDot == null) {
                break missingId;
            }

            id = R.id.coupon_min_max_limit_amount_text;
            TextView couponMinMaxLimitAmountText = ViewBindings.findChildViewById(rootView, id);
            if (couponMinMaxLimitAmountText == null) {
                break missingId;
            }

            id = R.id.coupon_remain_date;
            TextView couponRemainDate = ViewBindings.findChildViewById(rootView, id);
            if (couponRemainDate == null) {
                break missingId;
            }

            id = R.id.coupon_title;
            TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
            if (couponTitle == null) {
                break missingId;
            }

            id = R.id.left_container;
            ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_currency;
            TextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (priceCurrency == null) {
                break missingId;
            }

            id = R.id.right_container;
            ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.right_triangle;
            // Taken as a plain View, so a view of any class with this ID satisfies the lookup.
            View rightTriangle = ViewBindings.findChildViewById(rootView, id);
            if (rightTriangle == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. Any other root type fails here with
            // a ClassCastException, after all fourteen lookups have succeeded.
            return new LayoutCouponItemBinding((ConstraintLayout) rootView, applyTargetText,
                    couponDate, couponDateDot, couponDescription, couponDescriptionDot,
                    couponMinMaxLimitAmountDot, couponMinMaxLimitAmountText, couponRemainDate,
                    couponTitle, leftContainer, price, priceCurrency, rightContainer, rightTriangle);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message ends in id/coupon_date rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent, which is what bind needs. The parent still supplies layout params, and
        // attaching happens by hand below.
        View root = inflater.inflate(R.layout.layout_coupon_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
