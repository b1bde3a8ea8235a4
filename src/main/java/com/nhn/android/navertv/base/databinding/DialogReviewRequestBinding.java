/*
 * Abstract base for the review request dialog's binding. It exposes the seven views of
 * dialog_review_request as final fields, set once by its constructor, and offers static factories
 * that inflate that layout or bind an inflated view. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding and
 * cast the result.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class DialogReviewRequestBinding extends ViewDataBinding {


    /**
     * Fields are final, so each view stays the same for the binding's lifetime and is set only by
     * the constructor below.
     */
    @NonNull
    public final TextView negativeButton;
    @NonNull
    public final TextView positvieButton;
    @NonNull
    public final View reviewRequestButtonTopLine;
    @NonNull
    public final View reviewRequestButtonVerticalLine;
    @NonNull
    public final TextView reviewRequestDescription;
    @NonNull
    public final View reviewRequestImg;
    @NonNull
    public final TextView reviewRequestTitle;

    /**
     * Subclasses pass the views in this parameter order, which must match the field assignments
     * that follow.
     */
    protected DialogReviewRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView negativeButton, TextView positvieButton, View reviewRequestButtonTopLine
            , View reviewRequestButtonVerticalLine, TextView reviewRequestDescription, View reviewRequestImg
            , TextView reviewRequestTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positvieButton = positvieButton;
        this.reviewRequestButtonTopLine = reviewRequestButtonTopLine;
        this.reviewRequestButtonVerticalLine = reviewRequestButtonVerticalLine;
        this.reviewRequestDescription = reviewRequestDescription;
        this.reviewRequestImg = reviewRequestImg;
        this.reviewRequestTitle = reviewRequestTitle;
    }

    @NonNull
    public static DialogReviewRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogReviewRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned root to
        // a window or container.
        return ViewDataBinding.<DialogReviewRequestBinding>inflateInternal(inflater, R.layout.dialog_review_request, null, false, component);
    }

    
    public static DialogReviewRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReviewRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view already inflated from dialog_review_request; the layout id
        // tells ViewDataBinding which binding class to use.
        return (DialogReviewRequestBinding)bind(component, view, R.layout.dialog_review_request);
    }

    
    @NonNull
    public static DialogReviewRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogReviewRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogReviewRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_review_request, root, attachToRoot, component);
    }

}
