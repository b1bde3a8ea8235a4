/*
 * Concrete binding for the player layout, which has no bound variables, so its binding pass only
 * clears the dirty state. The public constructor takes the layout's root views and lets
 * mapBindings collect six tagged views into an array. It hands them to the parent constructor in
 * the order that constructor expects, then clears their tags and schedules a first pass through
 * invalidateAll.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.nhn.android.navertv.player.controller.view.PlayerLoadingView;
import com.nhn.android.navertv.player.controller.view.PlayerTutorialView;
import com.nhn.android.navertv.player.subtitle.SubtitleView;

public class ViewPlayerBindingImpl extends ViewPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id lookup table, so mapBindings reaches all six views through the binding
        // tags on them.
        sViewsWithIds = null;
    }

    /**
     * root is an array because the layout can have several top-level views; root[0] becomes the
     * binding's root.
     */
    public ViewPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPlayerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Indices follow the layout's tag numbering, not the parameter order: the video container
        // is 0, the shutter 1, subtitles 2, the placeholder 3, loading 4 and tutorial 5.
        super(bindingComponent, root[0], 0
            , (View) bindings[3]
            , (PlayerLoadingView) bindings[4]
            , (PlayerTutorialView) bindings[5]
            , (AspectRatioFrameLayout) bindings[0]
            , (View) bindings[1]
            , (SubtitleView) bindings[2]
            );
        this.playerControlLayoutPlaceholder.setTag(null);
        this.playerLoadingView.setTag(null);
        this.playerTutorialView.setTag(null);
        this.playerVideoContainer.setTag(null);
        this.shutter.setTag(null);
        this.subtitleView.setTag(null);
        // Records this binding on the root views, so a later lookup on those views finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding defines; any nonzero value makes
            // hasPendingBindings report work.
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

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
