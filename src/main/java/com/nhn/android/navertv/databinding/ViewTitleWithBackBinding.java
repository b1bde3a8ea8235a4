/*
 * Holds typed references to the views of the view_title_with_back layout: a back button, its click
 * boundary, left and right guidelines, a title and a subtitle. The static inflate and bind entry
 * points either inflate that layout or wrap a view already inflated from it. The shorter overloads
 * pass DataBindingUtil's default component to the deprecated overloads. Those reach
 * ViewDataBinding.inflateInternal or bind with R.layout.view_title_with_back. A concrete subclass
 * finds the views and hands them to the protected constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewTitleWithBackBinding extends ViewDataBinding {

    @NonNull
    public final View backButton;
    @NonNull
    public final View backButtonClickBoundary;
    @NonNull
    public final Guideline leftGuideLine;
    @NonNull
    public final Guideline rightGuideLine;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * The subclass passes views it has already located; the super call records the root and the
     * local field count before the final fields are assigned.
     */
    protected ViewTitleWithBackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View backButton, View backButtonClickBoundary,
            Guideline leftGuideLine, Guideline rightGuideLine, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backButtonClickBoundary = backButtonClickBoundary;
        this.leftGuideLine = leftGuideLine;
        this.rightGuideLine = rightGuideLine;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ViewTitleWithBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated hierarchy is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTitleWithBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTitleWithBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTitleWithBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding class inflateInternal creates, and the result is
        // cast to this type.
        return ViewDataBinding.<ViewTitleWithBackBinding>inflateInternal(inflater, R.layout.view_title_with_back, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewTitleWithBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewTitleWithBackBinding>inflateInternal(inflater, R.layout.view_title_with_back, null, false, component);
    }

    @Deprecated
    public static ViewTitleWithBackBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static bind(Object, View, int), which takes the component first, not
        // this class's overload of the same name.
        return (ViewTitleWithBackBinding)bind(component, view, R.layout.view_title_with_back);
    }
}
