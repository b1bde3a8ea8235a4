/*
 * Concrete binding for view_cash_charging_usage_guide whose one bound expression shows or hides
 * the whole root ConstraintLayout from the show variable. mapBindings gathers the views into a
 * twelve-slot array: slot 0 is the tagged root, and slots 1 to 11 come from the id table. Setting
 * show marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings
 * takes and clears the bits under the lock and, when either bit is set, applies VISIBLE or GONE to
 * the root.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewCashChargingUsageGuideBindingImpl extends ViewCashChargingUsageGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.usage_guide_title, 1);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_1_dot_icon, 2);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_1, 3);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_2_dot_icon, 4);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_2, 5);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_3_dot_icon, 6);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_3, 7);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_4_dot_icon, 8);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_4, 9);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_5_dot_icon, 10);
    sViewsWithIds.put(R.id.cash_charging_usage_guide_5, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewCashChargingUsageGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewCashChargingUsageGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered for the superclass: for guide 1, slot 3 is the text and slot 2 its dot
    // icon, matching the id table, which puts the dot icon first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        );
    // The root is not a field of the parent class, so it is kept here as the target of the
    // visibility binding, and its tag is cleared once it is captured.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 rather than the show bit, yet executeBindings tests both with mask 0x3, so
        // a full invalidate still reapplies the visibility.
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
    if (183 == variableId) {
      // A null variable fails when the Boolean is unboxed, and a value of another type fails the
      // cast.
      setShow((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setShow(boolean Show) {
    this.mShow = Show;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 183 is the same id that setVariable routes here, so observers of this property are notified
    // before the rebind is scheduled.
    notifyPropertyChanged(183);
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
      // Copying and resetting under the lock means a setShow that arrives after this point sets
      // the bit again and requests a further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showAndroidxDatabindingViewDataBindingSafeUnboxShow = false;
    int showVisibility = 0;

    showAndroidxDatabindingViewDataBindingSafeUnboxShow = getShow();

    if((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(showAndroidxDatabindingViewDataBindingSafeUnboxShow) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read show ? View.VISIBLE : View.GONE
        showVisibility = ((showAndroidxDatabindingViewDataBindingSafeUnboxShow) ? (0) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setVisibility(showVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): show
      flag 1 (0x2L): null
    flag mapping end*/
}
