/*
 * Concrete binding for the expanded cast controller. mapBindings collects twenty views into a
 * bindings array, most found by tag and two by id through a static table, and the constructor
 * passes them to the parent by position, clears the tags and tags the roots. One synchronized
 * dirty flag drives hasPendingBindings and executeBindings. setVariable dispatches a single
 * variable id to setIsBuffering, which only stores the value.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewExpandedCastControllerBindingImpl extends ViewExpandedCastControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only introSkipTextView and rightAllow are located by id, at slots 18 and 19; the lower
        // slots 0 to 17 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intro_skip_text_view, 18);
        sViewsWithIds.put(R.id.right_allow, 19);
    }

    private long mDirtyFlags = -1L;

    public ViewExpandedCastControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array has twenty slots, 0 to 19: eighteen tagged views plus the two ids in the
        // table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    private ViewExpandedCastControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are matched to the parent's parameters by position, e.g. slot 9 is captionButton
        // and slot 8 castButton; roots[0] becomes the root view.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[8]
            , (android.widget.SeekBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Placeholder) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.Placeholder) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.Placeholder) bindings[6]
            );
        // Clears tags on the eighteen views found by tag, slots 0 to 17; the two id-mapped views
        // are left alone.
        this.captionButton.setTag(null);
        this.castButton.setTag(null);
        this.castSeekBar.setTag(null);
        this.closeButton.setTag(null);
        this.closeButtonPlaceHolder.setTag(null);
        this.endTextView.setTag(null);
        this.forwardButton.setTag(null);
        this.introSkipButton.setTag(null);
        this.playButton.setTag(null);
        this.playButtonPlaceholder.setTag(null);
        this.posterShadow.setTag(null);
        this.posterView.setTag(null);
        this.rewindButton.setTag(null);
        this.startTextView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.volumeButton.setTag(null);
        this.volumeButtonPlaceholder.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings sets the
                // flags back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77 is the generated id of the isBuffering variable
        if (77 == variableId) {
            // The cast unboxes a Boolean, so a null variable throws NullPointerException and a
            // non-Boolean throws ClassCastException.
            setIsBuffering((Boolean) variable);
        }
        else {
            // Any other id is reported as not handled, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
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

    @Override
    public void setIsBuffering(boolean IsBuffering) {
        // Only stores the value for getIsBuffering to return; the dirty flags are not touched.
        this.mIsBuffering = IsBuffering;
    }
}
