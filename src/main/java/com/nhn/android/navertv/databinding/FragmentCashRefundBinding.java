/*
 * Holds the view fields and bindable state for the cash refund screen, along with the static entry
 * points that inflate or bind R.layout.fragment_cash_refund. Views are handed in once through the
 * constructor and are final. Refund info and the refundable flag live in protected fields whose
 * setters are left to FragmentCashRefundBindingImpl, which marks them dirty and schedules a
 * rebind. The non-deprecated inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a binding
 * component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfo;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentCashRefundBinding extends ViewDataBinding {

	@NonNull
	public final TextView cashAmount;
	@NonNull
	public final AppCompatImageView closeButton;
	@NonNull
	public final View hasPointTitleSeparatorLine;
	@NonNull
	public final TextView payPointPrice;
	@NonNull
	public final TextView payPointTitle;
	@NonNull
	public final TextView pgPrice;
	@NonNull
	public final TextView pgTitle;
	@NonNull
	public final TextView purchaseCancelButton;
	@NonNull
	public final TextView purchaseDate;
	@NonNull
	public final View purchaseDateSeparatorLine;
	@NonNull
	public final TextView refundTitle;
	@NonNull
	public final ConstraintLayout rootContainer;
	@NonNull
	public final View titleSeparator;
	@NonNull
	public final TitleWithBackView titleView;
	@NonNull
	public final ConstraintLayout topContainer;
	/**
	 * Last value set through setRefundInfo; when it is null, FragmentCashRefundBindingImpl leaves
	 * both price texts null and hides the point and PG rows.
	 */
	@Bindable
	protected RefundInfo mRefundInfo;
	/**
	 * Defaults to false, which leaves the purchase cancel button disabled on the first binding
	 * pass unless setRefundable(true) comes first.
	 */
	@Bindable
	protected boolean mRefundable;

	protected FragmentCashRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView cashAmount
		, AppCompatImageView closeButton
		, View hasPointTitleSeparatorLine
		, TextView payPointPrice
		, TextView payPointTitle
		, TextView pgPrice
		, TextView pgTitle
		, TextView purchaseCancelButton
		, TextView purchaseDate
		, View purchaseDateSeparatorLine
		, TextView refundTitle
		, ConstraintLayout rootContainer
		, View titleSeparator
		, TitleWithBackView titleView
		, ConstraintLayout topContainer
	) {
		// _localFieldCount is the number of observable fields this binding tracks;
		// FragmentCashRefundBindingImpl passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.cashAmount = cashAmount;
		this.closeButton = closeButton;
		this.hasPointTitleSeparatorLine = hasPointTitleSeparatorLine;
		this.payPointPrice = payPointPrice;
		this.payPointTitle = payPointTitle;
		this.pgPrice = pgPrice;
		this.pgTitle = pgTitle;
		this.purchaseCancelButton = purchaseCancelButton;
		this.purchaseDate = purchaseDate;
		this.purchaseDateSeparatorLine = purchaseDateSeparatorLine;
		this.refundTitle = refundTitle;
		this.rootContainer = rootContainer;
		this.titleSeparator = titleSeparator;
		this.titleView = titleView;
		this.topContainer = topContainer;
	}

	@Nullable
	public RefundInfo getRefundInfo() {
		return mRefundInfo;
	}
	/**
	 * Implemented by the subclass; the getter above only returns the stored field and does not
	 * trigger binding.
	 */
	public abstract void setRefundInfo(@Nullable RefundInfo RefundInfo);

	public boolean getRefundable() {
		return mRefundable;
	}
	public abstract void setRefundable(boolean Refundable);

	@NonNull
	public static FragmentCashRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentCashRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object bindingComponent) {
		// inflateInternal inflates the layout and returns its binding; attachToRoot decides
		// whether the view is added to root.
		return (FragmentCashRefundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cash_refund, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentCashRefundBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentCashRefundBinding inflate(@NonNull LayoutInflater inflater,@Nullable Object bindingComponent) {
		// A null parent with attachToRoot false returns a detached view tree that the caller must
		// add itself.
		return (FragmentCashRefundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cash_refund, null, false, bindingComponent);
	}

	public static FragmentCashRefundBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static  FragmentCashRefundBinding bind(@NonNull View view,@Nullable Object bindingComponent) {
		// Returns the binding for a view already inflated from this layout instead of inflating a
		// new one.
		return (FragmentCashRefundBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_cash_refund);
	}
}
