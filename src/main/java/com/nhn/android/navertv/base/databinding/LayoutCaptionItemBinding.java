/*
 * Gives typed access to the selected-state icon and the subtitle-language text of the caption item
 * layout. It also holds the static entry points that create such a binding, either from a view
 * that is already inflated or by inflating the layout. Each overload ends in ViewDataBinding.bind
 * or inflateInternal with this layout's resource id. The non-deprecated overloads fill in
 * DataBindingUtil's default binding component, and the concrete binding that comes back is cast to
 * this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class LayoutCaptionItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView selectedIcon;
    @NonNull
    public final TextView subtitleLanguageView;

    /**
     * Receives the views after the subclass has found them; _localFieldCount tells the base class
     * how many observable fields this binding watches.
     */
    protected LayoutCaptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView selectedIcon
        , TextView subtitleLanguageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selectedIcon;
        this.subtitleLanguageView = subtitleLanguageView;
    }

    /**
     * Binds to a view inflated elsewhere, using the default binding component.
     */
    public static LayoutCaptionItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCaptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCaptionItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which concrete binding is built; the cast relies on that id being
        // this layout.
        return (LayoutCaptionItemBinding)bind(bindingComponent, view, R.layout.layout_caption_item);
    }
    @Deprecated
    @NonNull
    public static LayoutCaptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // serves only as the parent the layout is measured against.
        return (LayoutCaptionItemBinding)inflateInternal(inflater, R.layout.layout_caption_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCaptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCaptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return (LayoutCaptionItemBinding)inflateInternal(inflater, R.layout.layout_caption_item, null, false, bindingComponent);
    }
}
