/*
 * Declares the data-binding type for the gesture tutorial item layout, which has no variables and
 * no named child views. Each inflate overload ends in inflateInternal with
 * R.layout.view_player_gesture_tutorial_item, and bind wraps a view already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class ViewPlayerGestureTutorialItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks.
     */
    protected ViewPlayerGestureTutorialItemBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static ViewPlayerGestureTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ViewPlayerGestureTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ViewPlayerGestureTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with root null no parent
        // layout params apply.
        return ViewDataBinding.<ViewPlayerGestureTutorialItemBinding>inflateInternal(inflater, R.layout.view_player_gesture_tutorial_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPlayerGestureTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.<ViewPlayerGestureTutorialItemBinding>inflateInternal(inflater, R.layout.view_player_gesture_tutorial_item, null, false, component);
    }

    @Deprecated
    public static ViewPlayerGestureTutorialItemBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        // The cast assumes the view was inflated from view_player_gesture_tutorial_item.
        return (ViewPlayerGestureTutorialItemBinding) bind(component, view, R.layout.view_player_gesture_tutorial_item);
    }

    public static ViewPlayerGestureTutorialItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
