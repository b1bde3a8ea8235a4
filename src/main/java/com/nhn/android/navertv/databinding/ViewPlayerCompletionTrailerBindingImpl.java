/*
 * Binds the completion-trailer layout's seven mapped views, which can span several root views. On
 * a full rebind it makes a single adapter call on the trailers list. invalidateAll sets bit 1 of
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * object lock and acts only when bit 1 was set.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;

public class ViewPlayerCompletionTrailerBindingImpl extends ViewPlayerCompletionTrailerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	private long mDirtyFlags;

	public ViewPlayerCompletionTrailerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
		// mapBindings fills an array of 7 entries from all roots; the private constructor reads
		// indices 0 to 6 and casts each entry to its view type.
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
	}

	private ViewPlayerCompletionTrailerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		super(bindingComponent, roots[0], 0
				, (TextView) bindings[4]
				, (ImageView) bindings[0]
				, (ImageView) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[2]
				, (Group) bindings[6]
				, (RecyclerView) bindings[5]
		);
		// Starts with every bit set, but invalidateAll at the end replaces this with 1, so the
		// first executeBindings applies the adapter.
		this.mDirtyFlags = -1L;
		this.otherTrailerViewText.setTag(null);
		this.playerCloseButton.setTag(null);
		this.playerReplayButton.setTag(null);
		this.purchaseButton.setTag(null);
		this.purchaseTitleView.setTag(null);
		this.trailersGroup.setTag(null);
		this.trailersRecyclerView.setTag(null);
		// setRootTag receives the whole roots array, so each root is tagged as belonging to this
		// binding.
		setRootTag(roots);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Only bit 1 is ever set here, so this runs after each invalidateAll and passes null as
		// the item animator through CommonBindingAdapter.
		if ((mDirtyFlags & 1L) != 0L) {
			CommonBindingAdapter.setRecyclerViewItemAnimator(this.trailersRecyclerView, null);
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
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// No variables are held, so any id is reported as set and the value is ignored.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The constructor registered zero local fields, so no observed field change can call for a
		// rebind.
		return false;
	}
}
