/*
 * Declares the views and bindable values for the content title layout. The values are a MediaType,
 * an opening date string, a rating string and a flag for showing the poster. Their setters are
 * abstract and implemented by a subclass, while the getters here only return the stored fields.
 * The constructor stores five views, including a Fresco SimpleDraweeView for the poster, a
 * RecyclerView for short info and a constraint Placeholder. The inflate and bind overloads all use
 * R.layout.view_contents_detail_title_info, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewContentsDetailTitleInfoBinding extends ViewDataBinding {

    /**
     * Null until setMediaType runs. The same holds for mOpenDate and mRatingValue, so code reading
     * these values must handle null.
     */
    @Bindable
    protected MediaType mMediaType;
    @Bindable
    protected String mOpenDate;
    @Bindable
    protected String mRatingValue;
    /**
     * Starts false, so until setShowPoster(true) runs, the bound state asks for no poster.
     */
    @Bindable
    protected boolean mShowPoster;
    @NonNull
    public final ImageView captionOrDubbingBadge;
    /**
     * A Fresco view that loads its image from a URI set on it rather than from a bitmap.
     */
    @NonNull
    public final SimpleDraweeView contentsPoster;
    @NonNull
    public final TextView contentsTitle;
    @NonNull
    public final RecyclerView shortInfoRecyclerView;
    /**
     * A constraint Placeholder that takes the position of whichever view is set as its content.
     */
    @NonNull
    public final Placeholder subInfoGuideTopMargin;

    /**
     * The subclass must pass the views in the declared order: badge, poster, title, recycler,
     * placeholder.
     */
    protected ViewContentsDetailTitleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView captionOrDubbingBadge, SimpleDraweeView contentsPoster, TextView contentsTitle, RecyclerView shortInfoRecyclerView, Placeholder subInfoGuideTopMargin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionOrDubbingBadge = captionOrDubbingBadge;
        this.contentsPoster = contentsPoster;
        this.contentsTitle = contentsTitle;
        this.shortInfoRecyclerView = shortInfoRecyclerView;
        this.subInfoGuideTopMargin = subInfoGuideTopMargin;
    }

    /**
     * Declared with the MediaType type as a parameter name. Any subclass implementation must store
     * the value in mMediaType for getMediaType to return it.
     */
    public abstract void setMediaType(@Nullable MediaType MediaType);
    @Nullable
    public MediaType getMediaType() {
        return mMediaType;
    }

    public abstract void setOpenDate(@Nullable String OpenDate);
    @Nullable
    public String getOpenDate() {
        return mOpenDate;
    }

    /**
     * Takes a plain String, so any formatting of the rating must happen before this call.
     */
    public abstract void setRatingValue(@Nullable String RatingValue);
    @Nullable
    public String getRatingValue() {
        return mRatingValue;
    }

    public abstract void setShowPoster(boolean ShowPoster);
    public boolean getShowPoster() {
        return mShowPoster;
    }

    @NonNull
    public static ViewContentsDetailTitleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated because it takes an explicit component. The overload without one uses the default
     * component.
     */
    @Deprecated
    @NonNull
    public static ViewContentsDetailTitleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewContentsDetailTitleInfoBinding)inflateInternal(inflater, R.layout.view_contents_detail_title_info, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false.
     */
    @NonNull
    public static ViewContentsDetailTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContentsDetailTitleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewContentsDetailTitleInfoBinding)inflateInternal(inflater, R.layout.view_contents_detail_title_info, null, false, component);
    }

    /**
     * Binds an already inflated view. The cast assumes the view came from
     * view_contents_detail_title_info.
     */
    public static ViewContentsDetailTitleInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewContentsDetailTitleInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewContentsDetailTitleInfoBinding)bind(component, view, R.layout.view_contents_detail_title_info);
    }
}
