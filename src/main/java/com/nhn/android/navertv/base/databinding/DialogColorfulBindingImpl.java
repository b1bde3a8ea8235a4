/*
 * Implements the colorful dialog binding by turning its nine bindable values into view visibility,
 * a check listener and spacing for the content container. Each setter stores its value, sets its
 * own bit in mDirtyFlags under the instance lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears those bits, recomputes only the outputs whose mask
 * overlaps them, and writes those outputs to the views. Bit 0x200 stands for full invalidation and
 * is part of every mask, so invalidateAll refreshes every view, and mDirtyFlags is read and
 * written inside synchronized blocks.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogColorfulBindingImpl extends DialogColorfulBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the scroll view is located by id, at slot 13. Slots 0 to 12 hold the views the
        // layout marks for binding, which gives the array size of 14 below.
        sViewsWithIds.put(R.id.scroll_view, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Wrapper handed to the check button and the check text. It is created for the first non-null
     * listener and reused after that, with only its delegate swapped.
     */
    private OnClickListenerImpl mOnCheckClickListenerOnClickAndroidViewViewOnClickListener;

    public DialogColorfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from root, and the private constructor unpacks it into
        // the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogColorfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 11 cancel separator, 8 button container, 9 top separator, 6 check
        // button, 7 check text, 2 contents container, 5 description, 4 message, 10 negative, 12
        // positive, 13 scroll view, 3 title, 1 top icon.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears each bound view's tag once the view is held in a field.
        this.buttonCancelSeparator.setTag(null);
        this.buttonContainer.setTag(null);
        this.buttonTopSeparator.setTag(null);
        this.checkButton.setTag(null);
        this.checkText.setTag(null);
        this.contentsContainer.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.title.setTag(null);
        this.topIcon.setTag(null);
        setRootTag(root);
        // This call makes the first binding pass apply every visibility and spacing value. Without
        // it, the views keep their layout defaults until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, which is enough because 0x200 is in every mask
                // tested in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a setter bit or the invalidation bit has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the id against the nine BR constants, and the casts unbox the boolean values.
        // Unmatched ids make this return false, so the caller can tell the variable does not
        // belong to this binding.
        boolean variableSet = true;
        if (BR.showPositiveButton == variableId) {
            setShowPositiveButton((boolean) variable);
        }
        else if (BR.showTitle == variableId) {
            setShowTitle((boolean) variable);
        }
        else if (BR.showMessage == variableId) {
            setShowMessage((boolean) variable);
        }
        else if (BR.onCheckClickListener == variableId) {
            setOnCheckClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showCheckBox == variableId) {
            setShowCheckBox((boolean) variable);
        }
        else if (BR.showNegativeButton == variableId) {
            setShowNegativeButton((boolean) variable);
        }
        else if (BR.enableCustomView == variableId) {
            setEnableCustomView((boolean) variable);
        }
        else if (BR.showTopIcon == variableId) {
            setShowTopIcon((boolean) variable);
        }
        else if (BR.showDescription == variableId) {
            setShowDescription((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter uses the same order: store the field, set its bit under the lock, notify
     * observers, then request a rebind. Bits are 0x1 positive, 0x2 title, 0x4 message, 0x8
     * listener, 0x10 check box, 0x20 negative, 0x40 custom view, 0x80 top icon and 0x100
     * description.
     */
    @Override
    public void setShowPositiveButton(boolean ShowPositiveButton) {
        this.mShowPositiveButton = ShowPositiveButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showPositiveButton);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }
    @Override
    public void setShowMessage(boolean ShowMessage) {
        this.mShowMessage = ShowMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showMessage);
        super.requestRebind();
    }
    @Override
    public void setOnCheckClickListener(@Nullable android.view.View.OnClickListener OnCheckClickListener) {
        // A null listener still sets bit 0x8, so the next pass removes the listener from both
        // check views.
        this.mOnCheckClickListener = OnCheckClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onCheckClickListener);
        super.requestRebind();
    }
    @Override
    public void setShowCheckBox(boolean ShowCheckBox) {
        this.mShowCheckBox = ShowCheckBox;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showCheckBox);
        super.requestRebind();
    }
    @Override
    public void setShowNegativeButton(boolean ShowNegativeButton) {
        this.mShowNegativeButton = ShowNegativeButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showNegativeButton);
        super.requestRebind();
    }
    @Override
    public void setEnableCustomView(boolean EnableCustomView) {
        // One bit, 0x40, drives five spacing values at once.
        this.mEnableCustomView = EnableCustomView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.enableCustomView);
        super.requestRebind();
    }
    @Override
    public void setShowTopIcon(boolean ShowTopIcon) {
        this.mShowTopIcon = ShowTopIcon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showTopIcon);
        super.requestRebind();
    }
    @Override
    public void setShowDescription(boolean ShowDescription) {
        this.mShowDescription = ShowDescription;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showDescription);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released, so this pass may already see a value
        // whose bit waits for the next pass; that pass then writes the same result again.
        boolean showPositiveButton = mShowPositiveButton;
        boolean showTitle = mShowTitle;
        boolean showMessage = mShowMessage;
        android.view.View.OnClickListener onCheckClickListener = mOnCheckClickListener;
        boolean showCheckBox = mShowCheckBox;
        boolean showNegativeButton = mShowNegativeButton;
        boolean enableCustomView = mEnableCustomView;
        boolean showTopIcon = mShowTopIcon;
        boolean showDescription = mShowDescription;
        // Each local starts at 0, which equals View.VISIBLE for the visibility ints, and is
        // written only when its mask matches. The writes at the end use the same or a narrower
        // mask, so a default is never applied to a view.
        float contentsContainerTopMarginDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsTopMargin = 0;
        float contentsContainerPaddingTopEnableCustomViewContentsContainerResourcesGetDimensionDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsTopPadding = 0;
        float contentsContainerPaddingLeftEnableCustomViewContentsContainerResourcesGetDimensionDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsLeftPadding = 0;
        float contentsContainerPaddingEndDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsRightPadding = 0;
        float contentsContainerPaddingBottomDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsBottomPadding = 0;
        int buttonCancelSeparatorVisibilityVMSTATEBUTTONCANCELSEPARATORVISIBILITY = 0;
        int buttonContainerVisibilityVMSTATEBUTTONCONTAINERVISIBILITY = 0;
        int positiveButtonVisibility = 0;
        int negativeButtonVisibility = 0;
        int titleVisibility = 0;
        int messageVisibility = 0;
        int checkBoxVisibility = 0;
        int topIconVisibility = 0;
        int descriptionVisibility = 0;
        android.view.View.OnClickListener androidViewViewOnClickListenerOnCheckClickListener = null;

        // the high dirty bits record which branch each bound value took
        if ((dirtyFlags & 0x221L) != 0) {
            if ((dirtyFlags & 0x201L) != 0) {
                dirtyFlags |= showPositiveButton ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x221L) != 0) {
                dirtyFlags |= showPositiveButton ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x221L) != 0) {
                dirtyFlags |= showNegativeButton ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= showNegativeButton ? 0x80000000L : 0x40000000L;
            }
            // Positive visibility needs only its own bit or 0x200. For example, flags of 0x20
            // (only the negative button changed) skip this, and the positive button is left
            // untouched.
            if ((dirtyFlags & 0x201L) != 0) {
                if (showPositiveButton) {
                    positiveButtonVisibility = View.VISIBLE;
                } else {
                    positiveButtonVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (showNegativeButton) {
                    negativeButtonVisibility = View.VISIBLE;
                } else {
                    negativeButtonVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // Title visibility is recomputed only for bit 0x2 or a full invalidation.
            dirtyFlags |= showTitle ? 0x200000000L : 0x100000000L;
            if (showTitle) {
                titleVisibility = View.VISIBLE;
            } else {
                titleVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The message follows the same pattern with bit 0x4.
            dirtyFlags |= showMessage ? 0x8000000000L : 0x4000000000L;
            if (showMessage) {
                messageVisibility = View.VISIBLE;
            } else {
                messageVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // When the listener is null, the local stays null, so the views below get no listener
            // rather than the old wrapper.
            if (onCheckClickListener != null) {
                if (mOnCheckClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mOnCheckClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The wrapper's delegate is swapped in place, so views that already hold the
                // wrapper call the new listener.
                mOnCheckClickListenerOnClickAndroidViewViewOnClickListener.setValue(onCheckClickListener);
                androidViewViewOnClickListenerOnCheckClickListener = mOnCheckClickListenerOnClickAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // One flag controls both the check icon and its label.
            dirtyFlags |= showCheckBox ? 0x8000000L : 0x4000000L;
            if (showCheckBox) {
                checkBoxVisibility = View.VISIBLE;
            } else {
                checkBoxVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // A single mask records the chosen branch for all five spacing values together.
            dirtyFlags |= enableCustomView ? 0x2802022000L : 0x1401011000L;
            if (enableCustomView) {
                // With a custom view, the container gets dimen_0 for its top margin and all four
                // paddings; otherwise each takes its colorful_dialog_contents_* dimension.
                // getDimension reads these from the container's own Resources as pixel values.
                contentsContainerTopMarginDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsTopMargin = this.contentsContainer.getResources().getDimension(R.dimen.dimen_0);
            } else {
                contentsContainerTopMarginDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsTopMargin = this.contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_top_margin);
            }
            if (enableCustomView) {
                contentsContainerPaddingTopEnableCustomViewContentsContainerResourcesGetDimensionDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsTopPadding = this.contentsContainer.getResources().getDimension(R.dimen.dimen_0);
            } else {
                contentsContainerPaddingTopEnableCustomViewContentsContainerResourcesGetDimensionDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsTopPadding = this.contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_top_padding);
            }
            if (enableCustomView) {
                contentsContainerPaddingLeftEnableCustomViewContentsContainerResourcesGetDimensionDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsLeftPadding = this.contentsContainer.getResources().getDimension(R.dimen.dimen_0);
            } else {
                contentsContainerPaddingLeftEnableCustomViewContentsContainerResourcesGetDimensionDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsLeftPadding = this.contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_left_padding);
            }
            if (enableCustomView) {
                contentsContainerPaddingEndDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsRightPadding = this.contentsContainer.getResources().getDimension(R.dimen.dimen_0);
            } else {
                contentsContainerPaddingEndDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsRightPadding = this.contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_right_padding);
            }
            if (enableCustomView) {
                contentsContainerPaddingBottomDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsBottomPadding = this.contentsContainer.getResources().getDimension(R.dimen.dimen_0);
            } else {
                contentsContainerPaddingBottomDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsBottomPadding = this.contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_bottom_padding);
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The top icon is shown or hidden by bit 0x80 alone.
            dirtyFlags |= showTopIcon ? 0x20000000000L : 0x10000000000L;
            if (showTopIcon) {
                topIconVisibility = View.VISIBLE;
            } else {
                topIconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Description visibility depends on bit 0x100 or a full invalidation.
            dirtyFlags |= showDescription ? 0x800L : 0x400L;
            if (showDescription) {
                descriptionVisibility = View.VISIBLE;
            } else {
                descriptionVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Worked cases: positive true and negative false give a VISIBLE container and a GONE
            // cancel separator. Both false hide the container, and both true also show the
            // separator.
            boolean isButtonContainerVisible = showPositiveButton || showNegativeButton;
            boolean showBothButtons = showPositiveButton && showNegativeButton;
            dirtyFlags |= isButtonContainerVisible ? 0x800000L : 0x400000L;
            if ((dirtyFlags & 0x221L) != 0) {
                dirtyFlags |= showBothButtons ? 0x20000000L : 0x10000000L;
            }
            if (isButtonContainerVisible) {
                buttonContainerVisibilityVMSTATEBUTTONCONTAINERVISIBILITY = View.VISIBLE;
            } else {
                buttonContainerVisibilityVMSTATEBUTTONCONTAINERVISIBILITY = View.GONE;
            }
            if (showBothButtons) {
                buttonCancelSeparatorVisibilityVMSTATEBUTTONCANCELSEPARATORVISIBILITY = View.VISIBLE;
            } else {
                buttonCancelSeparatorVisibilityVMSTATEBUTTONCANCELSEPARATORVISIBILITY = View.GONE;
            }
        }

        if ((dirtyFlags & 0x221L) != 0) {
            this.buttonCancelSeparator.setVisibility(buttonCancelSeparatorVisibilityVMSTATEBUTTONCANCELSEPARATORVISIBILITY);
            this.buttonContainer.setVisibility(buttonContainerVisibilityVMSTATEBUTTONCONTAINERVISIBILITY);
            // The top separator has no flag of its own and copies the container's visibility.
            this.buttonTopSeparator.setVisibility(buttonContainerVisibilityVMSTATEBUTTONCONTAINERVISIBILITY);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The same wrapper goes to both check views, so tapping the icon or its text fires one
            // listener.
            this.checkButton.setOnClickListener(androidViewViewOnClickListenerOnCheckClickListener);
            this.checkText.setOnClickListener(androidViewViewOnClickListenerOnCheckClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Hides or shows the check icon and its text together.
            this.checkButton.setVisibility(checkBoxVisibility);
            this.checkText.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The top margin goes through CommonBindingAdapter and the paddings through
            // ViewBindingAdapter. The right-padding dimension is applied as end padding.
            CommonBindingAdapter.setTopMargin(this.contentsContainer, contentsContainerTopMarginDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsTopMargin);
            ViewBindingAdapter.setPaddingLeft(this.contentsContainer, contentsContainerPaddingLeftEnableCustomViewContentsContainerResourcesGetDimensionDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsLeftPadding);
            ViewBindingAdapter.setPaddingTop(this.contentsContainer, contentsContainerPaddingTopEnableCustomViewContentsContainerResourcesGetDimensionDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsTopPadding);
            ViewBindingAdapter.setPaddingEnd(this.contentsContainer, contentsContainerPaddingEndDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsRightPadding);
            ViewBindingAdapter.setPaddingBottom(this.contentsContainer, contentsContainerPaddingBottomDimenContentsContainerEnableCustomViewDimen0ContentsContainerResourcesGetDimensionColorfulDialogContentsBottomPadding);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.description.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.message.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.negativeButton.setVisibility(negativeButtonVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.positiveButton.setVisibility(positiveButtonVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.topIcon.setVisibility(topIconVisibility);
        }
    }
    /**
     * Forwarding listener that lets the binding keep one View.OnClickListener on the views and
     * change its target through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns this for a non-null delegate and null otherwise; executeBindings calls it
            // only with a non-null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click straight to the current delegate.
            this.value.onClick(arg0);
        }
    }
    /**
     * All bits are set at construction, and the constructor's invalidateAll replaces them with
     * 0x200 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
