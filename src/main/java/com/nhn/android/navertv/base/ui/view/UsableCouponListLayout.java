/*
 * A coupon list section that shows a description, a list driven by a CouponRecyclerAdapter and a
 * view-more button. The section stays hidden until a non-empty coupon list is set. After
 * construction, init configures the text and adapter for single or multiple purchase, and
 * setListener receives coupon selections and view-more clicks.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewUsableCouponListBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.npay.BillingCoupon;
import com.nhn.android.navertv.base.ui.adapter.CouponRecyclerAdapter;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.TextHighlighter;

import java.util.List;

public class UsableCouponListLayout extends ConstraintLayout {
    private ViewUsableCouponListBinding binding;

    @Nullable
    private Listener listener;

    public UsableCouponListLayout(@NonNull Context context) {
        this(context, null);
    }

    public UsableCouponListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Field initializers run after super and before initInternal, so couponRecyclerAdapter
        // already exists when it is bound.
        super(context, attrs);
        initInternal(context);
    }

    /**
     * Outside the layout preview, the view starts GONE and becomes visible only through
     * setCouponList.
     */
    private void initInternal(@NonNull Context context) {
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_usable_coupon_list, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_usable_coupon_list, this, true);
            binding.setCouponListAdapter(couponRecyclerAdapter);
            setVisibility(GONE);
        }
    }

    /**
     * Declared before couponRecyclerAdapter so it is already set when the adapter is built. It
     * forwards selections, including null, only if a listener is set.
     */
    private final CouponRecyclerAdapter.OnCouponSelectedListener onCouponSelectedListener = new CouponRecyclerAdapter.OnCouponSelectedListener() {
        @Override
        public void onCouponSelected(@Nullable List<BillingCoupon> selectedCouponInfoResultList) {
            if (listener != null) {
                listener.onCouponSelected(selectedCouponInfoResultList);
            }
        }
    };

    @NonNull
    private final CouponRecyclerAdapter couponRecyclerAdapter = new CouponRecyclerAdapter(onCouponSelectedListener);

    @NonNull
    public CouponRecyclerAdapter getCouponRecyclerAdapter() {
        return couponRecyclerAdapter;
    }

    /**
     * Uses the binding, so it cannot run in the layout preview.
     */
    public void init(boolean multiplePurchaseProduct, int paymentPossibleProductSize) {
        if (multiplePurchaseProduct) {
            binding.couponDescriptionLayout.setText(ResourceUtils.getString(R.string.billing_coupon_multiple_product_desc));
        } else {
            // For a single product, the delimiter string is put into the description and
            // highlighted in the brand colour.
            String delimiter = ResourceUtils.getString(R.string.billing_coupon_desc_delimiter);
            String couponDescription = ResourceUtils.getString(R.string.billing_coupon_desc, delimiter);
            TextHighlighter highlighter = new TextHighlighter.Builder(getContext())
                    .setRawText(couponDescription)
                    .addHighlight(new TextHighlighter.Highlight.Builder(delimiter).setColorResId(R.color.color_brand_text_color).build())
                    .build();
            binding.couponDescriptionLayout.setText(highlighter.get());
        }
        // Adds vertical spacing between coupon items, taken from a dimension resource.
        binding.setVerticalItemDecoration(
                new VerticalItemDecoration(0,
                        (int) getResources().getDimension(R.dimen.coupon_item_vertical_space),
                        0,
                        0));
        // Multiple selection is enabled only for multiple-purchase products.
        couponRecyclerAdapter.setEnableMultipleClick(multiplePurchaseProduct);
        couponRecyclerAdapter.setPaymentPossibleProductSize(paymentPossibleProductSize);

        // The button works only once: after notifying the listener, it hides itself and its top
        // separator.
        binding.viewMoreCouponListButton.setOnClickListener(OnSingleClickListener.wrap((view) -> {
            if (listener != null) {
                listener.onCouponListViewMoreClicked();
            }
            binding.viewMoreCouponListTopSeparator.setVisibility(GONE);
            binding.viewMoreCouponListButton.setVisibility(GONE);
        }));
    }

    public void setCouponList(List<BillingCoupon> couponList) {
        // A null or empty list hides the whole section, and a non-empty one shows it.
        setVisibility(CollectionUtils.isNotEmpty(couponList) ? VISIBLE : GONE);
        binding.setCouponList(couponList);
    }

    public void setIsCouponExceedConstraintSize(boolean isCouponExceedConstraintSize) {
        binding.setCouponExceedConstraintSize(isCouponExceedConstraintSize);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCouponSelected(@Nullable List<BillingCoupon> selectedCoupons);

        void onCouponListViewMoreClicked();
    }
}
