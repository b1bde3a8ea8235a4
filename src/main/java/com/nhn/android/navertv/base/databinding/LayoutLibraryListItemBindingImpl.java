/*
 * Concrete library list item binding: it finds fifteen views, keeps a mask of changed inputs, and
 * in executeBindings pushes MyContent, edit mode, download mode, the listener and the
 * accessibility type into the views. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the object lock, notifies observers of that property and requests a rebind.
 * executeBindings takes and clears the mask under the same lock and runs only the view updates
 * whose mask contains a changed bit. The invalidateAll bit 0x20 appears in every update mask, so a
 * full refresh reapplies everything.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.listener.LibraryItemClickListener;
import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.ui.databinder.MyContentBindingAdapter;
import com.nhn.android.navertv.base.ui.view.CircularDownloadButton;
import com.nhn.android.navertv.base.ui.view.PosterView;
import com.nhn.android.navertv.base.ui.view.TagView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutLibraryListItemBindingImpl extends LayoutLibraryListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only bottom_separator is found by id, in slot 14; slots 1 to 13 are filled from the
        // binding tags on views that carry expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.bottom_separator, 14);
    }
    /**
     * The view in slot 13, whose visibility follows MyContent.isWrapped(); it has no public field,
     * so only this class updates it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;

    public LayoutLibraryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, thirteen tagged views and the bottom separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutLibraryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.nhn.android.navertv.base.ui.view.CircularDownloadButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.nhn.android.navertv.base.ui.view.PosterView) bindings[2]
            , (com.nhn.android.navertv.base.ui.view.TagView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags from every view that receives a bound value; bottomSeparator is
        // skipped because it was found by id and carries no such tag.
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
        // Marks everything dirty so the first pass binds all views, even while MyContent is null
        // and both modes are false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which every update mask in executeBindings contains.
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
        boolean variableSet = true;
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else if (BR.myContent == variableId) {
            setMyContent((com.nhn.android.navertv.base.network.client.model.my.MyContent) variable);
        }
        else if (BR.editMode == variableId) {
            setEditMode((boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.nhn.android.navertv.base.listener.LibraryItemClickListener) variable);
        }
        else if (BR.downloadMode == variableId) {
            setDownloadMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accessibilityElementType);
        super.requestRebind();
    }
    @Override
    public void setMyContent(@Nullable MyContent MyContent) {
        this.mMyContent = MyContent;
        // Bit 0x2 marks MyContent, the input that feeds the most updates, including the download
        // button and the click handler.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myContent);
        super.requestRebind();
    }
    @Override
    public void setEditMode(boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editMode);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable LibraryItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setDownloadMode(boolean DownloadMode) {
        this.mDownloadMode = DownloadMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.downloadMode);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local after the mask is taken, so every update in this
        // pass sees the same values; a setter that runs meanwhile only sets a bit for the next
        // pass.
        AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        com.nhn.android.navertv.base.network.client.model.my.MyContent myContent = mMyContent;
        boolean libraryItemIsSelected = false;
        boolean editMode = mEditMode;
        LibraryItemClickListener listener = mListener;
        boolean myContentIsWrap = false;
        int editModeDeleteCheckButtonVISIBLEDeleteCheckButtonGONE = 0;
        boolean downloadMode = mDownloadMode;
        int myContentIsWrapMboundView13VISIBLEMboundView13GONE = 0;

        // 0x3a groups MyContent, listener, downloadMode and invalidateAll; within it only the 0x22
        // branch computes anything.
        if ((dirtyFlags & 0x3aL) != 0) {


            if ((dirtyFlags & 0x22L) != 0) {

                    // With null MyContent both values stay false, so the item is not selected and
                    // the slot 13 view is GONE.
                    if (myContent != null) {
                        // read myContent.selected
                        libraryItemIsSelected = myContent.isSelected();
                        // read myContent.isWrapped()
                        myContentIsWrap = myContent.isWrapped();
                    }
                if((dirtyFlags & 0x22L) != 0) {
                    if(myContentIsWrap) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read myContent.isWrapped() ? View.VISIBLE : View.GONE
                    myContentIsWrapMboundView13VISIBLEMboundView13GONE = ((myContentIsWrap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Recomputes visibility when edit mode or invalidateAll is dirty; for example
        // setEditMode(true) leaves mask 0x4, 0x4 & 0x24 is nonzero, and the check button becomes
        // VISIBLE, while false gives GONE.
        if ((dirtyFlags & 0x24L) != 0) {
                if((dirtyFlags & 0x24L) != 0) {
                    if(editMode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read editMode ? View.VISIBLE : View.GONE
                    editModeDeleteCheckButtonVISIBLEDeleteCheckButtonGONE = ((editMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.deleteCheckButton.setVisibility(editModeDeleteCheckButtonVISIBLEDeleteCheckButtonGONE);
        }
        // All views driven by MyContent are refreshed together; the same MyContent goes to
        // setFullTitleText for both ratedRIcon and title.
        if ((dirtyFlags & 0x22L) != 0) {
            MyContentBindingAdapter.setDelimiter(this.delimiter, myContent);
            MyContentBindingAdapter.setDownloadedStorageType(this.downloadedStorageType, myContent);
            MyContentBindingAdapter.setDownloadedStorageTypeDelimiter(this.downloadedStorageTypeDelimiter, myContent);
            this.libraryListItem.setSelected(libraryItemIsSelected);
            this.mboundView13.setVisibility(myContentIsWrapMboundView13VISIBLEMboundView13GONE);
            com.nhn.android.navertv.base.ui.databinder.MyContentBindingAdapter.setOpenDate(this.openDate, myContent);
            com.nhn.android.navertv.base.ui.databinder.MyContentBindingAdapter.setModel(this.posterView, myContent);
            com.nhn.android.navertv.base.ui.databinder.MyContentBindingAdapter.setProductTypeLabel(this.productTypeLabel, myContent);
            com.nhn.android.navertv.base.ui.databinder.MyContentBindingAdapter.setFullTitleText(this.ratedRIcon, myContent);
            com.nhn.android.navertv.base.ui.databinder.MyContentBindingAdapter.setRunningTime(this.runningTime, myContent);
            com.nhn.android.navertv.base.ui.databinder.MyContentBindingAdapter.setUsagePeriod(this.serviceEndDate, myContent);
            com.nhn.android.navertv.base.ui.databinder.MyContentBindingAdapter.setFullTitleText(this.title, myContent);
        }
        // Only the listener bit 0x8 or invalidateAll reaches the download button listener.
        if ((dirtyFlags & 0x28L) != 0) {
            this.downloadButton.setListener(listener);
        }
        // 0x32 is downloadMode 0x10, MyContent 0x2 and invalidateAll 0x20, since setDownloadButton
        // takes both inputs; a mask of 0x10 gives 0x10 & 0x32 = 0x10, so toggling download mode
        // alone reruns it.
        if ((dirtyFlags & 0x32L) != 0) {
            MyContentBindingAdapter.setDownloadButton(this.downloadButton, downloadMode, myContent);
        }
        // 0x21 covers the accessibility type bit 0x1 and invalidateAll.
        if ((dirtyFlags & 0x21L) != 0) {
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.libraryListItem, accessibilityElementType);
        }
        // 0x2a is MyContent 0x2, listener 0x8 and invalidateAll 0x20, because
        // setOnSingleClickLibraryItem receives both values; replacing either one reinstalls the
        // handler.
        if ((dirtyFlags & 0x2aL) != 0) {
            MyContentBindingAdapter.setOnSingleClickLibraryItem(this.libraryListItem, myContent, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityElementType
        flag 1 (0x2L): myContent
        flag 2 (0x4L): editMode
        flag 3 (0x8L): listener
        flag 4 (0x10L): downloadMode
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): myContent.isWrapped() is false
        flag 7 (0x80L): myContent.isWrapped() is true
        flag 8 (0x100L): editMode is false
        flag 9 (0x200L): editMode is true
    flag mapping end*/
}
