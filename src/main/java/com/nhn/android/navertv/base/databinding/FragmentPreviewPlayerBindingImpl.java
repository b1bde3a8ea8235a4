/*
 * Concrete binding for fragment_preview_player with no variables. It maps the root
 * ConstraintLayout and two children that have ids into fixed array slots and tracks one dirty bit.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPreviewPlayerBindingImpl extends FragmentPreviewPlayerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Assigns array slots by id: player_view goes to slot 1 and main_trailer_view_button to
		// slot 2, while slot 0 is kept for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.player_view, 1);
		sViewsWithIds.put(R.id.main_trailer_view_button, 2);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	private long mDirtyFlags = -1L;

	public FragmentPreviewPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The count of 3 sizes the array to cover slots 0 to 2 as laid out in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private FragmentPreviewPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots are passed in the superclass parameter order, button first and then player, so
		// slot 2 comes before slot 1 here.
		super(bindingComponent, root, 0
				, (android.widget.FrameLayout) bindings[2]
				, (com.nhn.android.navertv.base.player.preview.PreviewPlayerView) bindings[1]
		);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the single dirty bit and schedules a rebind, and that rebind's executeBindings only
		// clears the flags.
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
			mDirtyFlags = 0;
		}
	}
}
