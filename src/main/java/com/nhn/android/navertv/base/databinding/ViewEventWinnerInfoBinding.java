/*
 * Declares the data-binding holder for the event winner-info layout. It exposes a
 * horizontal-center guideline, a gift-name text, a top separator line and a winner-list text. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass R.layout.view_event_winner_info to the ViewDataBinding helpers
 * and cast the result. The view fields are final and set once in the constructor from views the
 * subclass has already found.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class ViewEventWinnerInfoBinding extends ViewDataBinding {
    @NonNull
    public final Guideline centerHorizontalGuideLine;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final View topSeparatorLine;
    @NonNull
    public final TextView winnerListTextView;

    /**
     * A subclass must pass the view arguments in exactly this order, because each one is assigned
     * to the field in the same position.
     */
    protected ViewEventWinnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline centerHorizontalGuideLine, TextView giftName, View topSeparatorLine, TextView winnerListTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerHorizontalGuideLine = centerHorizontalGuideLine;
        this.giftName = giftName;
        this.topSeparatorLine = topSeparatorLine;
        this.winnerListTextView = winnerListTextView;
    }

    public static ViewEventWinnerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewEventWinnerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from view_event_winner_info instead of inflating a new
        // one.
        return (ViewEventWinnerInfoBinding)bind(component, view, R.layout.view_event_winner_info);
    }

    @Deprecated
    @NonNull
    public static ViewEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewEventWinnerInfoBinding)inflateInternal(inflater, R.layout.view_event_winner_info, root, attachToRoot, component);
    }


    @NonNull
    public static ViewEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the binding's root is returned detached and must be
        // added to a container by the caller.
        return (ViewEventWinnerInfoBinding)inflateInternal(inflater, R.layout.view_event_winner_info, (ViewGroup)null, false, component);
    }
}
