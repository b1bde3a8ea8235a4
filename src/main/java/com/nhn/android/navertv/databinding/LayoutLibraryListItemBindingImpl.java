/*
 * Concrete binding for layout_library_list_item that turns the five variables into view updates.
 * Each setter stores its value, ORs one bit into mDirtyFlags, notifies observers of that property
 * and requests a rebind; invalidateAll sets a separate full-refresh bit. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose mask overlaps them. Most of
 * that work goes to the MyContentBindingAdapter helpers, which receive the MyContent item.
 * setVariable lets callers set the same variables by numeric id.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class LayoutLibraryListItemBindingImpl extends LayoutLibraryListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only bottom_separator is located by id, in slot 14; the
        // remaining slots hold the views this binding updates.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_separator, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;

    public LayoutLibraryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutLibraryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are chosen to match the parent's parameter order. Slot 13 has no parent
        // field and is kept below as mboundView13, whose visibility follows myContent.isWrapped().
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.nhn.android.navertv.ui.view.CircularDownloadButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.nhn.android.navertv.ui.view.PosterView) bindings[2]
            , (com.nhn.android.navertv.ui.view.TagView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Every view except bottomSeparator has its tag cleared, since bottomSeparator was found
        // by id instead.
        this.deleteCheckButton.setTag(null);
        this.delimiter.setTag(null);
        this.downloadButton.setTag(null);
        this.downloadedStorageType.setTag(null);
        this.downloadedStorageTypeDelimiter.setTag(null);
        this.libraryListItem.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.openDate.setTag(null);
        this.posterView.setTag(null);
        this.productTypeLabel.setTag(null);
        this.ratedRIcon.setTag(null);
        this.runningTime.setTag(null);
        this.serviceEndDate.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means a full refresh, and every mask tested in executeBindings includes
                // it. Assigning instead of ORing drops any single-variable bits, but 0x20 already
                // covers them.
                mDirtyFlags = 0x20L;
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
        // Returns false for any id not listed, so the caller knows the variable is not part of
        // this layout. For the two boolean ids, the (boolean) cast unboxes a Boolean and throws on
        // null or on any other type.
        boolean variableSet = true;
        if (1 == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.accessibility.AccessibilityElementType) variable);
        }
        else if (122 == variableId) {
            setMyContent((com.nhn.android.navertv.network.client.model.my.MyContent) variable);
        }
        else if (40 == variableId) {
            setEditMode((boolean) variable);
        }
        else if (117 == variableId) {
            setListener((com.nhn.android.navertv.listener.LibraryItemClickListener) variable);
        }
        else if (37 == variableId) {
            setDownloadMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow the same order: store the field, OR in their own bit under the lock,
     * notify the property id, then request a rebind. The bits are 0x1 for this setter, 0x2 for
     * myContent, 0x4 for editMode, 0x8 for listener and 0x10 for downloadMode.
     */
    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.accessibility.AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized(this) {
            // ORing keeps bits from other setters whose changes are not yet bound, so several
            // changes made before one rebind are all applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMyContent(@Nullable com.nhn.android.navertv.network.client.model.my.MyContent MyContent) {
        this.mMyContent = MyContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setEditMode(boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.nhn.android.navertv.listener.LibraryItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setDownloadMode(boolean DownloadMode) {
        this.mDownloadMode = DownloadMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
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
            // Copying and clearing in one locked block means a setter that runs after this point
            // sets a fresh bit and triggers its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean myContentIsWrapped = false;
        int boundViewMyContentIsWrappedVISIBLEMyContentIsWrappedGONE = 0;
        com.nhn.android.navertv.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        com.nhn.android.navertv.listener.LibraryItemClickListener listener = mListener;
        int editModeVISIBLEGONE = 0;
        boolean myContentIsSelected = false;
        boolean editMode = mEditMode;
        com.nhn.android.navertv.network.client.model.my.MyContent myContent = mMyContent;
        boolean downloadMode = mDownloadMode;

        // 0x3a covers myContent, listener, downloadMode and full refresh. Only the inner 0x22
        // branch does any work, so the wrapped and selected values are read when myContent changes
        // or on a full refresh.
        if ((dirtyFlags & 0x3aL) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                // With a null myContent both flags stay false, so the item is unselected and
                // mboundView13 is GONE.
                if (myContent != null) {
                    // read myContent.isSelected
                    myContentIsSelected = myContent.isSelected();
                    // read myContent.isWrapped
                    myContentIsWrapped = myContent.isWrapped();
                }
                if(myContentIsWrapped) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read myContent.isWrapped ? View.VISIBLE : View.GONE
                boundViewMyContentIsWrappedVISIBLEMyContentIsWrappedGONE = ((myContentIsWrapped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: after only setEditMode(true), dirtyFlags is 0x4. Since 0x4 & 0x24 is nonzero,
        // deleteCheckButton becomes VISIBLE. Since 0x4 & 0x22 is zero, none of the MyContent views
        // are touched.
        if ((dirtyFlags & 0x24L) != 0) {
                // read editMode ? View.VISIBLE : View.GONE
                editModeVISIBLEGONE = ((editMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x24L) != 0) {
                if(editMode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.deleteCheckButton.setVisibility(editModeVISIBLEGONE);
        }
        // Each of these adapters receives myContent as it is, null included.
        if ((dirtyFlags & 0x22L) != 0) {
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setDelimiter(this.delimiter, myContent);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setDownloadedStorageType(this.downloadedStorageType, myContent);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setDownloadedStorageTypeDelimiter(this.downloadedStorageTypeDelimiter, myContent);
            this.libraryListItem.setSelected(myContentIsSelected);
            this.mboundView13.setVisibility(boundViewMyContentIsWrappedVISIBLEMyContentIsWrappedGONE);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setOpenDate(this.openDate, myContent);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setModel(this.posterView, myContent);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setProductTypeLabel(this.productTypeLabel, myContent);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setFullTitleText(this.ratedRIcon, myContent);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setRunningTime(this.runningTime, myContent);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setUsagePeriod(this.serviceEndDate, myContent);
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setFullTitleText(this.title, myContent);
        }
        // The download button's listener is refreshed only when the listener changes or on a full
        // refresh.
        if ((dirtyFlags & 0x28L) != 0) {
            this.downloadButton.setListener(listener);
        }
        // The button depends on both downloadMode and myContent, hence mask 0x32 (0x10, 0x2 and
        // 0x20).
        if ((dirtyFlags & 0x32L) != 0) {
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setDownloadButton(this.downloadButton, downloadMode, myContent);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.libraryListItem, accessibilityElementType);
        }
        // Mask 0x2a rebuilds the click handler when either myContent or listener changes, because
        // the call takes both.
        if ((dirtyFlags & 0x2aL) != 0) {
            com.nhn.android.navertv.ui.databinder.MyContentBindingAdapter.setOnSingleClickLibraryItem(this.libraryListItem, myContent, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
