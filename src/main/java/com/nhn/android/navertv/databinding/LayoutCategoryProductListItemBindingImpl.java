/*
 * Implements the product list item binding by turning the bound ContentsPrice into text,
 * visibility and accessibility settings on the price area. Setting the price marks bit 0x2 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x8. executeBindings later
 * snapshots and clears the flags under the object lock, then applies only the groups whose bits
 * are set. The accessibility type setter and the discount flag setter only store their values, and
 * executeBindings never reads them. The views therefore depend on ContentsPrice alone, plus one
 * fixed accessibility type for originalPrice.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.model.ContentsPrice;

public class LayoutCategoryProductListItemBindingImpl extends LayoutCategoryProductListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots 4 to 13 of the bindings array. Slots 0 to 3 belong to the tagged views
   * whose content is bound.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.poster_image, 4);
    sViewsWithIds.put(R.id.poster_badge, 5);
    sViewsWithIds.put(R.id.poster_title_container, 6);
    sViewsWithIds.put(R.id.poster_title, 7);
    sViewsWithIds.put(R.id.adult_title_badge, 8);
    sViewsWithIds.put(R.id.caption_or_dubbing, 9);
    sViewsWithIds.put(R.id.directors_title, 10);
    sViewsWithIds.put(R.id.directors_name, 11);
    sViewsWithIds.put(R.id.actors_title, 12);
    sViewsWithIds.put(R.id.actors_name, 13);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
   */
  private long mDirtyFlags = -1;

  public LayoutCategoryProductListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private LayoutCategoryProductListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // mapBindings fills fourteen slots. The index used for each argument must match the slot
    // table, for example price at slot 2 and originalPrice at slot 3.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (com.nhn.android.navertv.ui.view.CashTextView) bindings[3], (com.nhn.android.navertv.ui.view.PosterBadgeView) bindings[5], (com.facebook.drawee.view.SimpleDraweeView) bindings[4], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (com.nhn.android.navertv.ui.view.CashTextView) bindings[2], (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // Clears the plain tags that mapBindings used to find these four views, so the tags no longer
    // carry layout markers.
    this.originalPrice.setTag(null);
    this.price.setTag(null);
    this.priceLabel.setTag(null);
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Routes each known variable ID to its setter and returns false for any other ID. A value for
    // ID 83 must be a non-null Boolean because it is unboxed.
    if (1 == variableId) {
        setAccessibilityElementType((AccessibilityElementType) variable);
    }
    else if (28 == variableId) {
        setContentsPrice((ContentsPrice) variable);
    }
    else if (83 == variableId) {
        setIsDiscountExist((Boolean) variable);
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
  public void setContentsPrice(@Nullable ContentsPrice ContentsPrice) {
    this.mContentsPrice = ContentsPrice;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners with ID 28, the same ID that setVariable maps to this setter, then
    // schedules executeBindings.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setIsDiscountExist(boolean PricePath) {
    this.mIsDiscountExist = PricePath;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside the lock. A setter that runs during this pass then
    // re-marks its bit and gets another pass, and its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentsPricePurchaseLabel = null;
    java.lang.String contentsPricePriceString = null;
    boolean contentsPriceIsFree = false;
    java.lang.String contentsPriceOriginalPriceString = null;
    com.nhn.android.navertv.ui.model.ContentsPrice contentsPrice = mContentsPrice;
    int priceOriginalPriceVisibleViewVISIBLEViewGONE = 0;
    boolean contentsPriceIsDiscount = false;
    int priceJavaLangBooleanTruePriceIconVisibilityViewGONEViewVISIBLE = 0;
    com.nhn.android.navertv.accessibility.AccessibilityElementType contentsPriceIsDiscountTypeAccessibilityElementTypeDISCOUNT_PRICEPosterImageResource = null;

    // 0xa combines the price bit 0x2 and the full-invalidate bit 0x8, so either bit recomputes
    // every price-derived value.
    if ((dirtyFlags & 0xaL) != 0) {



        // With a null ContentsPrice every local keeps its default: texts null, originalPrice GONE,
        // cash icon VISIBLE and no accessibility type on price.
        if (contentsPrice != null) {
            // read contentsPrice.purchaseLabel
            contentsPricePurchaseLabel = contentsPrice.getPurchaseLabel();
            // read contentsPrice.isDiscount
            contentsPriceIsDiscount = contentsPrice.isDiscount();
            // read contentsPrice.toOriginalPriceText(false)
            contentsPriceOriginalPriceString = contentsPrice.toOriginalPriceText(false);
            // read contentsPrice.toText(false)
            contentsPricePriceString = contentsPrice.toText(false);
            // read contentsPrice.isFree
            contentsPriceIsFree = contentsPrice.isFree();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (contentsPriceIsDiscount) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (contentsPriceIsFree) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


        // read contentsPrice.isDiscount ? View.VISIBLE : View.GONE
        priceOriginalPriceVisibleViewVISIBLEViewGONE = (contentsPriceIsDiscount) ? View.VISIBLE : View.GONE;
        // read contentsPrice.isDiscount ? AccessibilityElementType.DISCOUNT_PRICE : null
        contentsPriceIsDiscountTypeAccessibilityElementTypeDISCOUNT_PRICEPosterImageResource = (contentsPriceIsDiscount) ? AccessibilityElementType.DISCOUNT_PRICE : null;


        // read contentsPrice.isFree ? View.GONE : View.VISIBLE
        priceJavaLangBooleanTruePriceIconVisibilityViewGONEViewVISIBLE = ((contentsPriceIsFree) ? (View.GONE) : (View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

        // Example: a discounted price that is not free shows originalPrice, keeps the cash icon on
        // price visible and tags price as DISCOUNT_PRICE. A free price hides that icon.
        this.originalPrice.setVisibility(priceOriginalPriceVisibleViewVISIBLEViewGONE);
        this.originalPrice.setPrice(contentsPriceOriginalPriceString);
        this.price.setCashIconVisibility(priceJavaLangBooleanTruePriceIconVisibilityViewGONEViewVISIBLE);
        com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.price, contentsPriceIsDiscountTypeAccessibilityElementTypeDISCOUNT_PRICEPosterImageResource);
        this.price.setPrice(contentsPricePriceString);
        // Sets the purchase label through the library adapter, which skips the call when the text
        // is unchanged.
        TextViewBindingAdapter.setText(this.priceLabel, contentsPricePurchaseLabel);
    }
    // Runs only after invalidateAll, because the ORIGINAL_PRICE type does not depend on any
    // variable.
    if ((dirtyFlags & 0x8L) != 0) {

        com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.originalPrice, AccessibilityElementType.ORIGINAL_PRICE);
    }
  }
}
