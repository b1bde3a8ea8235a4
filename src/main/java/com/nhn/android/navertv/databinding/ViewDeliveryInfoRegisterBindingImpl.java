/*
 * Binds four variables to the delivery-info views using dirty bits: 0x1 listener, 0x2 text, 0x4
 * background, 0x8 character visibility, and 0x10 for a full refresh. Each setter stores its field,
 * ORs in its bit, notifies observers with its variable id and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then updates only the views whose inputs changed.
 * Text sets the more-button visibility and the label, background sets the container background,
 * and character visibility shows or hides the image. The container's click listener is attached
 * once, on a full refresh. That listener forwards clicks to _internalCallbackOnClick, which reads
 * mContainerClickListener at click time.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewDeliveryInfoRegisterBindingImpl extends ViewDeliveryInfoRegisterBinding implements com.nhn.android.navertv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id map: all four slots are filled from the layout's own tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ViewDeliveryInfoRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewDeliveryInfoRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot 0 is the container and slot 1 the text; each index must match the slot mapBindings
        // filled for that view.
        super(bindingComponent, root[0], 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.characterImage.setTag(null);
        this.registrationInfoContainer.setTag(null);
        this.registrationInfoMoreButton.setTag(null);
        this.registrationInfoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback15 exists, so the first binding pass attaches a non-null click
        // callback to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 drops other pending bits, but each mask below (0x12, 0x14, 0x18,
                // 0x10) contains 0x10, so every update still runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 26, 168, 11 and 23 select the four setters. The casts throw on a value of the wrong
        // type, and id 23 also throws on null because it unboxes; unknown ids store nothing and
        // return false.
        if (26 == variableId) {
            setContainerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (168 == variableId) {
            setRegistrationText((java.lang.CharSequence) variable);
        }
        else if (11 == variableId) {
            setBoxBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (23 == variableId) {
            setCharacterVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainerClickListener(@Nullable android.view.View.OnClickListener ContainerClickListener) {
        // Bit 0x1 is in none of the masks that executeBindings tests, so this pass changes no
        // view. The new listener still takes effect because clicks read mContainerClickListener
        // when they happen.
        this.mContainerClickListener = ContainerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setRegistrationText(@Nullable java.lang.CharSequence RegistrationText) {
        this.mRegistrationText = RegistrationText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setBoxBackground(@Nullable android.graphics.drawable.Drawable BoxBackground) {
        this.mBoxBackground = BoxBackground;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setCharacterVisible(boolean CharacterVisible) {
        this.mCharacterVisible = CharacterVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means a setter running during this pass leaves its bit
            // for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // Each field is read once, so the views are updated from one snapshot even if a setter
        // runs at the same time.
        java.lang.CharSequence registrationText = mRegistrationText;
        android.graphics.drawable.Drawable boxBackground = mBoxBackground;
        int androidXDatabindingViewDataBindingSafeUnboxCharacterVisibleViewVISIBLEViewGONE = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationText = false;
        boolean characterVisible = mCharacterVisible;
        int androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationTextViewVISIBLEViewGONE = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxCharacterVisible = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationText1 = false;

        // Runs when the text changed (0x2) or on a full refresh (0x10).
        if ((dirtyFlags & 0x12L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {
                    // Bits 0x100 and 0x80 only record the branch taken; when
                    // StringUtils.isNotBlank returns true the more button becomes VISIBLE,
                    // otherwise GONE.
                    androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationText1 = com.nhn.android.navertv.utils.StringUtils.isNotBlank(registrationText);
                    dirtyFlags |= androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationText1 ? 0x100L : 0x80L;
            }


            // read StringUtils.isNotBlank(registrationText)
            androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationText = androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationText1;
            // read StringUtils.isNotBlank(registrationText) ? View.VISIBLE : View.GONE
            androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationTextViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationText) ? (
                    android.view.View.VISIBLE
                    ) : (
                    android.view.View.GONE
                    ));
        }
        // Runs when characterVisible changed (0x8) or on a full refresh (0x10).
        if ((dirtyFlags & 0x18L) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                    androidXDatabindingViewDataBindingSafeUnboxCharacterVisible = characterVisible;
                    dirtyFlags |= androidXDatabindingViewDataBindingSafeUnboxCharacterVisible ? 0x40L : 0x20L;
            }


            // read characterVisible ? View.VISIBLE : View.GONE
            androidXDatabindingViewDataBindingSafeUnboxCharacterVisibleViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxCharacterVisible) ? (
                    android.view.View.VISIBLE
                    ) : (
                    android.view.View.GONE
                    ));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Worked case: after setCharacterVisible(false) the flags are 0x8, 0x8 & 0x18 is
            // nonzero, and the image becomes GONE; no other view is touched.
            this.characterImage.setVisibility(androidXDatabindingViewDataBindingSafeUnboxCharacterVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passes boxBackground through ViewBindingAdapter.setBackground even when it is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.registrationInfoContainer, boxBackground);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh; the same mCallback15 object stays in place for the
            // life of this binding.
            this.registrationInfoContainer.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.registrationInfoMoreButton.setVisibility(androidXDatabindingViewDataBindingSafeUnboxRegistrationTextUtilsIsNotBlankRegistrationTextViewVISIBLEViewGONE);
            // The text is set whether or not the more button is shown, so blank text is still
            // written to the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInfoText, registrationText);
        }
    }

    /**
     * sourceId is not checked because mCallback15 is the only callback, created with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // containerClickListener != null
        boolean containerClickListenerJavaLangObjectNull = false;
        // containerClickListener
        android.view.View.OnClickListener containerClickListener = mContainerClickListener;



        // When no listener is set, or it has been set to null, a container click does nothing.
        containerClickListenerJavaLangObjectNull = (containerClickListener) != (null);
        if (containerClickListenerJavaLangObjectNull) {


            containerClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
