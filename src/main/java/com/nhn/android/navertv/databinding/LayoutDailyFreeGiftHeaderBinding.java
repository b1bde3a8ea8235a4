/*
 * Declares the typed handle for layout_daily_free_gift_header: an image view and two text views
 * exposed as final fields, with no bindable variables. The static inflate and bind methods
 * delegate to ViewDataBinding with this layout id and the default binding component, or a given
 * component, and cast the result to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class LayoutDailyFreeGiftHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView characterImage;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * Stores the views a subclass passes in, by position: image, then description, then title.
     */
    protected LayoutDailyFreeGiftHeaderBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ImageView characterImage, TextView description, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.characterImage = characterImage;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public static LayoutDailyFreeGiftHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDailyFreeGiftHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutDailyFreeGiftHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_daily_free_gift_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDailyFreeGiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDailyFreeGiftHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutDailyFreeGiftHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_daily_free_gift_header, null, false, bindingComponent);
    }

    /**
     * root must be the top view of layout_daily_free_gift_header, because that layout id is passed
     * on to ViewDataBinding.bind.
     */
    public static LayoutDailyFreeGiftHeaderBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDailyFreeGiftHeaderBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (LayoutDailyFreeGiftHeaderBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.layout_daily_free_gift_header);
    }

}
