/*
 * Concrete binding for fragment_npay, which has no variables or expressions, so it only wires the
 * container view and tracks a single dirty bit.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNpayBindingImpl extends FragmentNpayBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Starts at -1, with every bit set, so hasPendingBindings reports true before the
	 * constructor's invalidateAll narrows the flags to bit 0x1.
	 */
	private long mDirtyFlags = -1L;

	public FragmentNpayBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings fills a one-slot array, and slot 0 is the root, which here is the
		// FragmentContainerView itself.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private FragmentNpayBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.fragment.app.FragmentContainerView) bindings[0]
		);
		this.npayRootContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// There are no variables, so nothing is stored and every id is reported as set.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There is nothing to bind, and clearing the flags is what makes hasPendingBindings
			// return false afterwards.
			mDirtyFlags = 0;
		}
	}
}
