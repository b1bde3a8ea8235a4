/*
 * Abstract data binding for the big banner card, exposing its RecyclerView and MediaRouteButton as
 * final fields set once in the constructor. The short inflate and bind overloads supply
 * DataBindingUtil's default component. They then delegate to the deprecated overloads that take a
 * component explicitly. Those pass the card_big_banner layout to ViewDataBinding, which inflates
 * or binds the view and returns the layout's binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

/**
 * Card of the big banner pager (BigBannerCardViewHolder): the banner list and the cast button.
 */
public abstract class CardBigBannerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bigBannerRecyclerView;
    @NonNull
    public final androidx.mediarouter.app.MediaRouteButton castButton;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * CardBigBannerBindingImpl passes 0.
     */
    protected CardBigBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView bigBannerRecyclerView
        , androidx.mediarouter.app.MediaRouteButton castButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigBannerRecyclerView = bigBannerRecyclerView;
        this.castButton = castButton;
    }

    @NonNull
    public static CardBigBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CardBigBannerBinding bind(@NonNull View view) {
        // Binds a view already inflated from card_big_banner instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardBigBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates card_big_banner under root and returns the binding for the new view.
        return ViewDataBinding.<CardBigBannerBinding>inflateInternal(inflater, R.layout.card_big_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardBigBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the returned root to a parent
        // itself.
        return ViewDataBinding.<CardBigBannerBinding>inflateInternal(inflater, R.layout.card_big_banner, null, false, component);
    }

    @Deprecated
    public static CardBigBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view against the card_big_banner layout, then casts it to
        // this type.
        return (CardBigBannerBinding)bind(component, view, R.layout.card_big_banner);
    }
}
