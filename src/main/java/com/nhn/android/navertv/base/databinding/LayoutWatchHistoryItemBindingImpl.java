/*
 * Implements the watch-history item binding. It collects the inflated views into an array, keeps a
 * bitmask of pending changes, and applies them later in executeBindings. setContentType and
 * invalidateAll set bits and request a rebind. The binding pass copies and clears the mask under
 * the lock, then sets the poster title's line limit and the subtitle's visibility, and on the
 * initial pass the accessibility element types. setVariable recognizes only the contentType
 * variable.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.constants.ContentType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutWatchHistoryItemBindingImpl extends LayoutWatchHistoryItemBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression: the image goes into slot 4 and the progress
     * bar into slot 5 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watch_history_image, 4);
        sViewsWithIds.put(R.id.download_progress_bar, 5);
    }

    public LayoutWatchHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array size. Slots 0 to 3 hold the root, title, close button and subtitle, and
        // slots 4 and 5 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutWatchHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable objects are tracked, which is why onFieldChange
        // always returns false. The array slots are passed in the parent's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that let mapBindings find these views, then tags the root so the binding
        // can later be retrieved from it.
        this.closeButton.setTag(null);
        this.posterTitle.setTag(null);
        this.subtitle.setTag(null);
        this.watchHistoryItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in. This is enough because every check in
                // executeBindings also passes on 0x2, so the pass redoes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller knows the value was not taken.
        if (BR.contentType == variableId) {
            setContentType((com.nhn.android.navertv.base.constants.ContentType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentType(@Nullable com.nhn.android.navertv.base.constants.ContentType ContentType) {
        this.mContentType = ContentType;
        synchronized(this) {
            // Bit 0x1 marks a content type change. Listeners are notified next, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contentType);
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
            // Copying and then clearing the mask under the lock means that a setter running during
            // the pass sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.constants.ContentType contentType = mContentType;
        int contentTypeSubtitleVisibility = 0;
        boolean contentTypeMovie = false;
        int posterTitleAndroidxAppcompatWidgetAppCompatTextViewMaxLines = 0;

        // Bit 0x1 marks a content type change, bit 0x2 the initial binding.
        if ((dirtyFlags & 0x3L) != 0) {
                // Reference comparison: null or any value other than ContentType.MOVIE gives
                // false.
                contentTypeMovie = (contentType) == (ContentType.MOVIE);
            if((dirtyFlags & 0x3L) != 0) {
                if(contentTypeMovie) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: MOVIE gives two title lines and an INVISIBLE subtitle, which still
                // takes its space. Any other type, including null, gives one line and a visible
                // subtitle.
                posterTitleAndroidxAppcompatWidgetAppCompatTextViewMaxLines = contentTypeMovie ? 2 : 1;
                if(contentTypeMovie) {
                    contentTypeSubtitleVisibility = android.view.View.INVISIBLE;
                }
                else {
                    contentTypeSubtitleVisibility = android.view.View.VISIBLE;
                }
        }
        // The accessibility roles do not depend on the content type, so they are set only on the
        // initial pass, not on later updates.
        if ((dirtyFlags & 0x2L) != 0) {

            AccessibilityBindingAdapter.setElementType(this.closeButton, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
            AccessibilityBindingAdapter.setElementType(this.watchHistoryItem, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither bit 0x1 nor 0x2 was set, so a rebind with no content type
            // change leaves these views alone.
            this.posterTitle.setMaxLines(posterTitleAndroidxAppcompatWidgetAppCompatTextViewMaxLines);
            this.subtitle.setVisibility(contentTypeSubtitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
