/*
 * Binds four views of a delivery-registration row to four variables: a container click listener, a
 * text, a background drawable and a character-visibility flag. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and writes only the affected values into the views. The container's click goes to
 * one stored callback object that forwards to whichever listener is current at click time.
 * invalidateAll sets bit 0x10, the only bit that attaches that callback to the container.
 */
package com.nhn.android.navertv.base.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.utils.StringUtils;

public class ViewDeliveryInfoRegisterBindingImpl extends ViewDeliveryInfoRegisterBinding implements com.nhn.android.navertv.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewDeliveryInfoRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // mapBindings collects the 4 tagged views from the roots into an array, and the private
        // constructor casts its indices in a fixed order. With no included layouts and no ID map,
        // both statics are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewDeliveryInfoRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // The indices cast here must follow the order of the superclass constructor's view
        // parameters, or a view lands in the wrong field or fails its cast.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.characterImage.setTag(null);
        this.registrationInfoContainer.setTag(null);
        this.registrationInfoMoreButton.setTag(null);
        this.registrationInfoText.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback15 = new com.nhn.android.navertv.base.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the container gets its click callback even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending setter bits are folded into 0x10. Every mask
                // tested in executeBindings includes 0x10, so all views refresh.
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches by BR id to the typed setter and returns false for an unknown id. A value of the
     * wrong type throws ClassCastException, and a null for characterVisible fails when it is
     * unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.containerClickListener == variableId) {
            setContainerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.registrationText == variableId) {
            setRegistrationText((java.lang.CharSequence) variable);
        }
        else if (BR.boxBackground == variableId) {
            setBoxBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.characterVisible == variableId) {
            setCharacterVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainerClickListener(@Nullable android.view.View.OnClickListener ContainerClickListener) {
        this.mContainerClickListener = ContainerClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1, so a new listener re-renders nothing. The
            // click callback reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.containerClickListener);
        super.requestRebind();
    }
    @Override
    public void setRegistrationText(@Nullable java.lang.CharSequence RegistrationText) {
        this.mRegistrationText = RegistrationText;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x12, which drives both the text and the more-button
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.registrationText);
        super.requestRebind();
    }
    @Override
    public void setBoxBackground(@Nullable android.graphics.drawable.Drawable BoxBackground) {
        this.mBoxBackground = BoxBackground;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x14, which only resets the container background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.boxBackground);
        super.requestRebind();
    }
    @Override
    public void setCharacterVisible(boolean CharacterVisible) {
        this.mCharacterVisible = CharacterVisible;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x18, which only updates the character image visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.characterVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field can trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter running during the
            // bind sets fresh bits and a new pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence registrationText = mRegistrationText;
        android.graphics.drawable.Drawable boxBackground = mBoxBackground;
        boolean stringUtilsIsNotBlankRegistrationText = false;
        int registrationInfoMoreButtonVisible = 0;
        int characterImageVisible = 0;
        boolean characterVisible = mCharacterVisible;

        // Example: after only setRegistrationText, dirtyFlags is 0x2, 0x2 & 0x12 is nonzero, and
        // blankness is computed. After only setBoxBackground (0x4) this step is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            stringUtilsIsNotBlankRegistrationText = StringUtils.isNotBlank(registrationText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(characterVisible) {
                        // Bits 0x20 through 0x100 only record which branch was taken. No later
                        // mask reads them, so they do not change what is written.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            characterImageVisible = ((characterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if(stringUtilsIsNotBlankRegistrationText) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // When StringUtils.isNotBlank returns false the more button becomes GONE and takes no
            // layout space.
            registrationInfoMoreButtonVisible = ((stringUtilsIsNotBlankRegistrationText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.characterImage.setVisibility(characterImageVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.registrationInfoContainer, boxBackground);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback object is attached only on a full invalidation. Later listener changes
            // reach it through the mContainerClickListener field.
            this.registrationInfoContainer.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.registrationInfoMoreButton.setVisibility(registrationInfoMoreButtonVisible);
            // The text is written even when it is blank, so the text view is cleared at the same
            // time the button hides.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInfoText, registrationText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local once so the null check and the call see the same listener. A null
        // listener makes the click do nothing.
        android.view.View.OnClickListener containerClickListener = mContainerClickListener;
        // containerClickListener != null
        boolean containerClickListenerJavaLangObjectNull = false;



        containerClickListenerJavaLangObjectNull = (containerClickListener) != (null);
        if (containerClickListenerJavaLangObjectNull) {




            containerClickListener.onClick(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): containerClickListener
        flag 1 (0x2L): registrationText
        flag 2 (0x4L): boxBackground
        flag 3 (0x8L): characterVisible
        flag 4 (0x10L): null
        flag 5 (0x20L): characterVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): characterVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): StringUtils.isNotBlank(registrationText) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): StringUtils.isNotBlank(registrationText) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
