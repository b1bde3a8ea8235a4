/*
 * Binds the large-screen expanded cast controller layout to one boolean, isBuffering, which dims
 * and disables the seek bar, the play, rewind and forward buttons and the intro-skip button while
 * it is true. The public constructor maps the views of all roots into a 20-slot array and passes
 * each slot to the parent constructor. setIsBuffering and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the same lock
 * before applying the value. Bit 0x1 marks a change to isBuffering and bit 0x2 forces a full
 * refresh.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewExpandedCastControllerBindingSw600dpImpl extends ViewExpandedCastControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the intro-skip text view and the right_allow view are found by id, in slots 18 and
        // 19. The other slots come from the layout's binding tags, which is why the constructor
        // clears the tags on those views and not on these two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intro_skip_text_view, 18);
        sViewsWithIds.put(R.id.right_allow, 19);
    }
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true even before
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewExpandedCastControllerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    private ViewExpandedCastControllerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot order must match the parent's constructor parameters, because a wrong index
        // casts the wrong view and fails with ClassCastException. The 0 is the number of observed
        // local fields, so onFieldChange has nothing to handle.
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
        // Tags the roots with this binding so that a lookup from a root view returns this object.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so the first pass applies whatever isBuffering currently holds.
                mDirtyFlags = 0x2L;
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
        // Only variable id 77 is accepted, and any other id returns false. The cast unboxes, so
        // passing null throws NullPointerException.
        if (77 == variableId) {
            setIsBuffering((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBuffering(boolean IsBuffering) {
        this.mIsBuffering = IsBuffering;
        synchronized(this) {
            // ORs in bit 0x1 without clearing other bits, so several changes made before the next
            // executeBindings are merged into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them inside the lock means that a setter running at the
        // same time sets its bit after the clear and causes another pass, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBuffering = mIsBuffering;
        // The 0x3 mask covers both the variable bit and the full-refresh bit. For example, after
        // setIsBuffering(true) the flags are 0x1, the test passes, and four controls get alpha 0.4
        // while the intro-skip button gets 0.3; all five are disabled.
        if ((dirtyFlags & 0x3L) != 0) {

            // setAlpha exists only from API 11, so on older builds only the enabled state changes.
            if (getBuildSdkInt() >= 11) {

                this.castSeekBar.setAlpha((isBuffering) ? 0.4f : 1.0f);
                this.forwardButton.setAlpha((isBuffering) ? 0.4f : 1.0f);
                ((ConstraintLayout) this.introSkipButton).setAlpha((isBuffering) ? 0.3f : 1.0f);
                this.playButton.setAlpha((isBuffering) ? 0.4f : 1.0f);
                this.rewindButton.setAlpha((isBuffering) ? 0.4f : 1.0f);
            }
            // Enabled is the inverse of isBuffering, so touch input is blocked for exactly as long
            // as the controls are dimmed.
            this.castSeekBar.setEnabled(!isBuffering);
            this.forwardButton.setEnabled(!isBuffering);
            ((ConstraintLayout) this.introSkipButton).setEnabled(!isBuffering);
            this.playButton.setEnabled(!isBuffering);
            this.rewindButton.setEnabled(!isBuffering);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isBuffering
        flag 1 (0x2L): null
    flag mapping end*/
}
