/*
 * Implements the favorite list item binding: it stores the bound values and records what changed
 * in a bit mask. On rebind it copies the favorite product model's state onto the views and
 * attaches a click handler to the icon's click boundary. The model, listener and position setters
 * each set their own bit, notify observers and request a rebind. executeBindings later swaps the
 * mask for zero under the lock and refreshes only the groups whose bits were set. A click on the
 * boundary reads the current listener, position and model at click time and calls
 * onFavoriteUnchecked.
 */
package com.nhn.android.navertv.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.generated.callback.OnClickListener;
import com.nhn.android.navertv.ui.adapter.paging.MyFavoriteListPagedAdapter;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.model.FavoriteProductUiModel;

public class LayoutFavoriteListItemBindingImpl extends LayoutFavoriteListItemBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.favorite_icon, 9);
    sViewsWithIds.put(R.id.rated_r_icon, 10);
  }

  /**
   * Mask of pending work: 0x2 position, 0x4 listener, 0x8 favorite model, 0x10 full rebind. It
   * starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1;

  /**
   * The single click callback, built once in the constructor with this binding and source id 1,
   * and attached to favoriteIconClickBoundary during a full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  public LayoutFavoriteListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills an 11-slot array (indices 0 to 10), which the private
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutFavoriteListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order does not follow the parent's argument order: slot 0 is the root ConstraintLayout,
    // slot 1 posterTitle, slot 2 the release date and slot 3 the click boundary.
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[6]
        , (TextView) bindings[2]
        , (View) bindings[9]
        , (View) bindings[3]
        , (SimpleDraweeView) bindings[8]
        , (SimpleDraweeView) bindings[7]
        , (SimpleDraweeView) bindings[5]
        , (TextView) bindings[1]
        , (SimpleDraweeView) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[4]
        );
    // Clears the tags on the views mapped without an id; favoriteIcon and ratedRIcon, found by id,
    // are left alone.
    this.dubbingSubtitleIcon.setTag(null);
    this.favoriteContentsReleaseDate.setTag(null);
    this.favoriteIconClickBoundary.setTag(null);
    this.mobileOnlyIcon.setTag(null);
    this.pcOnlyIcon.setTag(null);
    this.posterImage.setTag(null);
    this.posterTitle.setTag(null);
    this.rootContainer.setTag(null);
    this.tagIconChainingArea.setTag(null);
    // Stores this binding on the root view, so bind can return it again for the same view.
    setRootTag(root);
    // listeners
    mCallback18 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone marks a full rebind; executeBindings treats it as covering both the
        // model-driven views (mask 0x18) and the click listener.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the position and listener bits that change no
        // view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Routes a value by id: 1 accessibility type, 146 position, 117 listener, 51 favorite model; any
   * other id returns false. Casts are unchecked, so a wrong type throws ClassCastException, and a
   * null position throws NullPointerException when unboxed.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setAccessibilityElementType((AccessibilityElementType) variable);
    }
    else if (146 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (117 == variableId) {
      setListener((MyFavoriteListPagedAdapter.Listener) variable);
    }
    else if (51 == variableId) {
      setFavoriteProductUiModel((FavoriteProductUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccessibilityElementType(@Nullable AccessibilityElementType AccessibilityElementType) {
    this.mAccessibilityElementType = AccessibilityElementType;
  }
  @Override
  public void setFavoriteProductUiModel(@Nullable FavoriteProductUiModel FavoriteProductUiModel) {
    // Example: with the mask at 0, this leaves 0x8, so the next executeBindings refreshes every
    // model-driven view but skips reattaching the click listener, which needs 0x10.
    this.mFavoriteProductUiModel = FavoriteProductUiModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable MyFavoriteListPagedAdapter.Listener Listener) {
    // Bit 0x4 drives no view update; the click handler reads mListener only when a click arrives,
    // so a listener set later still takes effect.
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    // Bit 0x2 likewise updates no view; the stored position is read when the click fires.
    this.mPosition = Position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean listenerOnFavoriteUncheckedJavaLangObjectNull = false;
    // favoriteProductUiModel
    com.nhn.android.navertv.ui.model.FavoriteProductUiModel favoriteProductUiModel = mFavoriteProductUiModel;
    // position
    int position = mPosition;
    // listener
    MyFavoriteListPagedAdapter.Listener listener = mListener;

    listenerOnFavoriteUncheckedJavaLangObjectNull = (listener) != (null);
    if (listenerOnFavoriteUncheckedJavaLangObjectNull) {
      listener.onFavoriteUnchecked(position, favoriteProductUiModel);
    }
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and reset under the lock, so a setter that runs during binding sets fresh
    // bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // status.hasTag()
    boolean statusHasTag = false;
    // status.hasDubbingOrCaption()
    boolean statusHasDubbingOrCaption = false;
    // status.isAvailableMobileOnly()
    boolean statusAvailableMobileOnly = false;
    // status.isAvailablePcOnly()
    boolean statusAvailablePcOnly = false;
    // dubbingOrCaptionDrawable
    Drawable dubbingOrCaptionDrawable = null;
    // status
    FavoriteProductUiModel status = mFavoriteProductUiModel;
    // displayDate
    String displayDate = null;
    // status.getProductName()
    String statusProductName = null;
    // status.getPosterUrl(F200_286)
    String statusPosterUrl = null;
    // viewStatusMobileOnly
    int viewStatusMobileOnly = 0;
    // viewStatusPcOnly
    int viewStatusPcOnly = 0;
    // viewStatusDubbingOrCaption
    int viewStatusDubbingOrCaption = 0;
    // viewStatusTag
    int viewStatusTag = 0;

    // 0x18 means the model changed (0x8) or a full rebind is pending (0x10). With a null model,
    // every flag stays false and the strings and drawable stay null, so all four icon groups turn
    // GONE and both texts are set to null.
    if ((dirtyFlags & 0x18L) != 0) {
        if (status != null) {
            statusHasTag = status.hasTag();
            statusPosterUrl = status.getPosterUrl(PhotoInfra.Size.F200_286);
            statusHasDubbingOrCaption = status.hasDubbingOrCaption();
            statusAvailableMobileOnly = status.isAvailableMobileOnly();
            dubbingOrCaptionDrawable = status.getDubbingOrCaptionDrawableResId();
            displayDate = status.getDisplayDate();
            statusAvailablePcOnly = status.isAvailablePcOnly();
            statusProductName = status.getProductName();
        }
    // These branches set high bits (0x20 to 0x1000) in the local copy only, recording which side
    // each flag took; the visibility values below are chosen straight from the booleans.
    if((dirtyFlags & 0x18L) != 0) {
        if(statusHasTag) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
    }
    if((dirtyFlags & 0x18L) != 0) {
        if(statusHasDubbingOrCaption) {
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
    }
    if((dirtyFlags & 0x18L) != 0) {
        if(statusAvailableMobileOnly) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
    }
    if((dirtyFlags & 0x18L) != 0) {
        if(statusAvailablePcOnly) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
        // GONE frees the view's space instead of leaving a gap. Example: isAvailablePcOnly() true
        // and isAvailableMobileOnly() false show pcOnlyIcon and hide mobileOnlyIcon.
        viewStatusTag = statusHasTag ? android.view.View.VISIBLE : android.view.View.GONE;
        viewStatusDubbingOrCaption = statusHasDubbingOrCaption ? android.view.View.VISIBLE : android.view.View.GONE;
        viewStatusMobileOnly = statusAvailableMobileOnly ? android.view.View.VISIBLE : android.view.View.GONE;
        viewStatusPcOnly = statusAvailablePcOnly ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // favoriteIcon, ratedRIcon and rootContainer receive nothing from this method; only these
    // seven views and the click boundary are written.
    if ((dirtyFlags & 0x18L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.dubbingSubtitleIcon, dubbingOrCaptionDrawable);
        this.dubbingSubtitleIcon.setVisibility(viewStatusDubbingOrCaption);
        TextViewBindingAdapter.setText(this.favoriteContentsReleaseDate, displayDate);
        this.mobileOnlyIcon.setVisibility(viewStatusMobileOnly);
        this.pcOnlyIcon.setVisibility(viewStatusPcOnly);
        CommonBindingAdapter.setFrescoImageUri(this.posterImage, statusPosterUrl);
        TextViewBindingAdapter.setText(this.posterTitle, statusProductName);
        this.tagIconChainingArea.setVisibility(viewStatusTag);
    }
    // Runs only on a full rebind (0x10): the callback object never changes, so model or listener
    // updates need not reattach it.
    if ((dirtyFlags & 0x10L) != 0) {
        this.favoriteIconClickBoundary.setOnClickListener(mCallback18);
    }
  }
}
