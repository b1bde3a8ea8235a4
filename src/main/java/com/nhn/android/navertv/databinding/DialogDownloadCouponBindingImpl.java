/*
 * Fills the coupon dialog's views from a DownloadCouponUiModel. setDownloadCouponUiModel stores
 * the model, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags, reads the model once and derives texts,
 * visibilities, a text size and a top padding from its discount type and flags. It then writes all
 * of these to the views. Each read and write of mDirtyFlags in these methods happens under
 * synchronized(this); the bits above 0x3 exist only in the local copy during one executeBindings
 * call.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CouponDiscountType;
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.utils.StringUtils;

public class DialogDownloadCouponBindingImpl extends DialogDownloadCouponBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 8 to 15 are located by id. Slots 0 to 7 are located through their tags, which the
   * constructor then clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.center_container, 8);
    sViewsWithIds.put(R.id.center_left_edge, 9);
    sViewsWithIds.put(R.id.center_dotted_line, 10);
    sViewsWithIds.put(R.id.center_right_edge, 11);
    sViewsWithIds.put(R.id.bottom_container, 12);
    sViewsWithIds.put(R.id.receive_download_coupon, 13);
    sViewsWithIds.put(R.id.weeks_dismiss, 14);
    sViewsWithIds.put(R.id.close, 15);
  }

  public DialogDownloadCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: eight tag-located views and eight id-located views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogDownloadCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the parent's parameter order, for example rootContainer is slot 0, topContainer
    // slot 1 and close slot 15.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[8]
        , (ImageView) bindings[10]
        , (View) bindings[9]
        , (View) bindings[11]
        , (TextView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (View) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[13]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[14]
        );
    // Clears the tags of the eight tag-located views, the same ones whose text, visibility or
    // padding executeBindings writes.
    this.discountDescription.setTag(null);
    this.discountTitle.setTag(null);
    this.discountTypeCash.setTag(null);
    this.discountTypeContainer.setTag(null);
    this.discountTypePercent.setTag(null);
    this.discountValue.setTag(null);
    this.rootContainer.setTag(null);
    this.topContainer.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first rebind applies defaults even if no model was ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 is enough to redo every view, since every branch tests the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True whenever any bit is set.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 36 is the same id that the setter passes to notifyPropertyChanged. Other ids return false,
    // which signals that they were not handled. A value of the wrong type throws
    // ClassCastException, but null passes through.
    if (36 == variableId) {
      setDownloadCouponUiModel((DownloadCouponUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDownloadCouponUiModel(@Nullable DownloadCouponUiModel DownloadCouponUiModel) {
    // The field is written before the lock is taken; executeBindings reads it later.
    this.mDownloadCouponUiModel = DownloadCouponUiModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified first. requestRebind only schedules the update.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The model is not observed field by field, so changes made inside an already-set model reach
    // the views only after the setter is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a setter call that arrives during this pass sets a
    // fresh bit and gets its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the field once keeps a concurrent setter from mixing two models within one pass.
    DownloadCouponUiModel downloadCouponUiModel = mDownloadCouponUiModel;
    boolean downloadCouponUiModelIsRateType = false;
    String downloadCouponUiModelDownloadCouponDescriptionText = null;
    float topContainerTopPadding = 0f;
    int discountTypeContainerVisibility = 0;
    String downloadCouponUiModelDiscountValueText = null;
    String downloadCouponUiModelTitle = null;
    boolean downloadCouponUiModelIsPriceType = false;
    boolean downloadCouponUiModelIsValidEndDate = false;
    int discountTypePercentVisibilityIsRateType8 = 0;
    int discountTitleVisibilityTitleBlank8815 = 0;
    int downloadCouponUiModelIsValidEndDateDiscountDescriptionVisibility8 = 0;
    int discountValueVisibilityValueBlank8512 = 0;
    int downloadCouponUiModelIsPriceType8 = 0;
    boolean downloadCouponUiModelIsShownPossibleDiscountType = false;
    boolean titleBlank = false;
    boolean valueBlank = false;
    CouponDiscountType downloadCouponUiModelCouponDiscountType = null;
    float discountValueSizeDiscountValueGetResourcesGetDimensionDiscountTextSizeCouponDiscountTypeRATE = 0f;
    float discountValueTextSize = 0f;

    // Runs when either the model changed (0x1) or everything was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model, the strings stay null, every boolean stays false and the discount
        // type stays null.
        if (downloadCouponUiModel != null) {
          // read downloadCouponUiModel.couponDiscountType
          downloadCouponUiModelCouponDiscountType = downloadCouponUiModel.getCouponDiscountType();
          // read downloadCouponUiModel.discountValueText
          downloadCouponUiModelDiscountValueText = downloadCouponUiModel.getDiscountValueText();
          // read downloadCouponUiModel.title
          downloadCouponUiModelTitle = downloadCouponUiModel.getTitle();
          // read downloadCouponUiModel.downloadCouponDescriptionText
          downloadCouponUiModelDownloadCouponDescriptionText = downloadCouponUiModel.getDownloadCouponDescriptionText();
          // read downloadCouponUiModel.isShownPossibleDiscountType
          downloadCouponUiModelIsShownPossibleDiscountType = downloadCouponUiModel.isShownPossibleDiscountType();
          // read downloadCouponUiModel.isValidEndDate
          downloadCouponUiModelIsValidEndDate = downloadCouponUiModel.isValidEndDate();
        }
        // Bits ORed here and below record which side of each condition was taken. Only 0x400 is
        // tested later, by the text-size step.
        if((dirtyFlags & 0x3L) != 0) {
          if(downloadCouponUiModelIsShownPossibleDiscountType) {
                  dirtyFlags |= 0x80L;
              }
              else {
                  dirtyFlags |= 0x40L;
              }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(downloadCouponUiModelIsValidEndDate) {
                  dirtyFlags |= 0x8000L;
              }
              else {
                  dirtyFlags |= 0x4000L;
              }
        }


        // read downloadCouponUiModel.couponDiscountType == RATE
        downloadCouponUiModelIsRateType = (downloadCouponUiModelCouponDiscountType) == (CouponDiscountType.RATE);
        // read downloadCouponUiModel.couponDiscountType == PRICE
        downloadCouponUiModelIsPriceType = (downloadCouponUiModelCouponDiscountType) == (CouponDiscountType.PRICE);
        // read StringUtils.isBlank(downloadCouponUiModel.discountValueText)
        valueBlank = StringUtils.isBlank(downloadCouponUiModelDiscountValueText);
        // read StringUtils.isBlank(downloadCouponUiModel.title)
        titleBlank = StringUtils.isBlank(downloadCouponUiModelTitle);
        // read downloadCouponUiModel.isShownPossibleDiscountType ? View.VISIBLE : View.GONE
        discountTypeContainerVisibility = downloadCouponUiModelIsShownPossibleDiscountType ? View.VISIBLE : View.GONE;
        // read downloadCouponUiModel.isValidEndDate ? View.VISIBLE : View.GONE
        downloadCouponUiModelIsValidEndDateDiscountDescriptionVisibility8 = downloadCouponUiModelIsValidEndDate ? View.VISIBLE : View.GONE;

        if((dirtyFlags & 0x3L) != 0) {
          if(downloadCouponUiModelIsRateType) {
                  dirtyFlags |= 0x20000L;
              }
              else {
                  dirtyFlags |= 0x10000L;
              }
        }
        if((dirtyFlags & 0x400L) != 0) {
          if(downloadCouponUiModelIsRateType) {
                  dirtyFlags |= 0x80000L;
              }
              else {
                  dirtyFlags |= 0x40000L;
              }
        }
        // Non-price coupons set 0x400, which makes the next step read the rate or free size; price
        // coupons skip that read.
        if((dirtyFlags & 0x3L) != 0) {
          if(downloadCouponUiModelIsPriceType) {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x800L;
              }
              else {
                  dirtyFlags |= 0x4L;
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x400L;
              }
        }
        // Blank value text hides discountValue, and a blank title hides discountTitle.
        if((dirtyFlags & 0x3L) != 0) {
          if(valueBlank) {
                  dirtyFlags |= 0x200L;
              }
              else {
                  dirtyFlags |= 0x100L;
              }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(titleBlank) {
                  dirtyFlags |= 0x2000L;
              }
              else {
                  dirtyFlags |= 0x1000L;
              }
        }


        // read couponDiscountType == RATE ? View.VISIBLE : View.GONE
        discountTypePercentVisibilityIsRateType8 = downloadCouponUiModelIsRateType ? View.VISIBLE : View.GONE;
        // read couponDiscountType == PRICE ? price top padding : rate top padding
        topContainerTopPadding = downloadCouponUiModelIsPriceType ?    topContainer.getResources().getDimension(R.dimen.download_coupon_top_container_price_top_padding) :    topContainer.getResources().getDimension(R.dimen.download_coupon_top_container_rate_top_padding);
        // read couponDiscountType == PRICE ? View.VISIBLE : View.GONE
        downloadCouponUiModelIsPriceType8 = downloadCouponUiModelIsPriceType ? View.VISIBLE : View.GONE;
        // read StringUtils.isBlank(downloadCouponUiModel.discountValueText) ? View.GONE : View.VISIBLE
        discountValueVisibilityValueBlank8512 = valueBlank ? View.GONE : View.VISIBLE;
        // read StringUtils.isBlank(downloadCouponUiModel.title) ? View.GONE : View.VISIBLE
        discountTitleVisibilityTitleBlank8815 = titleBlank ? View.GONE : View.VISIBLE;
      }
    // A RATE coupon reads download_coupon_rate_text_size. Any other non-price type, including null
    // from a missing model, reads download_coupon_free_text_size.
    if (((dirtyFlags & 0x400L) != 0)) {
        // read discountValue.getResources().getDimension(couponDiscountType == RATE ? R.dimen.download_coupon_rate_text_size : R.dimen.download_coupon_free_text_size)
        discountValueSizeDiscountValueGetResourcesGetDimensionDiscountTextSizeCouponDiscountTypeRATE = discountValue.getResources().getDimension(downloadCouponUiModelIsRateType ? R.dimen.download_coupon_rate_text_size : R.dimen.download_coupon_free_text_size);
      }
    // PRICE reads download_coupon_price_text_size. For example, a RATE coupon gets the rate size,
    // while a null type gets the free size.
    if ((dirtyFlags & 0x3L) != 0) {
      // price coupons use their own text size, the others the rate or free size
      discountValueTextSize = downloadCouponUiModelIsPriceType ? discountValue.getResources().getDimension(R.dimen.download_coupon_price_text_size) : discountValueSizeDiscountValueGetResourcesGetDimensionDiscountTextSizeCouponDiscountTypeRATE;
    }
    // For PRICE, discountTypeCash shows, discountTypePercent hides and the price top padding
    // applies. For RATE, the percent indicator shows and the cash indicator hides. With a null
    // type, both indicators hide and the rate padding applies.
    if ((dirtyFlags & 0x3L) != 0) {
      // The description is visible only when isValidEndDate is true.
      TextViewBindingAdapter.setText(this.discountDescription, downloadCouponUiModelDownloadCouponDescriptionText);
      this.discountDescription.setVisibility(downloadCouponUiModelIsValidEndDateDiscountDescriptionVisibility8);
      TextViewBindingAdapter.setText(this.discountTitle, downloadCouponUiModelTitle);
      this.discountTitle.setVisibility(discountTitleVisibilityTitleBlank8815);
      this.discountTypeCash.setVisibility(downloadCouponUiModelIsPriceType8);
      this.discountTypeContainer.setVisibility(discountTypeContainerVisibility);
      this.discountTypePercent.setVisibility(discountTypePercentVisibilityIsRateType8);
      TextViewBindingAdapter.setText(this.discountValue, downloadCouponUiModelDiscountValueText);
      // The size comes from getDimension, which returns pixels.
      TextViewBindingAdapter.setTextSize(this.discountValue, discountValueTextSize);
      this.discountValue.setVisibility(discountValueVisibilityValueBlank8512);
      // The padding is also in pixels from getDimension, and chooses price or rate padding only by
      // the PRICE test.
      ViewBindingAdapter.setPaddingTop(this.topContainer, topContainerTopPadding);
    }
  }
  // dirty flag: 0x1 ui model changed, 0x2 invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
