/*
 * Concrete watch history row binding that turns the content type into view settings.
 * setContentType and invalidateAll set separate dirty bits and request a rebind. executeBindings
 * takes and clears those bits under the lock, then writes only what they require. Any change of
 * content type updates the title's line limit and the subtitle's visibility. Accessibility element
 * types are written only after a full invalidation.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.ContentType;

public class LayoutWatchHistoryItemBindingImpl extends LayoutWatchHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image and progress bar are looked up by id. The other views receive bound
        // values, so mapBindings fills slots 0 to 3 for them without entries in this table.
        sViewsWithIds.put(R.id.watch_history_image, 4);
        sViewsWithIds.put(R.id.download_progress_bar, 5);
    }

    public LayoutWatchHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the bound views at 1 to 3, and the two id-mapped views at 4
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutWatchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, becomes watchHistoryItem, so the container is reachable as a
        // public field.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (SimpleDraweeView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the plain tags of the bound views once mapping has located them; setRootTag then
        // records this binding on the root.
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
                // Bit 0x2 marks a full invalidation. It is distinct from the content-type bit 0x1,
                // so both the accessibility writes and the content-type writes run on the next
                // bind.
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
        // Only variable id 27 is accepted. A value that is not a ContentType fails the cast with
        // ClassCastException, and any other id returns false and changes nothing.
        if (27 == variableId) {
            setContentType((ContentType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentType(@Nullable ContentType ContentType) {
        this.mContentType = ContentType;
        synchronized(this) {
            // Sets only bit 0x1, so this rebind refreshes the title and subtitle and skips the
            // accessibility calls.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 27 before the rebind, the same id that setVariable
        // accepts.
        notifyPropertyChanged(27);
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
            // Snapshots and clears the word in one locked step, so a set that lands during the
            // view writes raises a new bit and schedules a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentType mContentType = this.mContentType;
        int posterTitleMaxLines = 0;
        int subtitleVisibility = 0;

        // Either bit triggers this step. For example, MOVIE gives two title lines and an INVISIBLE
        // subtitle, while any other type, or null, gives one line and a VISIBLE subtitle.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isMovie = mContentType == ContentType.MOVIE;
            if (isMovie) {
                dirtyFlags |= 0x8L | 0x20L;
            }
            else {
                dirtyFlags |= 0x4L | 0x10L;
            }
            // movies get a two-line title and keep the subtitle's space while hiding it
            posterTitleMaxLines = isMovie ? 2 : 1;
            subtitleVisibility = isMovie ? View.INVISIBLE : View.VISIBLE;
        }
        // Runs only after a full invalidation, such as the first bind, because the element types
        // do not depend on the content type.
        if ((dirtyFlags & 0x2L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.closeButton, AccessibilityElementType.BUTTON);
            AccessibilityBindingAdapter.setElementType(this.watchHistoryItem, AccessibilityElementType.BUTTON);
        }
        // Reuses the check from the computation step, so the values applied here are the ones just
        // derived.
        if ((dirtyFlags & 0x3L) != 0) {
            this.posterTitle.setMaxLines(posterTitleMaxLines);
            this.subtitle.setVisibility(subtitleVisibility);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x2, since field
     * initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
