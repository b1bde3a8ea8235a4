/*
 * Declares the binding for the product price info layout: 23 final view references, five bindable
 * boolean flags with getters, and static factories that inflate or bind that layout. The setters
 * are abstract, so a subclass decides how a flag change reaches the views, while the getters only
 * return the stored field. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_contents_detail_product_price_info. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

/**
 * Holds no view logic itself. Each reference is assigned once in the constructor and never
 * changes.
 */
public abstract class ViewContentsDetailProductPriceInfoBinding extends ViewDataBinding {

	@NonNull
	public final View collapsedButton;

	@NonNull
	public final Barrier fileInfoBarrier;

	@NonNull
	public final TextView fileInfoDescription;

	@NonNull
	public final TextView fileInfoTitle;

	@NonNull
	public final Barrier productInfoBarrier;

	@NonNull
	public final TextView productInfoDescription;

	@NonNull
	public final TextView productInfoTitle;

	@NonNull
	public final TextView productInfoTitleText;

	@NonNull
	public final TextView refundPolicy;

	@NonNull
	public final TextView refundPolicyTitle;

	@NonNull
	public final TextView regulatoryGuide;

	@NonNull
	public final ConstraintLayout regulatoryGuideContainer;

	@NonNull
	public final View regulatoryGuideIcon;

	@NonNull
	public final Barrier supportDeviceBarrier;

	@NonNull
	public final TextView supportDeviceTitle;

	@NonNull
	public final TextView supportDevicesDescription;

	@NonNull
	public final Barrier titleBarrier;

	@NonNull
	public final Barrier usablePeriodBarrier;

	@NonNull
	public final TextView usablePeriodDescription;

	@NonNull
	public final TextView usablePeriodTitle;

	@NonNull
	public final TextView usageDescription;

	@NonNull
	public final TextView usageInfo;

	@NonNull
	public final Barrier usageInfoBarrier;

	@Bindable
	protected boolean mHasValidFileInfo;

	@Bindable
	protected boolean mIsAdditional;

	@Bindable
	protected boolean mIsCollapsed;

	@Bindable
	protected boolean mIsOfflineModel;

	@Bindable
	protected boolean mIsSeasonContents;

	/**
	 * Only stores the given views, which the subclass resolves from the inflated layout.
	 * _localFieldCount tells ViewDataBinding how many observable fields to track.
	 */
	protected ViewContentsDetailProductPriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			View collapsedButton, Barrier fileInfoBarrier, TextView fileInfoDescription, TextView fileInfoTitle,
			Barrier productInfoBarrier, TextView productInfoDescription, TextView productInfoTitle,
			TextView productInfoTitleText, TextView refundPolicy, TextView refundPolicyTitle, TextView regulatoryGuide,
			ConstraintLayout regulatoryGuideContainer, View regulatoryGuideIcon, Barrier supportDeviceBarrier,
			TextView supportDeviceTitle, TextView supportDevicesDescription, Barrier titleBarrier,
			Barrier usablePeriodBarrier, TextView usablePeriodDescription, TextView usablePeriodTitle,
			TextView usageDescription, TextView usageInfo, Barrier usageInfoBarrier) {
		super(_bindingComponent, _root, _localFieldCount);
		this.collapsedButton = collapsedButton;
		this.fileInfoBarrier = fileInfoBarrier;
		this.fileInfoDescription = fileInfoDescription;
		this.fileInfoTitle = fileInfoTitle;
		this.productInfoBarrier = productInfoBarrier;
		this.productInfoDescription = productInfoDescription;
		this.productInfoTitle = productInfoTitle;
		this.productInfoTitleText = productInfoTitleText;
		this.refundPolicy = refundPolicy;
		this.refundPolicyTitle = refundPolicyTitle;
		this.regulatoryGuide = regulatoryGuide;
		this.regulatoryGuideContainer = regulatoryGuideContainer;
		this.regulatoryGuideIcon = regulatoryGuideIcon;
		this.supportDeviceBarrier = supportDeviceBarrier;
		this.supportDeviceTitle = supportDeviceTitle;
		this.supportDevicesDescription = supportDevicesDescription;
		this.titleBarrier = titleBarrier;
		this.usablePeriodBarrier = usablePeriodBarrier;
		this.usablePeriodDescription = usablePeriodDescription;
		this.usablePeriodTitle = usablePeriodTitle;
		this.usageDescription = usageDescription;
		this.usageInfo = usageInfo;
		this.usageInfoBarrier = usageInfoBarrier;
	}

	/**
	 * Implementations store the flag and decide whether to schedule a rebind. The matching getter
	 * only returns the stored field.
	 */
	public abstract void setHasValidFileInfo(boolean hasValidFileInfo);

	public boolean getHasValidFileInfo() {
		return mHasValidFileInfo;
	}

	public abstract void setIsAdditional(boolean isAdditional);

	public boolean getIsAdditional() {
		return mIsAdditional;
	}

	public abstract void setIsCollapsed(boolean isCollapsed);

	public boolean getIsCollapsed() {
		return mIsCollapsed;
	}

	public abstract void setIsOfflineModel(boolean isOfflineModel);

	public boolean getIsOfflineModel() {
		return mIsOfflineModel;
	}

	public abstract void setIsSeasonContents(boolean isSeasonContents);

	public boolean getIsSeasonContents() {
		return mIsSeasonContents;
	}

	/**
	 * Inflates with the default component. attachToRoot true adds the new views to root, while
	 * false uses root only for layout parameters.
	 */
	@NonNull
	public static ViewContentsDetailProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Deprecated form that takes an explicit component. The non-deprecated overloads forward here
	 * with the default one.
	 */
	@Deprecated
	@NonNull
	public static ViewContentsDetailProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ViewContentsDetailProductPriceInfoBinding>inflateInternal(inflater, R.layout.view_contents_detail_product_price_info, root, attachToRoot, component);
	}

	@NonNull
	public static ViewContentsDetailProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ViewContentsDetailProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is given, so the views are inflated detached and without parent layout
		// parameters.
		return ViewDataBinding.<ViewContentsDetailProductPriceInfoBinding>inflateInternal(inflater, R.layout.view_contents_detail_product_price_info, null, false, component);
	}

	/**
	 * For a view tree already inflated from this layout. bind is given the layout id so it can
	 * pick the matching binding.
	 */
	public static ViewContentsDetailProductPriceInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewContentsDetailProductPriceInfoBinding bind(@NonNull View view, @Nullable Object component) {
		return (ViewContentsDetailProductPriceInfoBinding)bind(component, view, R.layout.view_contents_detail_product_price_info);
	}
}
