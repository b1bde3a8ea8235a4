/*
 * Maps the inflated row views into the base-class fields, records which bound variables changed as
 * bits in mDirtyFlags, and on each rebind copies fields of the product model into the row's text,
 * image and visibility properties. Setters for the model, listener and position set a bit and
 * request a rebind; executeBindings takes and clears those bits under the object lock, then
 * updates only the views those bits call for. One click callback on the favorite icon's click
 * boundary reads the current position, model and listener when the click happens, so it needs no
 * rebind when those change.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFavoriteListItemBindingImpl extends LayoutFavoriteListItemBinding implements com.nhn.android.navertv.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 and 10 of the 11-slot binding array are filled by id lookup for favorite_icon
        // and rated_r_icon; mapBindings fills the other slots from the layout's other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.favorite_icon, 9);
        sViewsWithIds.put(R.id.rated_r_icon, 10);
    }
    /**
     * Created once in the constructor and attached to favoriteIconClickBoundary only on a full
     * rebind; it forwards clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public LayoutFavoriteListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-element array indexed by view slot, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutFavoriteListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: slot 0 is the root container, 1
        // the title, 2 the release date, and so on up to 10.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        // These views were found through their tags, so the tags are cleared once the views are
        // mapped; favoriteIcon and ratedRIcon, found by id, are left as they are.
        this.dubbingSubtitleIcon.setTag(null);
        this.favoriteContentsReleaseDate.setTag(null);
        this.favoriteIconClickBoundary.setTag(null);
        this.mobileOnlyIcon.setTag(null);
        this.pcOnlyIcon.setTag(null);
        this.posterImage.setTag(null);
        this.posterTitle.setTag(null);
        this.rootContainer.setTag(null);
        this.tagIconChainingArea.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the first executeBindings sees bit
        // 0x10 and attaches it.
        mCallback16 = new com.nhn.android.navertv.base.generated.callback.OnClickListener(this, 1);
        // Sets only 0x10, so the first pass binds every model-driven view (hiding or emptying them
        // while the model is null) and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; 0x10 on its own already reaches every update
                // in executeBindings, since each update tests 0x18 or 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any variable change or full invalidation is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a BR id to its typed setter and returns false for ids this layout does not declare,
        // so a caller can tell the variable was not taken.
        boolean variableSet = true;
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else if (BR.position == variableId) {
            // The value is unboxed, so passing null for position throws NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.nhn.android.navertv.base.ui.adapter.paging.MyFavoriteListPagedAdapter.Listener) variable);
        }
        else if (BR.favoriteProductUiModel == variableId) {
            setFavoriteProductUiModel((com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.base.accessibility.AccessibilityElementType AccessibilityElementType) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mAccessibilityElementType = AccessibilityElementType;
    }
    @Override
    public void setFavoriteProductUiModel(@Nullable com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel FavoriteProductUiModel) {
        this.mFavoriteProductUiModel = FavoriteProductUiModel;
        synchronized(this) {
            // Together with 0x10, bit 0x8 is the only bit that makes executeBindings update views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.favoriteProductUiModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.nhn.android.navertv.base.ui.adapter.paging.MyFavoriteListPagedAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 makes hasPendingBindings true but updates no view, because the click
            // callback reads mListener directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Likewise for 0x2: after setPosition(3) the next pass finds 0x2 & 0x18 == 0 and
            // changes nothing, yet a later click still passes 3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel favoriteProductUiModel = mFavoriteProductUiModel;
        int position = mPosition;
        com.nhn.android.navertv.base.ui.adapter.paging.MyFavoriteListPagedAdapter.Listener listener = mListener;
        // true when a listener is set
        boolean listenerListenerJavaLangObjectNull;

        listenerListenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the click is dropped.
        if (listenerListenerJavaLangObjectNull) {
            listener.onFavoriteUnchecked(position, favoriteProductUiModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during binding sets fresh bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field ui model
        com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel favoriteProductUiModel = mFavoriteProductUiModel;

        // ui dubbing or caption drawable res id
        android.graphics.drawable.Drawable uiDubbingOrCaptionDrawableResId = null;
        // ui display date
        java.lang.String uiDisplayDate = null;
        // ui poster url[F200_286]
        java.lang.String uiPosterUrlF200286 = null;
        // ui product name
        java.lang.String uiProductName = null;
        int uiHasDubbingOrCaptionVisibility = 0;
        int uiIsAvailableOnPcOnlyVisibility = 0;
        int uiHasTagVisibility = 0;
        int uiIsAvailableOnMobileOnlyVisibility = 0;

        // 0x18 combines the model bit 0x8 and the full-invalidate bit 0x10; only these refresh the
        // model-driven views.
        if ((dirtyFlags & 0x18L) != 0) {
            // ui has tag
            boolean uiHasTag = false;
            // ui has dubbing or caption
            boolean uiHasDubbingOrCaption = false;
            // ui is available on mobile only
            boolean uiIsAvailableOnMobileOnly = false;
            // ui is available on pc only
            boolean uiIsAvailableOnPcOnly = false;

            // A null model leaves every value at its default: the texts and the drawable are null
            // and all four booleans are false, so each flagged view becomes GONE.
            if (favoriteProductUiModel != null) {
                // read ui.hasTag()
                uiHasTag = favoriteProductUiModel.hasTag();
                // read ui.hasDubbingOrCaption()
                uiHasDubbingOrCaption = favoriteProductUiModel.hasDubbingOrCaption();
                // read ui.isAvailableMobileOnly()
                uiIsAvailableOnMobileOnly = favoriteProductUiModel.isAvailableMobileOnly();
                // read ui.dubbingOrCaptionDrawableResId
                uiDubbingOrCaptionDrawableResId = favoriteProductUiModel.getDubbingOrCaptionDrawableResId();
                // read ui.displayDate
                uiDisplayDate = favoriteProductUiModel.getDisplayDate();
                // read ui.isAvailablePcOnly()
                uiIsAvailableOnPcOnly = favoriteProductUiModel.isAvailablePcOnly();
                // read ui.getPosterUrl(F200_286)
                uiPosterUrlF200286 = favoriteProductUiModel.getPosterUrl(com.nhn.android.navertv.base.constants.PhotoInfra.Size.F200_286);
                // read ui.productName
                uiProductName = favoriteProductUiModel.getProductName();
            }
            // These branches OR choice bits into the local copy only; mDirtyFlags was already
            // cleared, so nothing here carries into a later pass.
            if((dirtyFlags & 0x18L) != 0) {
                if(uiHasTag) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(uiHasDubbingOrCaption) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(uiIsAvailableOnMobileOnly) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(uiIsAvailableOnPcOnly) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Example: hasTag true with the other three false makes tagIconChainingArea VISIBLE
            // and the dubbing, mobile-only and PC-only icons GONE.
            uiHasDubbingOrCaptionVisibility = ((uiHasDubbingOrCaption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            uiIsAvailableOnPcOnlyVisibility = ((uiIsAvailableOnPcOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            uiHasTagVisibility = ((uiHasTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            uiIsAvailableOnMobileOnlyVisibility = ((uiIsAvailableOnMobileOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The value from getDubbingOrCaptionDrawableResId is a Drawable and goes straight to
            // setImageDrawable; the poster URL is requested at the F200_286 size and handed to
            // setFrescoImageUri.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dubbingSubtitleIcon, uiDubbingOrCaptionDrawableResId);
            this.dubbingSubtitleIcon.setVisibility(uiHasDubbingOrCaptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteContentsReleaseDate, uiDisplayDate);
            this.mobileOnlyIcon.setVisibility(uiIsAvailableOnMobileOnlyVisibility);
            this.pcOnlyIcon.setVisibility(uiIsAvailableOnPcOnlyVisibility);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setFrescoImageUri(this.posterImage, uiPosterUrlF200286);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posterTitle, uiProductName);
            this.tagIconChainingArea.setVisibility(uiHasTagVisibility);
        }
        // The click callback is attached only on a full invalidation, not on model changes,
        // because the callback object itself never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.favoriteIconClickBoundary.setOnClickListener(mCallback16);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x10 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): favoriteProductUiModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): ui.isAvailablePcOnly() false
        flag 6 (0x40L): ui.isAvailablePcOnly() true
        flag 7 (0x80L): ui.isAvailableMobileOnly() false
        flag 8 (0x100L): ui.isAvailableMobileOnly() true
        flag 9 (0x200L): ui.hasTag() false
        flag 10 (0x400L): ui.hasTag() true
        flag 11 (0x800L): ui.hasDubbingOrCaption() false
        flag 12 (0x1000L): ui.hasDubbingOrCaption() true
    flag mapping end*/
}
