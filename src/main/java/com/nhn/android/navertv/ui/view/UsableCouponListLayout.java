/*
 * Shows a list of billing coupons through a data-binding layout, with a description, a "view more"
 * button and spacing between items. The adapter gets an inner selection callback, and that
 * callback forwards to the optional Listener. Outside the layout editor, the view starts GONE and
 * must be set up with init. It then receives lists through setCouponList, which also shows or
 * hides the whole view.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewUsableCouponListBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.npay.BillingCoupon;
import com.nhn.android.navertv.ui.adapter.CouponRecyclerAdapter;
import com.nhn.android.navertv.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.TextHighlighter;

import java.util.List;

public class UsableCouponListLayout extends ConstraintLayout {

	private ViewUsableCouponListBinding binding;

	@Nullable
	private Listener listener;

	/**
	 * The callback reads listener each time it is called, so a Listener set later still receives
	 * selections. With no Listener set, selections are dropped.
	 */
	private final CouponRecyclerAdapter.OnCouponSelectedListener onCouponSelectedListener = new CouponRecyclerAdapter.OnCouponSelectedListener() {
		@Override
		public void onCouponSelected(@Nullable List<BillingCoupon> coupons) {
			if (listener != null) {
				listener.onCouponSelected(coupons);
			}
		}
	};

	/**
	 * Field initializers run in source order, so onCouponSelectedListener must stay declared above
	 * this line. Moving this line up would hand the adapter null.
	 */
	@NonNull
	private final CouponRecyclerAdapter couponRecyclerAdapter = new CouponRecyclerAdapter(onCouponSelectedListener);

	/**
	 * Callbacks for the host: a tap on view more, and the selection as the adapter reports it,
	 * which may be null.
	 */
	public interface Listener {
		void onCouponListViewMoreClicked();

		void onCouponSelected(@Nullable List<BillingCoupon> selectedCoupons);
	}

	public UsableCouponListLayout(@NonNull Context context) {
		this(context, null);
	}

	public UsableCouponListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		initInternal(context);
	}

	@NonNull
	public CouponRecyclerAdapter getCouponRecyclerAdapter() {
		return couponRecyclerAdapter;
	}

	/**
	 * @param isMultiple              multiple product coupon 목록인지 여부
	 * @param paymentPossibleProducts 결제 가능한 상품 수
	 */
	public void init(boolean isMultiple, int paymentPossibleProducts) {
		// Multiple mode uses a fixed text. Single mode puts the delimiter string into the
		// description format and highlights it in the brand text color.
		if (isMultiple) {
			binding.couponDescriptionLayout.setText(ResourceUtils.getString(R.string.billing_coupon_multiple_product_desc));
		} else {
			String descriptionDelimiter = ResourceUtils.getString(R.string.billing_coupon_desc_delimiter);
			String description = ResourceUtils.getString(R.string.billing_coupon_desc, descriptionDelimiter);

			TextHighlighter highlighter = new TextHighlighter.Builder(getContext())
					.setRawText(description)
					.addHighlight(new TextHighlighter.Highlight.Builder(descriptionDelimiter).setColorResId(R.color.color_brand_text_color).build())
					.build();

			binding.couponDescriptionLayout.setText(highlighter.get());
		}

		// Coupon item space
		int space = (int) getResources().getDimension(R.dimen.coupon_item_vertical_space);
		binding.setVerticalItemDecoration(new VerticalItemDecoration(0, space, 0, 0));

		// Multiple selection is turned on exactly when the list is in multiple mode. The payable
		// product count is handed to the adapter as is.
		couponRecyclerAdapter.setEnableMultipleClick(isMultiple);
		couponRecyclerAdapter.setPaymentPossibleProductSize(paymentPossibleProducts);

		// Click more coupon button.
		binding.viewMoreCouponListButton.setOnClickListener(OnSingleClickListener.wrap(this::hideViewMoreButton));
	}

	/**
	 * Notifies the listener first, then hides the button and its top separator. The View argument
	 * exists only to fit the click-listener signature.
	 */
	private void hideViewMoreButton(View v) {
		if (listener != null) {
			listener.onCouponListViewMoreClicked();
		}

		// hide "more coupon" button.
		binding.viewMoreCouponListTopSeparator.setVisibility(View.GONE);
		binding.viewMoreCouponListButton.setVisibility(View.GONE);
	}

	private void initInternal(@NonNull Context context) {
		// The editor path inflates without a binding and leaves binding null.
		if (isInEditMode()) {
			LayoutInflater.from(getContext()).inflate(R.layout.view_usable_coupon_list, this, true);
		} else {
			// The adapter is handed to the layout as a binding variable, and the layout's
			// expressions attach it.
			binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_usable_coupon_list, this, true);
			binding.setCouponListAdapter(couponRecyclerAdapter);

			// The view stays hidden until setCouponList receives a list that is not empty.
			setVisibility(GONE);
		}
	}

	public void setCouponList(List<BillingCoupon> couponList) {
		// A list that CollectionUtils reports as empty hides the whole layout. The list is still
		// passed to the binding either way.
		setVisibility(CollectionUtils.isNotEmpty(couponList) ? VISIBLE : GONE);
		binding.setCouponList(couponList);
	}

	/**
	 * Only sets a binding variable; its effect is decided by the layout's expressions.
	 */
	public void setIsCouponExceedConstraintSize(boolean isCouponExceedConstraintSize) {
		binding.setCouponExceedConstraintSize(isCouponExceedConstraintSize);
	}

	public void setListener(@Nullable Listener listener) {
		this.listener = listener;
	}

}
