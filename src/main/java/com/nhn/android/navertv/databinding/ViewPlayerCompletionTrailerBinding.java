/*
 * Exposes the views of the view_player_completion_trailer layout as final fields and offers static
 * bind and inflate factories that return this binding type. Each factory either binds an existing
 * root view or inflates the layout resource. Every overload without an explicit component passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that does the work and casts the
 * result. The concrete subclass locates the views, hands them to the protected constructor and
 * performs the actual binding.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerCompletionTrailerBinding extends ViewDataBinding {

	@NonNull
	public final TextView otherTrailerViewText;
	@NonNull
	public final ImageView playerCloseButton;
	@NonNull
	public final ImageView playerReplayButton;
	@NonNull
	public final TextView purchaseButton;
	@NonNull
	public final TextView purchaseTitleView;
	@NonNull
	public final Group trailersGroup;
	@NonNull
	public final RecyclerView trailersRecyclerView;

	/**
	 * Stores each view that the subclass has already located; because the fields are final, the
	 * set of views is fixed once construction ends. _localFieldCount goes straight to
	 * ViewDataBinding.
	 */
	protected ViewPlayerCompletionTrailerBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView otherTrailerViewText
			, ImageView playerCloseButton
			, ImageView playerReplayButton
			, TextView purchaseButton
			, TextView purchaseTitleView
			, Group trailersGroup
			, RecyclerView trailersRecyclerView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.otherTrailerViewText = otherTrailerViewText;
		this.playerCloseButton = playerCloseButton;
		this.playerReplayButton = playerReplayButton;
		this.purchaseButton = purchaseButton;
		this.purchaseTitleView = purchaseTitleView;
		this.trailersGroup = trailersGroup;
		this.trailersRecyclerView = trailersRecyclerView;
	}

	public static ViewPlayerCompletionTrailerBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ViewPlayerCompletionTrailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewPlayerCompletionTrailerBinding bind(@NonNull View root, @Nullable Object component) {
		// ViewDataBinding.bind returns a general binding, so the cast assumes the root belongs to
		// this layout; component may be null.
		return (ViewPlayerCompletionTrailerBinding) ViewDataBinding.bind(component, root, R.layout.view_player_completion_trailer);
	}

	@Deprecated
	@NonNull
	public static ViewPlayerCompletionTrailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// When attachToParent is true the inflated root is added to parent; otherwise parent only
		// supplies layout parameters.
		return (ViewPlayerCompletionTrailerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player_completion_trailer, parent, attachToParent, component);
	}

	@NonNull
	public static ViewPlayerCompletionTrailerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ViewPlayerCompletionTrailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with a null parent and attachToParent false, so the returned root has no parent
		// and the caller must add it to a hierarchy.
		return (ViewPlayerCompletionTrailerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player_completion_trailer, null, false, component);
	}
}
