/*
 * Declares the fifteen views of the view_player_double_tap_tutorial layout as final fields, along
 * with one bindable FullScreenMode variable and the static bind and inflate factories. The views
 * cover paired backward and forward circles, delta, text and description views, a guidance
 * container, and left and right guidelines. The nullable mode is set through an abstract setter
 * that a concrete subclass implements, and getFullScreenMode returns null until that setter runs.
 * The short factory forms pass DataBindingUtil.getDefaultComponent() to the deprecated forms,
 * which bind or inflate the layout resource and cast the result.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.constants.FullScreenMode;

public abstract class ViewPlayerDoubleTapTutorialBinding extends ViewDataBinding {

	/**
	 * Holds the last value given to setFullScreenMode; null is permitted, as the annotations on
	 * the setter and getter show.
	 */
	@Bindable
	protected FullScreenMode mFullScreenMode;

	@NonNull
	public final View backwardAnimation;
	@NonNull
	public final ImageView backwardCircleByExpand;
	@NonNull
	public final ImageView backwardCircleByShrink;
	@NonNull
	public final TextView backwardDelta;
	@NonNull
	public final TextView backwardDoubleTapDescription;
	@NonNull
	public final TextView backwardDoubleTapText;
	@NonNull
	public final ConstraintLayout doubleTapGuidanceContainer;
	@NonNull
	public final ImageView forwardCircleByExpand;
	@NonNull
	public final ImageView forwardCircleByShrink;
	@NonNull
	public final TextView forwardDelta;
	@NonNull
	public final TextView forwardDoubleTapDescription;
	@NonNull
	public final TextView forwardDoubleTapText;
	@NonNull
	public final View forwardImage;
	@NonNull
	public final Guideline leftGuideLine;
	@NonNull
	public final Guideline rightGuideLine;

	/**
	 * Stores the fifteen views in the order the fields are declared; because they are final, a
	 * subclass must locate every view before calling this constructor.
	 */
	protected ViewPlayerDoubleTapTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
			, View backwardAnimation
			, ImageView backwardCircleByExpand
			, ImageView backwardCircleByShrink
			, TextView backwardDelta
			, TextView backwardDoubleTapDescription
			, TextView backwardDoubleTapText
			, ConstraintLayout doubleTapGuidanceContainer
			, ImageView forwardCircleByExpand
			, ImageView forwardCircleByShrink
			, TextView forwardDelta
			, TextView forwardDoubleTapDescription
			, TextView forwardDoubleTapText
			, View forwardImage
			, Guideline leftGuideLine
			, Guideline rightGuideLine
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backwardAnimation = backwardAnimation;
		this.backwardCircleByExpand = backwardCircleByExpand;
		this.backwardCircleByShrink = backwardCircleByShrink;
		this.backwardDelta = backwardDelta;
		this.backwardDoubleTapDescription = backwardDoubleTapDescription;
		this.backwardDoubleTapText = backwardDoubleTapText;
		this.doubleTapGuidanceContainer = doubleTapGuidanceContainer;
		this.forwardCircleByExpand = forwardCircleByExpand;
		this.forwardCircleByShrink = forwardCircleByShrink;
		this.forwardDelta = forwardDelta;
		this.forwardDoubleTapDescription = forwardDoubleTapDescription;
		this.forwardDoubleTapText = forwardDoubleTapText;
		this.forwardImage = forwardImage;
		this.leftGuideLine = leftGuideLine;
		this.rightGuideLine = rightGuideLine;
	}

	public static ViewPlayerDoubleTapTutorialBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ViewPlayerDoubleTapTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * A concrete subclass must implement this to store the mode in mFullScreenMode, since
	 * getFullScreenMode only reads that field.
	 */
	public abstract void setFullScreenMode(@Nullable FullScreenMode value);

	@Nullable
	public FullScreenMode getFullScreenMode() {
		return this.mFullScreenMode;
	}

	@Deprecated
	public static ViewPlayerDoubleTapTutorialBinding bind(@NonNull View root, @Nullable Object component) {
		// ViewDataBinding.bind returns a general binding, so the cast assumes the root belongs to
		// this layout; the component argument may be null.
		return (ViewPlayerDoubleTapTutorialBinding) ViewDataBinding.bind(component, root, R.layout.view_player_double_tap_tutorial);
	}

	@Deprecated
	@NonNull
	public static ViewPlayerDoubleTapTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// With attachToParent true the inflated root is added to parent; otherwise parent only
		// supplies layout parameters.
		return (ViewPlayerDoubleTapTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player_double_tap_tutorial, parent, attachToParent, component);
	}

	@NonNull
	public static ViewPlayerDoubleTapTutorialBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ViewPlayerDoubleTapTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates without a parent and without attaching, so no parent layout parameters are
		// applied and the caller must add the root to a hierarchy itself.
		return (ViewPlayerDoubleTapTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player_double_tap_tutorial, null, false, component);
	}
}
