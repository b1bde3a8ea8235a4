/*
 * Declares the view references and nine boolean binding variables for view_preview_player. That
 * layout holds an ExoPlayer PlayerView, a Fresco SimpleDraweeView placeholder with a play button
 * and text, and a TextView and FrameLayout tied to casting. The variables live in protected
 * @Bindable fields that subclasses write through the abstract setters, and the getters here only
 * read those fields back. Static factories inflate the layout or bind an existing view via
 * R.layout.view_preview_player, supplying DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.nhn.android.navertv.R;

public abstract class ViewPreviewPlayerBinding extends ViewDataBinding {

    @NonNull
    public final TextView castPlayingTextView;

    @NonNull
    public final FrameLayout castingView;

    @NonNull
    public final SimpleDraweeView placeHolder;

    @NonNull
    public final View placeHolderPlayButton;

    @NonNull
    public final TextView placeHolderPlayText;

    @NonNull
    public final PlayerView playerView;

    @Bindable
    protected boolean mDownloadedContents;

    @Bindable
    protected boolean mIsCastLoading;

    @Bindable
    protected boolean mIsCasting;

    @Bindable
    protected boolean mIsPriceFree;

    @Bindable
    protected boolean mIsReservation;

    @Bindable
    protected boolean mIsSeason;

    @Bindable
    protected boolean mPurchased;

    @Bindable
    protected boolean mRecently;

    @Bindable
    protected boolean mShowAsSvod;

    /**
     * Only views are passed in, not the boolean variables, so every variable is still false when
     * construction ends.
     */
    protected ViewPreviewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView castPlayingTextView, FrameLayout castingView, SimpleDraweeView placeHolder,
            View placeHolderPlayButton, TextView placeHolderPlayText, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castPlayingTextView = castPlayingTextView;
        this.castingView = castingView;
        this.placeHolder = placeHolder;
        this.placeHolderPlayButton = placeHolderPlayButton;
        this.placeHolderPlayText = placeHolderPlayText;
        this.playerView = playerView;
    }

    @NonNull
    public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the layout is added to root or whether root only supplies
        // layout parameters.
        return (ViewPreviewPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_preview_player, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned view is detached.
        return (ViewPreviewPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_preview_player, null, false, component);
    }

    public static ViewPreviewPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPreviewPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_preview_player, because that layout id selects the binding
        // returned.
        return (ViewPreviewPlayerBinding)bind(component, view, R.layout.view_preview_player);
    }

    /**
     * Each abstract setter pairs with one protected field and one getter below. The base class
     * itself never writes those fields.
     */
    public abstract void setDownloadedContents(boolean downloadedContents);

    public abstract void setIsCastLoading(boolean isCastLoading);

    public abstract void setIsCasting(boolean isCasting);

    public abstract void setIsPriceFree(boolean isPriceFree);

    public abstract void setIsReservation(boolean isReservation);

    public abstract void setIsSeason(boolean isSeason);

    public abstract void setPurchased(boolean purchased);

    public abstract void setRecently(boolean recently);

    public abstract void setShowAsSvod(boolean showAsSvod);

    /**
     * Getters return the stored field directly, so each one reports false until the subclass has
     * written that field.
     */
    public boolean getDownloadedContents() {
        return mDownloadedContents;
    }

    public boolean getIsCastLoading() {
        return mIsCastLoading;
    }

    public boolean getIsCasting() {
        return mIsCasting;
    }

    public boolean getIsPriceFree() {
        return mIsPriceFree;
    }

    public boolean getIsReservation() {
        return mIsReservation;
    }

    public boolean getIsSeason() {
        return mIsSeason;
    }

    public boolean getPurchased() {
        return mPurchased;
    }

    public boolean getRecently() {
        return mRecently;
    }

    public boolean getShowAsSvod() {
        return mShowAsSvod;
    }
}
