/*
 * Turns the confirmation dialog's variables into view visibility, a bottom padding and a click
 * listener. Most setters store their value, set their own bit in mDirtyFlags under the object's
 * lock, notify observers and request a rebind. executeBindings then reads and clears those bits
 * and touches only the views whose bit, or the full-refresh bit 0x400, is set. The constructor
 * resolves the view array once and calls invalidateAll, so the first pass applies every variable.
 * The check listener is wrapped in one reusable OnClickListenerImpl that is shared by the check
 * icon and its text.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Pairs three view ids with fixed slots in the 13-entry array that mapBindings fills. The
        // private constructor reads slot 10 as the ScrollView, slot 11 as the FrameLayout and slot
        // 12 as the button container, so these indices and those casts must always change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.view_container, 11);
        sViewsWithIds.put(R.id.button_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.nhn.android.navertv.base.databinding.DialogConfirmBindingImpl.OnClickListenerImpl mOnCheckClickListenerOnClickAndroidViewViewOnClickListener;

    /**
     * Collects up to 13 views under root into an array whose indices match the casts in the
     * private constructor, then hands that array on.
     */
    public DialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views in the order the base constructor
     * assigns them. Slot 0, the root ConstraintLayout, is kept only here as mboundView0. Passing 0
     * for the local field count means no observable fields are tracked, which is why onFieldChange
     * below has nothing to handle.
     */
    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the tag on each view that was taken from the bindings array, now that the array
        // has been resolved.
        this.checkButton.setTag(null);
        this.checkText.setTag(null);
        this.contentsContainer.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.negativeButton.setTag(null);
        this.neutralButton.setTag(null);
        this.positiveButton.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Forces a first pass with the default values, all false. With those values the title,
        // message, description, check views and all three buttons become GONE, and the content
        // container gets confirm_dialog_message_bottom_padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit instead of ORing it in. Bit 0x400 sits inside every mask
                // that executeBindings tests (0x401 through 0x500), so any pending single bits are
                // already covered by it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. This layout has no child bindings that would
            // also need to be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for an id this layout does not declare, so a
        // caller can tell that nothing was applied. Passing null for a boolean variable throws a
        // NullPointerException when the cast unboxes it.
        boolean variableSet = true;
        if (BR.showCheckBox == variableId) {
            setShowCheckBox((boolean) variable);
        }
        else if (BR.showPositiveButton == variableId) {
            setShowPositiveButton((boolean) variable);
        }
        else if (BR.showTitle == variableId) {
            setShowTitle((boolean) variable);
        }
        else if (BR.showNegativeButton == variableId) {
            setShowNegativeButton((boolean) variable);
        }
        else if (BR.hasCustomView == variableId) {
            setHasCustomView((boolean) variable);
        }
        else if (BR.showNeutralButton == variableId) {
            setShowNeutralButton((boolean) variable);
        }
        else if (BR.showMessage == variableId) {
            setShowMessage((boolean) variable);
        }
        else if (BR.onCheckClickListener == variableId) {
            setOnCheckClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showDescription == variableId) {
            setShowDescription((boolean) variable);
        }
        else if (BR.showCancelButton == variableId) {
            setShowCancelButton((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasCustomView(boolean HasCustomView) {
        this.mHasCustomView = HasCustomView;
        synchronized(this) {
            // Bit 0x10 is tested only by the padding block in executeBindings, so this change
            // leaves every visibility untouched.
            mDirtyFlags |= 0x10L;
        }
        // Observers hear about the change at once, while the padding itself changes only when
        // executeBindings runs.
        notifyPropertyChanged(BR.hasCustomView);
        super.requestRebind();
    }
    @Override
    public void setOnCheckClickListener(@Nullable android.view.View.OnClickListener OnCheckClickListener) {
        this.mOnCheckClickListener = OnCheckClickListener;
        synchronized(this) {
            // Bit 0x80 controls both the wrapper update and the setOnClickListener calls on the
            // check icon and text. A later null value therefore removes the handler from both
            // views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onCheckClickListener);
        super.requestRebind();
    }
    @Override
    public void setShowCancelButton(boolean ShowCancelButton) {
        this.mShowCancelButton = ShowCancelButton;
    }
    @Override
    public void setShowCheckBox(boolean ShowCheckBox) {
        this.mShowCheckBox = ShowCheckBox;
        synchronized(this) {
            // Bit 0x1 drives the visibility of the check icon and its text as a pair.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showCheckBox);
        super.requestRebind();
    }
    @Override
    public void setShowDescription(boolean ShowDescription) {
        this.mShowDescription = ShowDescription;
        synchronized(this) {
            // Bit 0x100 updates only the description's visibility.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showDescription);
        super.requestRebind();
    }
    @Override
    public void setShowMessage(boolean ShowMessage) {
        this.mShowMessage = ShowMessage;
        synchronized(this) {
            // Bit 0x40 updates only the message's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showMessage);
        super.requestRebind();
    }
    @Override
    public void setShowNegativeButton(boolean ShowNegativeButton) {
        this.mShowNegativeButton = ShowNegativeButton;
        synchronized(this) {
            // Bit 0x8 updates only the negative button's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showNegativeButton);
        super.requestRebind();
    }
    @Override
    public void setShowNeutralButton(boolean ShowNeutralButton) {
        this.mShowNeutralButton = ShowNeutralButton;
        synchronized(this) {
            // Bit 0x20 updates only the neutral button's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showNeutralButton);
        super.requestRebind();
    }
    @Override
    public void setShowPositiveButton(boolean ShowPositiveButton) {
        this.mShowPositiveButton = ShowPositiveButton;
        synchronized(this) {
            // Bit 0x2 updates only the positive button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showPositiveButton);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            // Bit 0x4 updates only the title's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding was created with zero observable local fields and so
        // no field callbacks exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore marks its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view update in this pass uses a single
        // value per variable.
        boolean showCheckBox = mShowCheckBox;
        boolean showPositiveButton = mShowPositiveButton;
        boolean showTitle = mShowTitle;
        boolean showNegativeButton = mShowNegativeButton;
        boolean hasCustomView = mHasCustomView;
        boolean showNeutralButton = mShowNeutralButton;
        boolean showMessage = mShowMessage;
        android.view.View.OnClickListener onCheckClickListener = mOnCheckClickListener;
        boolean showDescription = mShowDescription;
        // These defaults remain only in blocks whose bit is clear, and those blocks never push
        // them to a view.
        float hasCustomViewContentsContainerPaddingBottom = 0;
        int showCheckBoxViewVISIBLEViewGONE = 0;
        int showPositiveButtonViewVISIBLEViewGONE = 0;
        int showTitleViewVISIBLEViewGONE = 0;
        int showNegativeButtonViewVISIBLEViewGONE = 0;
        com.nhn.android.navertv.base.databinding.DialogConfirmBindingImpl.OnClickListenerImpl mOnCheckClickListenerOnClickAndroidViewViewOnClickListener = null;
        int showDescriptionViewVISIBLEViewGONE = 0;
        int showNeutralButtonViewVISIBLEViewGONE = 0;
        int showMessageViewVISIBLEViewGONE = 0;

        // The mask 0x401 matches either a showCheckBox change or a full refresh. For example,
        // setShowCheckBox(true) alone leaves dirtyFlags at 0x1: this block yields View.VISIBLE for
        // both check views, and every other block is skipped.
        if ((dirtyFlags & 0x401L) != 0) {
            if((dirtyFlags & 0x401L) != 0) {
                if(showCheckBox) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read showCheckBox ? View.VISIBLE : View.GONE
                showCheckBoxViewVISIBLEViewGONE = (showCheckBox) ? View.VISIBLE : View.GONE;
        }
        // The mask 0x402 matches a showPositiveButton change or a full refresh, and the result is
        // either VISIBLE or GONE, never INVISIBLE, so a hidden button takes up no space.
        if ((dirtyFlags & 0x402L) != 0) {
            if((dirtyFlags & 0x402L) != 0) {
                if(showPositiveButton) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read showPositiveButton ? View.VISIBLE : View.GONE
                showPositiveButtonViewVISIBLEViewGONE = (showPositiveButton) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x404L) != 0) {
            if((dirtyFlags & 0x404L) != 0) {
                if(showTitle) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read showTitle ? View.VISIBLE : View.GONE
                showTitleViewVISIBLEViewGONE = (showTitle) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x408L) != 0) {
            if((dirtyFlags & 0x408L) != 0) {
                if(showNegativeButton) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read showNegativeButton ? View.VISIBLE : View.GONE
                showNegativeButtonViewVISIBLEViewGONE = (showNegativeButton) ? View.VISIBLE : View.GONE;
        }
        // Chooses the content container's bottom padding in pixels from resources. When a custom
        // view is shown it comes from dimen_0; otherwise it comes from
        // confirm_dialog_message_bottom_padding. getDimension returns a float, which goes straight
        // to setPaddingBottom.
        if ((dirtyFlags & 0x410L) != 0) {
            if((dirtyFlags & 0x410L) != 0) {
                if(hasCustomView) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read hasCustomView ? @dimen/dimen_0 : @dimen/confirm_dialog_message_bottom_padding
                hasCustomViewContentsContainerPaddingBottom = (hasCustomView) ? contentsContainer.getResources().getDimension(R.dimen.dimen_0) : contentsContainer.getResources().getDimension(R.dimen.confirm_dialog_message_bottom_padding);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            if((dirtyFlags & 0x420L) != 0) {
                if(showNeutralButton) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read showNeutralButton ? View.VISIBLE : View.GONE
                showNeutralButtonViewVISIBLEViewGONE = (showNeutralButton) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x440L) != 0) {
            if((dirtyFlags & 0x440L) != 0) {
                if(showMessage) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read showMessage ? View.VISIBLE : View.GONE
                showMessageViewVISIBLEViewGONE = (showMessage) ? View.VISIBLE : View.GONE;
        }
        // For a non-null listener, the single wrapper is created on first use and then reused with
        // the new delegate. For null, the local stays null, so the check views below have their
        // listener cleared.
        if ((dirtyFlags & 0x480L) != 0) {



                if (onCheckClickListener != null) {
                    // read onCheckClickListener::onClick
                    mOnCheckClickListenerOnClickAndroidViewViewOnClickListener = (((this.mOnCheckClickListenerOnClickAndroidViewViewOnClickListener == null) ? (this.mOnCheckClickListenerOnClickAndroidViewViewOnClickListener = new com.nhn.android.navertv.base.databinding.DialogConfirmBindingImpl.OnClickListenerImpl()) : this.mOnCheckClickListenerOnClickAndroidViewViewOnClickListener).setValue(onCheckClickListener));
                }
        }
        // The mask 0x500 matches a showDescription change or a full refresh.
        if ((dirtyFlags & 0x500L) != 0) {
            if((dirtyFlags & 0x500L) != 0) {
                if(showDescription) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read showDescription ? View.VISIBLE : View.GONE
                showDescriptionViewVISIBLEViewGONE = (showDescription) ? View.VISIBLE : View.GONE;
        }
        // Both check views receive the same wrapper, so a tap on either the icon or the text
        // reaches one listener.
        if ((dirtyFlags & 0x480L) != 0) {

            this.checkButton.setOnClickListener(mOnCheckClickListenerOnClickAndroidViewViewOnClickListener);
            this.checkText.setOnClickListener(mOnCheckClickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // The icon and the text are always shown or hidden together, from one computed value.
            this.checkButton.setVisibility(showCheckBoxViewVISIBLEViewGONE);
            this.checkText.setVisibility(showCheckBoxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // Goes through the binding adapter because the value is a float dimension rather than
            // the int that View.setPadding takes.
            ViewBindingAdapter.setPaddingBottom(this.contentsContainer, hasCustomViewContentsContainerPaddingBottom);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.description.setVisibility(showDescriptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.message.setVisibility(showMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.negativeButton.setVisibility(showNegativeButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.neutralButton.setVisibility(showNeutralButtonViewVISIBLEViewGONE);
        }
        // Each visibility is written only when its own bit or the refresh bit is set. For example,
        // after setShowTitle(false) only the title's setVisibility call runs.
        if ((dirtyFlags & 0x402L) != 0) {

            this.positiveButton.setVisibility(showPositiveButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.title.setVisibility(showTitleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current delegate, which is replaced on each rebind instead of allocating a new
         * wrapper.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate, so the caller installs no listener at all rather than
         * a wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged to whichever delegate the last binding pass stored.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showCheckBox
        flag 1 (0x2L): showPositiveButton
        flag 2 (0x4L): showTitle
        flag 3 (0x8L): showNegativeButton
        flag 4 (0x10L): hasCustomView
        flag 5 (0x20L): showNeutralButton
        flag 6 (0x40L): showMessage
        flag 7 (0x80L): onCheckClickListener
        flag 8 (0x100L): showDescription
        flag 9 (0x200L): showCancelButton
        flag 10 (0x400L): null
        flag 11 (0x800L): showDescription ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): showDescription ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): showNeutralButton ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): showNeutralButton ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): showPositiveButton ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): showPositiveButton ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): showCheckBox ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): showCheckBox ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): hasCustomView ? @dimen/dimen_0 : @dimen/confirm_dialog_message_bottom_padding
        flag 20 (0x100000L): hasCustomView ? @dimen/dimen_0 : @dimen/confirm_dialog_message_bottom_padding
        flag 21 (0x200000L): showNegativeButton ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): showNegativeButton ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): showTitle ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): showTitle ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): showMessage ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): showMessage ? View.VISIBLE : View.GONE
    flag mapping end*/
}
