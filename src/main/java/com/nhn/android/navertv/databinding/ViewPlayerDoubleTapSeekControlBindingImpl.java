/*
 * Turns the two boolean states into view visibilities. isLeft decides whether the backward or the
 * forward animation and delta text are shown. isDoubleTapEffectInProgress shows or hides the
 * ripple, the animation container and the seek time text together. The setters OR a bit into
 * mDirtyFlags (1 for isLeft, 2 for the effect flag), notify the property id and request a rebind,
 * while invalidateAll sets bit 4.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.ui.view.DoubleTapRippleEffectView;

public class ViewPlayerDoubleTapSeekControlBindingImpl extends ViewPlayerDoubleTapSeekControlBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	private long mDirtyFlags;

	@NonNull
	private final ConstraintLayout mboundView0;

	public ViewPlayerDoubleTapSeekControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps 8 views from the single root; index 0 is the root ConstraintLayout, kept as
		// mboundView0.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private ViewPlayerDoubleTapSeekControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (View) bindings[6]
				, (TextView) bindings[7]
				, (View) bindings[4]
				, (TextView) bindings[5]
				, (DoubleTapRippleEffectView) bindings[2]
				, (ConstraintLayout) bindings[3]
				, (TextView) bindings[1]
		);
		this.mDirtyFlags = -1L;
		this.backwardAnimation.setTag(null);
		this.backwardDelta.setTag(null);
		this.forwardAnimation.setTag(null);
		this.forwardDelta.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.rippleEffectView.setTag(null);
		this.seekAnimationContainer.setTag(null);
		this.seekTimeText.setTag(null);
		setRootTag(root);
		// Sets the flags to 4, so the first pass runs both visibility blocks. With both booleans
		// false, the backward views end GONE, the forward views VISIBLE and the effect views GONE.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// The fields are read after the lock is released. A setter that runs after the flags were
		// cleared sets its bit again, so its value is applied by the next pass at the latest.
		boolean isLeft = this.mIsLeft;
		boolean isDoubleTapEffectInProgress = this.mIsDoubleTapEffectInProgress;
		int backwardVisibility = 0;
		int forwardVisibility = 0;
		int effectVisibility = 0;
		// Mask 5 covers bit 1 (isLeft) and bit 4 (invalidateAll). Example: setIsLeft(true) alone
		// leaves flags at 1, so the backward views become VISIBLE and the forward views GONE,
		// while the effect views stay untouched because 1 & 6 is 0.
		if ((mDirtyFlags & 5L) != 0L) {
			if ((mDirtyFlags & 5L) != 0L) {
				if (isLeft) {
					mDirtyFlags |= 16L;
					mDirtyFlags |= 256L;
				} else {
					mDirtyFlags |= 8L;
					mDirtyFlags |= 128L;
				}
			}
			backwardVisibility = isLeft ? View.VISIBLE : View.GONE;
			forwardVisibility = isLeft ? View.GONE : View.VISIBLE;
		}
		// Mask 6 covers bit 2 (the effect flag) and bit 4, and all three effect views share one
		// visibility value.
		if ((mDirtyFlags & 6L) != 0L) {
			if ((mDirtyFlags & 6L) != 0L) {
				if (isDoubleTapEffectInProgress) {
					mDirtyFlags |= 64L;
				} else {
					mDirtyFlags |= 32L;
				}
			}
			effectVisibility = isDoubleTapEffectInProgress ? View.VISIBLE : View.GONE;
		}
		// The visibilities computed above are applied only under the same masks, so a change to
		// one flag never touches the other group's views.
		if ((mDirtyFlags & 5L) != 0L) {
			this.backwardAnimation.setVisibility(backwardVisibility);
			this.backwardDelta.setVisibility(backwardVisibility);
			this.forwardAnimation.setVisibility(forwardVisibility);
			this.forwardDelta.setVisibility(forwardVisibility);
		}
		if ((mDirtyFlags & 6L) != 0L) {
			this.rippleEffectView.setVisibility(effectVisibility);
			this.seekAnimationContainer.setVisibility(effectVisibility);
			this.seekTimeText.setVisibility(effectVisibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return ((this.mDirtyFlags != 0));
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags instead of ORing, which is enough because bit 4 alone satisfies
			// both masks.
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setIsDoubleTapEffectInProgress(boolean mIsDoubleTapEffectInProgress) {
		this.mIsDoubleTapEffectInProgress = mIsDoubleTapEffectInProgress;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		// binding resource id of isDoubleTapEffectInProgress
		notifyPropertyChanged(84);
		// notifyPropertyChanged informs observers first, and requestRebind then schedules
		// executeBindings to apply the new bit.
		super.requestRebind();
	}

	@Override
	public void setIsLeft(boolean mIsLeft) {
		this.mIsLeft = mIsLeft;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		// binding resource id of isLeft
		notifyPropertyChanged(93);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		if (93 == variableId) {
			setIsLeft((Boolean) value);
		}
		else if (84 == variableId) {
			setIsDoubleTapEffectInProgress((Boolean) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
