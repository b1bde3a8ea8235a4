/*
 * Abstract binding for the invertible header layout. It exposes a ConstraintLayout background, a
 * MediaRouteButton for casting, a separator View and a TitleWithBackView. The layout declares no
 * bindable variables, so this class only holds view references and the static bind and inflate
 * entry points for R.layout.view_invertible_header. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to the ones that take it.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class ViewInvertibleHeaderBinding extends ViewDataBinding {
    /**
     * Typed as ConstraintLayout, so code that changes its alpha or background works on the
     * container itself.
     */
    @NonNull
    public final ConstraintLayout alphaBackground;
    @NonNull
    public final MediaRouteButton castButton;
    /**
     * A plain View, because the separator needs no behaviour beyond visibility and drawing.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final TitleWithBackView titleView;

    @Deprecated
    public static ViewInvertibleHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from R.layout.view_invertible_header.
        return (ViewInvertibleHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_invertible_header);
    }

    @NonNull
    public static ViewInvertibleHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewInvertibleHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent and not attached, leaving placement to the caller.
        return (ViewInvertibleHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_invertible_header, null, false, bindingComponent);
    }

    public static ViewInvertibleHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInvertibleHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewInvertibleHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ViewInvertibleHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_invertible_header, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * The subclass supplies all four views already found in the tree; none of them is looked up
     * here.
     */
    protected ViewInvertibleHeaderBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout alphaBackground, MediaRouteButton castButton, View separator, TitleWithBackView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.alphaBackground = alphaBackground;
        this.castButton = castButton;
        this.separator = separator;
        this.titleView = titleView;
    }
}
