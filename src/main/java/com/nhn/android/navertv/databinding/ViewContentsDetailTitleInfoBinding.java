/*
 * Declares the binding for the contents title info layout. It holds five final view references,
 * including a poster image view, a title text and a RecyclerView for short info, plus four
 * bindable values: media type, open date, rating value and whether to show the poster. Setters are
 * abstract and getters return the stored field, which stays null for the object values and false
 * for showPoster until set. Static inflate and bind factories resolve
 * R.layout.view_contents_detail_title_info through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;

public abstract class ViewContentsDetailTitleInfoBinding extends ViewDataBinding {

	@NonNull
	public final ImageView captionOrDubbing;

	@NonNull
	public final SimpleDraweeView contentsPoster;

	@NonNull
	public final TextView contentsTitle;

	@NonNull
	public final RecyclerView shortInfoRecyclerView;

	@NonNull
	public final Placeholder subInfoGuideTopMargin;

	@Bindable
	protected MediaType mMediaType;

	@Bindable
	protected String mOpenDate;

	@Bindable
	protected String mRatingValue;

	@Bindable
	protected boolean mShowPoster;

	/**
	 * Stores the views the subclass found in the layout, and _localFieldCount is forwarded
	 * unchanged to ViewDataBinding.
	 */
	protected ViewContentsDetailTitleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView captionOrDubbing, SimpleDraweeView contentsPoster, TextView contentsTitle, RecyclerView shortInfoRecyclerView, Placeholder subInfoGuideTopMargin) {
		super(_bindingComponent, _root, _localFieldCount);
		this.captionOrDubbing = captionOrDubbing;
		this.contentsPoster = contentsPoster;
		this.contentsTitle = contentsTitle;
		this.shortInfoRecyclerView = shortInfoRecyclerView;
		this.subInfoGuideTopMargin = subInfoGuideTopMargin;
	}

	/**
	 * Accepts null, and the getter below can return null as well, so code that reads it must
	 * handle that case.
	 */
	public abstract void setMediaType(@Nullable MediaType mediaType);

	@Nullable
	public MediaType getMediaType() {
		return mMediaType;
	}

	public abstract void setOpenDate(@Nullable String openDate);

	@Nullable
	public String getOpenDate() {
		return mOpenDate;
	}

	public abstract void setRatingValue(@Nullable String ratingValue);

	@Nullable
	public String getRatingValue() {
		return mRatingValue;
	}

	public abstract void setShowPoster(boolean showPoster);

	public boolean getShowPoster() {
		return mShowPoster;
	}

	@NonNull
	public static ViewContentsDetailTitleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ViewContentsDetailTitleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Passes root and attachToRoot through unchanged. Only the deprecated overloads accept an
		// explicit component.
		return ViewDataBinding.<ViewContentsDetailTitleInfoBinding>inflateInternal(inflater, R.layout.view_contents_detail_title_info, root, attachToRoot, component);
	}

	@NonNull
	public static ViewContentsDetailTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ViewContentsDetailTitleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates without a parent, so the result is not attached to any view.
		return ViewDataBinding.<ViewContentsDetailTitleInfoBinding>inflateInternal(inflater, R.layout.view_contents_detail_title_info, null, false, component);
	}

	public static ViewContentsDetailTitleInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewContentsDetailTitleInfoBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds a view tree already inflated from this layout, and the result is cast to this
		// binding type.
		return (ViewContentsDetailTitleInfoBinding)bind(component, view, R.layout.view_contents_detail_title_info);
	}
}
