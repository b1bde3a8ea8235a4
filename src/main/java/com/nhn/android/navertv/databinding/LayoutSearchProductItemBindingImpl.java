/*
 * Concrete binding for the search product item. It keeps a bit set of which inputs changed and,
 * when executeBindings runs, writes only the affected values into the views. Each setter stores
 * its value, raises its bit under the object lock, announces the change and requests a rebind.
 * executeBindings then takes and clears the bits, sets the two type labels and applies the
 * accessibility element type to the root. Bit 0x1 tracks the accessibility type, 0x2 the
 * reservation flag and 0x4 a full invalidation.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class LayoutSearchProductItemBindingImpl extends LayoutSearchProductItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps layout view ids to slots in the bindings array. Slots 0 to 2 stay free for the root and
    // the two type labels, which have no entry here.
    sViewsWithIds.put(R.id.poster_image, 3);
    sViewsWithIds.put(R.id.poster_badge, 4);
    sViewsWithIds.put(R.id.title_place_holder, 5);
    sViewsWithIds.put(R.id.adult_title_badge, 6);
    sViewsWithIds.put(R.id.caption_or_dubbing, 7);
    sViewsWithIds.put(R.id.poster_title, 8);
    sViewsWithIds.put(R.id.usage_age, 9);
    sViewsWithIds.put(R.id.usage_running_time_separator, 10);
    sViewsWithIds.put(R.id.running_time, 11);
    sViewsWithIds.put(R.id.running_time_membership_support_separator, 12);
    sViewsWithIds.put(R.id.membership_support, 13);
    sViewsWithIds.put(R.id.sale_price, 14);
    sViewsWithIds.put(R.id.lending_price, 15);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LayoutSearchProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 16 slots: 0 for the root, 1 and 2 for the sale and lending type labels, and 3 to
    // 15 for the ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private LayoutSearchProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must agree with sViewsWithIds; for example, poster_image is mapped to 3, so
    // bindings[3] is passed as posterImage.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.nhn.android.navertv.ui.view.CashTextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (com.nhn.android.navertv.ui.view.PosterBadgeView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (com.nhn.android.navertv.ui.view.CashTextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.Placeholder) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        );
    // Clears the tags of the lending label, the root and the sale label, the three views
    // executeBindings writes to.
    this.lendingTypeText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.saleTypeText.setTag(null);
    // Ties the root view to this binding so the binding can later be looked up from that view.
    setRootTag(root);
    // Queues a first pass so the labels and the accessibility type are applied even if no setter
    // is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone is enough because both masks in executeBindings (0x6
        // and 0x5) contain it, so every binding runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a change has not yet been consumed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false. For id 103 the value must be a non-null Boolean: unboxing null
    // throws NullPointerException, and any other type throws ClassCastException.
    if (1 == variableId) {
      setAccessibilityElementType((com.nhn.android.navertv.accessibility.AccessibilityElementType) variable);
    }
    else if (103 == variableId) {
      setIsReservation((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.accessibility.AccessibilityElementType AccessibilityElementType) {
    // The value is stored before the bit is raised, so executeBindings, which reads the fields
    // after taking the bits, picks up this value.
    this.mAccessibilityElementType = AccessibilityElementType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks, then schedules executeBindings rather than running it
    // now.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setIsReservation(boolean IsReservation) {
    // Same order as the other setter: store the value, raise bit 0x2, notify id 103, request a
    // rebind.
    this.mIsReservation = IsReservation;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so an observed object never
    // marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a setter that runs during the pass raises
    // its bit again for the next pass, so no change is lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.nhn.android.navertv.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
    boolean isReservation = mIsReservation;
    java.lang.String lendingTypeTextAndIsReservationReservationRentalResourcesGetStringR_stringRentalString = null;
    java.lang.String saleTypeTextAndIsReservationReservationPurchaseResourcesGetStringR_stringPurchaseString = null;

    // 0x6 is the reservation bit plus the full-invalidation bit. For example, after
    // setIsReservation(true) the flags are 0x2: 0x2 & 0x6 is nonzero, so both labels become the
    // reservation_rental and reservation_purchase strings, while 0x2 & 0x5 is zero and the
    // accessibility adapter is skipped.
    if ((dirtyFlags & 0x6L) != 0) {



        if ((dirtyFlags & 0x6L) != 0) {
          if(isReservation) {
              dirtyFlags |= 0x10L;
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x8L;
              dirtyFlags |= 0x20L;
          }
        }
        // Each string is resolved through the Resources of the label that shows it.
        lendingTypeTextAndIsReservationReservationRentalResourcesGetStringR_stringRentalString = ((lendingTypeText.getResources().getString(isReservation ? R.string.reservation_rental : R.string.rental)));
        saleTypeTextAndIsReservationReservationPurchaseResourcesGetStringR_stringPurchaseString = ((saleTypeText.getResources().getString(isReservation ? R.string.reservation_purchase : R.string.purchase)));
    }

    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lendingTypeText, lendingTypeTextAndIsReservationReservationRentalResourcesGetStringR_stringRentalString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleTypeText, saleTypeTextAndIsReservationReservationPurchaseResourcesGetStringR_stringPurchaseString);
    }
    // 0x5 is the accessibility bit plus full invalidation; a null type is passed to the adapter as
    // is.
    if ((dirtyFlags & 0x5L) != 0) {

      com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.rootLayout, accessibilityElementType);
    }
  }
  /**
   * The all-ones start value is replaced by 0x4 as soon as the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
