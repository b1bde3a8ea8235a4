/*
 * Declares the seven views of the double-tap seek control and two bindable boolean states, whether
 * the tap side is left and whether the effect is running. It also provides the static factories
 * for the view_player_double_tap_seek_control layout. Callers change state through the abstract
 * setters, which the concrete subclass implements to store the value, mark it dirty and schedule a
 * rebind. The getters only return the stored fields, and both booleans read false until a setter
 * runs.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.DoubleTapRippleEffectView;

public abstract class ViewPlayerDoubleTapSeekControlBinding extends ViewDataBinding {

	/**
	 * The subclass's executeBindings reads these to decide which views are visible, and its
	 * setters write them; writing a field directly marks nothing dirty, so the views would not
	 * refresh.
	 */
	@Bindable
	protected boolean mIsDoubleTapEffectInProgress;
	@Bindable
	protected boolean mIsLeft;

	@NonNull
	public final View backwardAnimation;
	@NonNull
	public final TextView backwardDelta;
	@NonNull
	public final View forwardAnimation;
	@NonNull
	public final TextView forwardDelta;
	@NonNull
	public final DoubleTapRippleEffectView rippleEffectView;
	@NonNull
	public final ConstraintLayout seekAnimationContainer;
	@NonNull
	public final TextView seekTimeText;

	/**
	 * The subclass must locate all seven views before calling this constructor, because the fields
	 * are final and are assigned only here.
	 */
	protected ViewPlayerDoubleTapSeekControlBinding(Object _bindingComponent, View _root, int _localFieldCount
			, View backwardAnimation
			, TextView backwardDelta
			, View forwardAnimation
			, TextView forwardDelta
			, DoubleTapRippleEffectView rippleEffectView
			, ConstraintLayout seekAnimationContainer
			, TextView seekTimeText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backwardAnimation = backwardAnimation;
		this.backwardDelta = backwardDelta;
		this.forwardAnimation = forwardAnimation;
		this.forwardDelta = forwardDelta;
		this.rippleEffectView = rippleEffectView;
		this.seekAnimationContainer = seekAnimationContainer;
		this.seekTimeText = seekTimeText;
	}

	public static ViewPlayerDoubleTapSeekControlBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ViewPlayerDoubleTapSeekControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The implementation stores the value, ORs its dirty bit and requests a rebind, so this setter
	 * rather than the field must be used to update the view.
	 */
	public abstract void setIsDoubleTapEffectInProgress(boolean value);

	public abstract void setIsLeft(boolean value);

	/**
	 * Returns false until setIsDoubleTapEffectInProgress has run, because boolean fields default
	 * to false.
	 */
	public boolean getIsDoubleTapEffectInProgress() {
		return this.mIsDoubleTapEffectInProgress;
	}

	public boolean getIsLeft() {
		return this.mIsLeft;
	}

	@Deprecated
	public static ViewPlayerDoubleTapSeekControlBinding bind(@NonNull View root, @Nullable Object component) {
		// The cast assumes the root belongs to this layout; component may be null.
		return (ViewPlayerDoubleTapSeekControlBinding) ViewDataBinding.bind(component, root, R.layout.view_player_double_tap_seek_control);
	}

	@Deprecated
	@NonNull
	public static ViewPlayerDoubleTapSeekControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return (ViewPlayerDoubleTapSeekControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player_double_tap_seek_control, parent, attachToParent, component);
	}

	@NonNull
	public static ViewPlayerDoubleTapSeekControlBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ViewPlayerDoubleTapSeekControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// to a hierarchy itself.
		return (ViewPlayerDoubleTapSeekControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player_double_tap_seek_control, null, false, component);
	}
}
