/*
 * Binds a sixteen-view tutorial layout to a single full-screen-mode variable and switches it
 * between a shrink and an expand presentation. setFullScreenMode stores the mode, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies and clears the dirty bits under the
 * instance lock, checks whether the mode is SHRINK, and sets the visibility of both circle pairs
 * and the side margins of both delta texts. The dirty-flag field is shared by the setters and the
 * binding pass and is read and written only inside synchronized blocks. The constructor ends with
 * invalidateAll, so the first pass applies the default null mode.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class ViewPlayerDoubleTapTutorialBindingImpl extends ViewPlayerDoubleTapTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are mapped by layout id to slots 7 through 15 of the
        // bindings array; slots 0 to 6 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 7);
        sViewsWithIds.put(R.id.right_guide_line, 8);
        sViewsWithIds.put(R.id.double_tap_guidance_container, 9);
        sViewsWithIds.put(R.id.forward_image, 10);
        sViewsWithIds.put(R.id.forward_double_tap_description, 11);
        sViewsWithIds.put(R.id.forward_double_tap_text, 12);
        sViewsWithIds.put(R.id.backward_animation, 13);
        sViewsWithIds.put(R.id.backward_double_tap_description, 14);
        sViewsWithIds.put(R.id.backward_double_tap_text, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewPlayerDoubleTapTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array, which the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewPlayerDoubleTapTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are watched, which is why
        // onFieldChange always returns false; slots are passed in the base class's field order,
        // not in slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Bound views have their tags reset once mapped; setRootTag then links this binding to the
        // root view.
        this.backwardCircleByExpand.setTag(null);
        this.backwardCircleByShrink.setTag(null);
        this.backwardDelta.setTag(null);
        this.forwardCircleByExpand.setTag(null);
        this.forwardCircleByShrink.setTag(null);
        this.forwardDelta.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first binding pass set every view even though no mode
        // has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the mode bit; executeBindings tests the
                // mask 0x3, so either bit triggers the full update.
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
        // 59 is the same id setFullScreenMode reports through notifyPropertyChanged; any other id
        // returns false so the caller learns the variable is not part of this layout.
        if (59 == variableId) {
            // A value that is not a FullScreenMode fails here with ClassCastException; null is
            // accepted and later treated as expand.
            setFullScreenMode((com.nhn.android.navertv.player.constants.FullScreenMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullScreenMode(@Nullable com.nhn.android.navertv.player.constants.FullScreenMode FullScreenMode) {
        // Only the dirty bit is set under the lock; the field itself is written and later read
        // without it.
        this.mFullScreenMode = FullScreenMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.player.constants.FullScreenMode fullScreenMode = mFullScreenMode;
        float backwardDeltaMarginStart = 0.0f;
        int expandVisibility = 0;
        boolean isShrinkMode = false;
        float forwardDeltaMarginEnd = 0.0f;
        int shrinkVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Null and every mode other than SHRINK count as expand; for example a null mode gives
            // isShrinkMode false, so the expand circles become VISIBLE, the shrink circles GONE,
            // and both margins come from delta_text_side_margin_by_expand.
            isShrinkMode = com.nhn.android.navertv.player.constants.FullScreenMode.SHRINK == fullScreenMode;
            if((dirtyFlags & 0x3L) != 0) {
                if(isShrinkMode) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                if(isShrinkMode) {
                    // getDimension returns the size already converted to pixels as a float, which
                    // the CommonBindingAdapter margin setters take.
                    forwardDeltaMarginEnd = forwardDelta.getResources().getDimension(R.dimen.delta_text_side_margin_by_shrink);
                }
                else {
                    forwardDeltaMarginEnd = forwardDelta.getResources().getDimension(R.dimen.delta_text_side_margin_by_expand);
                }
                if(isShrinkMode) {
                    backwardDeltaMarginStart = backwardDelta.getResources().getDimension(R.dimen.delta_text_side_margin_by_shrink);
                }
                else {
                    backwardDeltaMarginStart = backwardDelta.getResources().getDimension(R.dimen.delta_text_side_margin_by_expand);
                }
            // The two visibilities are always opposites, so on each side exactly one circle
            // variant is shown.
            shrinkVisibility = isShrinkMode ? android.view.View.VISIBLE : android.view.View.GONE;
            expandVisibility = isShrinkMode ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Views are touched only when the mode bit or the invalidate bit was set, so a
                // pass with neither leaves them as they are.
                this.backwardCircleByExpand.setVisibility(expandVisibility);
                this.backwardCircleByShrink.setVisibility(shrinkVisibility);
                // The backward text gets a start margin and the forward text an end margin, so the
                // two sides mirror each other.
                com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setStartMargin(this.backwardDelta, backwardDeltaMarginStart);
                this.forwardCircleByExpand.setVisibility(expandVisibility);
                this.forwardCircleByShrink.setVisibility(shrinkVisibility);
                com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setEndMargin(this.forwardDelta, forwardDeltaMarginEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
