/*
 * Fills the coupon download dialog from a DownloadCouponUiModel: the title, value and description
 * texts, which discount-type marks show, the value's text size and the top container's top
 * padding. setDownloadCouponUiModel and invalidateAll only set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits, reads the
 * model once and writes every view. Bit 0x1 means the model changed and 0x2 means a full refresh,
 * and both lead to the same full recompute. The model is read through getters only, so changes
 * made inside it show only after it is set again.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.CouponDiscountType;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDownloadCouponBindingImpl extends DialogDownloadCouponBinding {

    /**
     * No other layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without expressions are found by id into slots 8 to 15, and slots 0 to 7 hold the
        // views that carry bindings. The constructor clears the tags on those bound views.
        sViewsWithIds.put(R.id.center_container, 8);
        sViewsWithIds.put(R.id.center_left_edge, 9);
        sViewsWithIds.put(R.id.center_dotted_line, 10);
        sViewsWithIds.put(R.id.center_right_edge, 11);
        sViewsWithIds.put(R.id.bottom_container, 12);
        sViewsWithIds.put(R.id.receive_download_coupon, 13);
        sViewsWithIds.put(R.id.weeks_dismiss, 14);
        sViewsWithIds.put(R.id.close, 15);
    }

    public DialogDownloadCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, eight bound views plus the eight ids above, and it must exceed the
        // highest index used, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogDownloadCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false. Each cast index must match the slot of the view the base constructor expects at
        // that position; for example, slot 12 is bottom_container as mapped above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that marked these views for slot mapping.
        this.discountDescription.setTag(null);
        this.discountTitle.setTag(null);
        this.discountTypeCash.setTag(null);
        this.discountTypeContainer.setTag(null);
        this.discountTypePercent.setTag(null);
        this.discountValue.setTag(null);
        this.rootContainer.setTag(null);
        this.topContainer.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found from that
        // view again.
        setRootTag(root);
        // Starting dirty makes the first pass write every view, using the values a null model
        // gives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here, because executeBindings handles 0x2
                // exactly as it handles 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setter or invalidateAll call until executeBindings clears the
        // flags.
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
        // Only the downloadCouponUiModel id is handled, and other ids return false. A value of
        // another type passed for this id fails on the cast.
        if (BR.downloadCouponUiModel == variableId) {
            setDownloadCouponUiModel((com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadCouponUiModel(@Nullable com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel DownloadCouponUiModel) {
        // The field is written here, but the views change only when the scheduled executeBindings
        // runs. notifyPropertyChanged tells this binding's listeners that the variable changed.
        this.mDownloadCouponUiModel = DownloadCouponUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.downloadCouponUiModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits made inside the current model never refresh the views on
        // their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter called during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every value in this pass comes from the same model.
        DownloadCouponUiModel downloadCouponUiModel = mDownloadCouponUiModel;
        CouponDiscountType couponDiscountType = null;
        String discountValueText = null;
        String title;
        String downloadCouponDescriptionText;
        boolean isRate;
        boolean isPrice;
        int discountDescriptionVisibility;
        int discountTitleVisibility;
        int discountTypeCashVisibility;
        int discountTypeContainerVisibility;
        int discountTypePercentVisibility;
        int discountValueVisibility;
        float topContainerPaddingTop;

        // Either 0x1 or 0x2 recomputes all values. When neither bit is set, the defaults in the
        // else branch only satisfy definite assignment, since no view is written in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isShownPossibleDiscountType;
            boolean isValidEndDate;
                // With a null model the texts become null, both booleans become false and
                // couponDiscountType stays null. As a result the container, description, percent
                // and cash views all go GONE, the padding uses the rate dimension and the value
                // uses the free text size.
                if (downloadCouponUiModel != null) {
                    // read downloadCouponUiModel.couponDiscountType
                    couponDiscountType = downloadCouponUiModel.getCouponDiscountType();
                    // read downloadCouponUiModel.discountValueText
                    discountValueText = downloadCouponUiModel.getDiscountValueText();
                    // read downloadCouponUiModel.title
                    title = downloadCouponUiModel.getTitle();
                    // read downloadCouponUiModel.downloadCouponDescriptionText
                    downloadCouponDescriptionText = downloadCouponUiModel.getDownloadCouponDescriptionText();
                    // read downloadCouponUiModel.isShownPossibleDiscountType
                    isShownPossibleDiscountType = downloadCouponUiModel.isShownPossibleDiscountType();
                    // read downloadCouponUiModel.isValidEndDate
                    isValidEndDate = downloadCouponUiModel.isValidEndDate();
                }
                else {
                    // couponDiscountType needs no reset here because it starts as null above.
                    discountValueText = null;
                    title = null;
                    downloadCouponDescriptionText = null;
                    isValidEndDate = false;
                    isShownPossibleDiscountType = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The branch bits set here and below record which case was taken. Of these, only
                // 0x400 is read later, to pick the text size.
                if(isShownPossibleDiscountType) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isValidEndDate) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // These are plain reference checks on the enum. A null type or any other type
                // makes both false; the size choice below treats that as the free case and the
                // padding choice treats it as the rate case.
                isRate = couponDiscountType == CouponDiscountType.RATE;
                isPrice = couponDiscountType == CouponDiscountType.PRICE;
                // A blank value or title hides its TextView instead of showing empty text.
                boolean isDiscountValueTextBlank = StringUtils.isBlank(discountValueText);
                boolean isTitleBlank = StringUtils.isBlank(title);
                // read downloadCouponUiModel.isShownPossibleDiscountType ? View.VISIBLE : View.GONE
                discountTypeContainerVisibility = isShownPossibleDiscountType ? android.view.View.VISIBLE : android.view.View.GONE;
                // read downloadCouponUiModel.isValidEndDate ? View.VISIBLE : View.GONE
                discountDescriptionVisibility = isValidEndDate ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(isRate) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(isRate) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // 0x400 marks every coupon that is not a price coupon, null type included, and drives
            // the rate-or-free size choice after this block.
            if((dirtyFlags & 0x3L) != 0) {
                if(isPrice) {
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
            if ((dirtyFlags & 0x3L) != 0) {
                if (isDiscountValueTextBlank) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isTitleBlank) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // The percent and cash marks follow isRate and isPrice separately, so a type that
                // is neither shows neither mark.
                discountTypePercentVisibility = isRate ? android.view.View.VISIBLE : android.view.View.GONE;
                // Only price coupons get the price padding; every other type, null included, gets
                // the rate padding.
                topContainerPaddingTop = isPrice
                        ? topContainer.getResources().getDimension(R.dimen.download_coupon_top_container_price_top_padding)
                        : topContainer.getResources().getDimension(R.dimen.download_coupon_top_container_rate_top_padding);
                discountTypeCashVisibility = isPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                // read downloadCouponUiModel.discountValueText is blank ? View.GONE : View.VISIBLE
                discountValueVisibility = isDiscountValueTextBlank ? android.view.View.GONE : android.view.View.VISIBLE;
                // read downloadCouponUiModel.title is blank ? View.GONE : View.VISIBLE
                discountTitleVisibility = isTitleBlank ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            downloadCouponDescriptionText = null;
            title = null;
            discountDescriptionVisibility = 0;
            discountTypeCashVisibility = 0;
            discountTypeContainerVisibility = 0;
            discountTypePercentVisibility = 0;
            isRate = false;
            discountTitleVisibility = 0;
            topContainerPaddingTop = 0f;
            discountValueVisibility = 0;
            isPrice = false;
        }

        // flag 0x400 is set for coupons that are not price coupons
        float rateOrFreeTextSize = (dirtyFlags & 0x400L) != 0
                ? discountValue.getResources()
                .getDimension(isRate ? R.dimen.download_coupon_rate_text_size : R.dimen.download_coupon_free_text_size)
                : 0f;
        // Worked through: PRICE takes the price size. RATE has 0x400 set and takes the rate size.
        // Any other type, or a null type, also has 0x400 set and takes the free size.
        float discountValueTextSize = (dirtyFlags & 0x3L) != 0
                ? isPrice ? discountValue.getResources().getDimension(R.dimen.download_coupon_price_text_size) : rateOrFreeTextSize
                : 0f;

        // All view writes share the 0x3 guard, so a pass with no model change touches no view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountDescription, downloadCouponDescriptionText);
            this.discountDescription.setVisibility(discountDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountTitle, title);
            this.discountTitle.setVisibility(discountTitleVisibility);
            this.discountTypeCash.setVisibility(discountTypeCashVisibility);
            this.discountTypeContainer.setVisibility(discountTypeContainerVisibility);
            this.discountTypePercent.setVisibility(discountTypePercentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountValue, discountValueText);
            // The adapter applies the size in pixels, which matches getDimension, since that call
            // already converts the dimen for the screen density.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.discountValue, discountValueTextSize);
            this.discountValue.setVisibility(discountValueVisibility);
            // The adapter rounds the float to whole pixels and keeps the other three padding sides
            // unchanged.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.topContainer, topContainerPaddingTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
