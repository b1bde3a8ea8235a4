/*
 * Exposes the three views of the home recommendation footer layout as public final fields: its
 * container, more button and more text. It has no bindable inputs. The static bind and inflate
 * methods resolve layout_home_recommend_footer through ViewDataBinding and cast the result to this
 * type. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class LayoutHomeRecommendFooterBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final View moreButton;

    @NonNull
    public final TextView moreText;

    @Deprecated
    public static LayoutHomeRecommendFooterBinding bind(@NonNull View root, @Nullable Object component) {
        // Wraps a footer view that is already inflated. The cast expects that view to come from
        // the footer layout.
        return (LayoutHomeRecommendFooterBinding) ViewDataBinding.bind(component, root, R.layout.layout_home_recommend_footer);
    }

    @NonNull
    @Deprecated
    public static LayoutHomeRecommendFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutHomeRecommendFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_recommend_footer, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutHomeRecommendFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root to a
        // container.
        return (LayoutHomeRecommendFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_recommend_footer, null, false, component);
    }

    public static LayoutHomeRecommendFooterBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeRecommendFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeRecommendFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The views are stored once here and never reassigned. localFieldCount is how many observed
     * fields the subclass tracks.
     */
    protected LayoutHomeRecommendFooterBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout footerContainer, View moreButton, TextView moreText) {
        super(bindingComponent, view, localFieldCount);
        this.footerContainer = footerContainer;
        this.moreButton = moreButton;
        this.moreText = moreText;
    }
}
