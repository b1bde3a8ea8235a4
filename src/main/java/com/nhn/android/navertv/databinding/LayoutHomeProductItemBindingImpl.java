/*
 * Applies the four bindable inputs of the home product item to its views. The accessibility type
 * goes to the container, and the price state goes to the price label, the price text and the
 * original price. Each setter stores its value, sets one dirty bit, notifies its property id and
 * requests a rebind. Later, executeBindings takes a snapshot of the bits and clears them under the
 * lock, derives texts and visibilities only for the groups whose bits are set, and writes only
 * those views. Bits above 0x10 are set inside executeBindings to record which branch of a
 * condition was taken, so that later steps know which derived values are current.
 */
package com.nhn.android.navertv.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.ui.view.CashTextView;
import com.nhn.android.navertv.ui.view.PosterBadgeView;

public class LayoutHomeProductItemBindingImpl extends LayoutHomeProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 4 to 15 come from view ids. Slot 0 is the root container, and slots 1 to 3 are the
     * price label, price text and original price, which carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1 accessibility type, 0x2 contents price, 0x4 show price, 0x8 discount flag, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.poster_image, 4);
        sparseIntArray.put(R.id.poster_badge, 5);
        sparseIntArray.put(R.id.recommend_badge_container, 6);
        sparseIntArray.put(R.id.recommend_badge_text, 7);
        sparseIntArray.put(R.id.recommend_badge_price_cut_icon, 8);
        sparseIntArray.put(R.id.caption_or_dubbing, 9);
        sparseIntArray.put(R.id.adult_poster_badge, 10);
        sparseIntArray.put(R.id.post_info_container, 11);
        sparseIntArray.put(R.id.ranking_text, 12);
        sparseIntArray.put(R.id.poster_title, 13);
        sparseIntArray.put(R.id.poster_rating_value, 14);
        sparseIntArray.put(R.id.poster_rating_star, 15);
    }

    public LayoutHomeProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots in total: the root, three bound views and twelve views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LayoutHomeProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[10], (View) bindings[9], (ConstraintLayout) bindings[0], (CashTextView) bindings[3], (ConstraintLayout) bindings[11], (PosterBadgeView) bindings[5], (SimpleDraweeView) bindings[4], (RatingBar) bindings[15], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[1], (CashTextView) bindings[2], (TextView) bindings[12], (ConstraintLayout) bindings[6], (View) bindings[8], (TextView) bindings[7]);
        // Clears the binding tags on the root and on the three bound views once they are mapped.
        this.homeProductContainer.setTag(null);
        this.originalPrice.setTag(null);
        this.priceLabel.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks every input dirty at once, so the next executeBindings passes every mask
            // check and writes all views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setAccessibilityElementType(@Nullable AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The id notified here is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setContentsPrice(@Nullable ContentsPrice ContentsPrice) {
        this.mContentsPrice = ContentsPrice;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setShowContentsPrice(boolean ShowContentsPrice) {
        this.mShowContentsPrice = ShowContentsPrice;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void setIsExistDiscountProductInItems(boolean IsExistDiscountProductInItems) {
        this.mIsExistDiscountProductInItems = IsExistDiscountProductInItems;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes generic variable ids to the typed setters, and unknown ids return false. A null
        // or non-Boolean value for either boolean id throws when it is cast and unboxed.
        if (1 == variableId) {
            setAccessibilityElementType((AccessibilityElementType) variable);
        } else if (28 == variableId) {
            setContentsPrice((ContentsPrice) variable);
        } else if (188 == variableId) {
            setShowContentsPrice(((Boolean) variable).booleanValue());
        } else {
            if (86 != variableId) {
                return false;
            }
            setIsExistDiscountProductInItems(((Boolean) variable).booleanValue());
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setter that runs during the
            // rebind sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccessibilityElementType accessibilityElementType = this.mAccessibilityElementType;
        ContentsPrice contentsPrice = this.mContentsPrice;
        boolean showContentsPrice = this.mShowContentsPrice;
        boolean isExistDiscountProductInItems = this.mIsExistDiscountProductInItems;
        String unchangedPriceLabel = null;
        int cashIconVisibility = 0;
        // 0x12 means the price changed or everything was invalidated. Only then are the price
        // texts and the reservation and free states recomputed.
        long contentsPriceDirty = dirtyFlags & 0x12L;
        String originalPriceText;
        String priceTextValue;
        boolean reservation;
        if (contentsPriceDirty != 0L) {
            boolean free;
            if (contentsPrice != null) {
                originalPriceText = contentsPrice.toOriginalPriceText(false);
                priceTextValue = contentsPrice.toText(false);
                reservation = contentsPrice.isReservation();
                free = contentsPrice.isFree();
            } else {
                originalPriceText = null;
                priceTextValue = null;
                reservation = false;
                free = false;
            }
            if (contentsPriceDirty != 0L) {
                if (reservation) {
                    // 0x400 records a reservation and 0x200 a non-reservation. Only 0x200 lets the
                    // purchase or rental label be computed below.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= free ? 4096L : 2048L;
            }
            // Free items hide the cash icon (8 is GONE), and all others show it (0 is VISIBLE).
            cashIconVisibility = free ? 8 : 0;
        } else {
            originalPriceText = null;
            priceTextValue = null;
            reservation = false;
        }
        int priceVisibility;
        // 0x1e covers the price, the show flag, the discount-in-list flag and full invalidation.
        // If 0x4000 is set here, prices are shown and the discount check below must run.
        if ((dirtyFlags & 0x1eL) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= showContentsPrice ? 256L : 128L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (showContentsPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                // The price label and price text are VISIBLE (0) when prices are shown and GONE
                // (8) otherwise.
                priceVisibility = showContentsPrice ? 0 : 8;
            } else {
                priceVisibility = 0;
            }
        } else {
            priceVisibility = 0;
        }
        boolean discount;
        String purchaseTypeLabel;
        if ((dirtyFlags & 0x4200L) != 0L) {
            long discountDirty = dirtyFlags & 0x4000L;
            // A null price counts as not discounted. 0x20000 marks the undiscounted case so that
            // the no-discount visibility gets computed.
            if (discountDirty != 0L) {
                if (contentsPrice != null) {
                    discount = contentsPrice.isDiscount();
                } else {
                    discount = false;
                }
                if (discountDirty != 0L) {
                    if (discount) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                discount = false;
            }
            long purchaseDirty = 0x200L & dirtyFlags;
            if (purchaseDirty != 0L) {
                boolean purchase;
                if (contentsPrice != null) {
                    purchase = contentsPrice.isPurchase();
                } else {
                    purchase = false;
                }
                if (purchaseDirty != 0L) {
                    dirtyFlags |= purchase ? 65536L : 32768L;
                }
                Resources resources;
                int labelResId;
                // Items that are not reservations get the purchase or rental label from the label
                // view's resources.
                if (purchase) {
                    resources = priceLabel.getResources();
                    labelResId = R.string.purchase;
                } else {
                    resources = priceLabel.getResources();
                    labelResId = R.string.rental;
                }
                purchaseTypeLabel = resources.getString(labelResId);
            } else {
                purchaseTypeLabel = null;
            }
        } else {
            purchaseTypeLabel = null;
            discount = false;
        }
        // When the price is dirty, a reservation always shows the reservation purchase text.
        // Otherwise the purchase or rental label found above is used.
        String priceLabelText = (dirtyFlags & 0x12L) != 0L
                ? reservation ? priceLabel.getResources().getString(R.string.reservation_purchase) : purchaseTypeLabel : unchangedPriceLabel;
        long noDiscountDirty = dirtyFlags & 0x20000L;
        int noDiscountVisibility;
        if (noDiscountDirty != 0L) {
            if (noDiscountDirty != 0L) {
                dirtyFlags |= isExistDiscountProductInItems ? 64L : 32L;
            }
            // keeps the space when another item in the list shows a discount
            noDiscountVisibility = isExistDiscountProductInItems ? 4 : 8;
        } else {
            noDiscountVisibility = 0;
        }
        long originalPriceDirty = dirtyFlags & 0x1eL;
        // Example: prices are shown, this item is not discounted and another item is. Bits 0x4000
        // and then 0x20000 get set, so the original price is INVISIBLE (4) and keeps its space.
        // With prices shown and a discount, it is VISIBLE. With prices hidden, it is GONE.
        int originalPriceVisibility = originalPriceDirty != 0L
                ? showContentsPrice ? (dirtyFlags & 0x4000L) == 0L || discount ? 0 : noDiscountVisibility : 8 : 0;
        if ((0x11L & dirtyFlags) != 0L) {
            // 0x11 means the accessibility type changed or everything was invalidated.
            AccessibilityBindingAdapter.setElementType(homeProductContainer, accessibilityElementType);
        }
        if (originalPriceDirty != 0L) {
            originalPrice.setVisibility(originalPriceVisibility);
        }
        // Both price views share one cash icon visibility, so a free item hides the icon on both.
        if ((dirtyFlags & 0x12L) != 0L) {
            originalPrice.setCashIconVisibility(cashIconVisibility);
            originalPrice.setPrice(originalPriceText);
            TextViewBindingAdapter.setText(priceLabel, priceLabelText);
            priceText.setCashIconVisibility(cashIconVisibility);
            priceText.setPrice(priceTextValue);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            // The label and the price text always share one visibility, driven by the show flag
            // alone.
            priceLabel.setVisibility(priceVisibility);
            priceText.setVisibility(priceVisibility);
        }
    }
}
