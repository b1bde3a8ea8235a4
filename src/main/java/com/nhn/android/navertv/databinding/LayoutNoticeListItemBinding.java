/*
 * Gives typed access to a notice list row: title, date, placeholder views for each, a bottom line
 * and the root ConstraintLayout. Instances come from the static bind and inflate methods. The
 * short overloads forward DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding for R.layout.layout_notice_list_item and cast the result to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

/**
 * No bindable variables are declared; the six public view fields are the only state exposed.
 */
public abstract class LayoutNoticeListItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView date;
    @NonNull
    public final View datePlaceholder;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final View titlePlaceholder;

    /**
     * The subclass passes the views already located in the inflated layout. They are stored
     * without checks, so a wrong argument order would put a view in the wrong field.
     */
    protected LayoutNoticeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          View bottomLine, TextView date, View datePlaceholder,
                                          androidx.constraintlayout.widget.ConstraintLayout rootContainer, TextView title,
                                          View titlePlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.date = date;
        this.datePlaceholder = datePlaceholder;
        this.rootContainer = rootContainer;
        this.title = title;
        this.titlePlaceholder = titlePlaceholder;
    }

    /**
     * Equivalent to bind(view, DataBindingUtil.getDefaultComponent()).
     */
    public static LayoutNoticeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNoticeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast holds only if the view came from
        // R.layout.layout_notice_list_item.
        return (LayoutNoticeListItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_notice_list_item);
    }

    @Deprecated
    @NonNull
    public static LayoutNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and binds it in one step. The new view is added to root only when
        // attachToRoot is true.
        return (LayoutNoticeListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_notice_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached row, with no parent layout
        // parameters applied.
        return (LayoutNoticeListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_notice_list_item, (ViewGroup)null, false, component);
    }
}
