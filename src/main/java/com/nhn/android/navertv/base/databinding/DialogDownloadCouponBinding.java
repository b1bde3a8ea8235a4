/*
 * Declares the typed views and the single bindable variable of the dialog_download_coupon layout.
 * That layout is a coupon dialog split into top, center and bottom ConstraintLayouts holding a
 * discount title, value, description, discount-type indicators and the close and weeksDismiss
 * texts. The sixteen view fields are fixed at construction. The DownloadCouponUiModel field is
 * what the subclass reads when it rebinds, and the abstract setDownloadCouponUiModel is the way to
 * replace it so the views refresh. Instances come from inflate, which inflates the layout, or
 * bind, which wraps a view already inflated from it.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel;

public abstract class DialogDownloadCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final ImageView centerDottedLine;

  @NonNull
  public final View centerLeftEdge;

  @NonNull
  public final View centerRightEdge;

  @NonNull
  public final TextView close;

  /**
   * The subclass shows this only when the model's isValidEndDate is true.
   */
  @NonNull
  public final TextView discountDescription;

  /**
   * Hidden by the subclass when the title is blank.
   */
  @NonNull
  public final TextView discountTitle;

  /**
   * A plain View, not a TextView. Its visibility follows the PRICE discount type.
   */
  @NonNull
  public final View discountTypeCash;

  /**
   * Visible only when the model's isShownPossibleDiscountType is true.
   */
  @NonNull
  public final ConstraintLayout discountTypeContainer;

  /**
   * Visible only for RATE coupons.
   */
  @NonNull
  public final TextView discountTypePercent;

  /**
   * Its text size depends on the discount type, and it is hidden when the value text is blank.
   */
  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView receiveDownloadCoupon;

  /**
   * The layout root; the subclass takes it from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Its top padding switches between a price dimension and a rate dimension.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView weeksDismiss;

  /**
   * Null until a model is set; while null, a rebind uses default values for every view.
   */
  @Bindable
  protected DownloadCouponUiModel mDownloadCouponUiModel;

  protected DialogDownloadCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, ConstraintLayout centerContainer,
      ImageView centerDottedLine, View centerLeftEdge, View centerRightEdge, TextView close,
      TextView discountDescription, TextView discountTitle, View discountTypeCash,
      ConstraintLayout discountTypeContainer, TextView discountTypePercent, TextView discountValue,
      TextView receiveDownloadCoupon, ConstraintLayout rootContainer,
      ConstraintLayout topContainer, TextView weeksDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.centerContainer = centerContainer;
    this.centerDottedLine = centerDottedLine;
    this.centerLeftEdge = centerLeftEdge;
    this.centerRightEdge = centerRightEdge;
    this.close = close;
    this.discountDescription = discountDescription;
    this.discountTitle = discountTitle;
    this.discountTypeCash = discountTypeCash;
    this.discountTypeContainer = discountTypeContainer;
    this.discountTypePercent = discountTypePercent;
    this.discountValue = discountValue;
    this.receiveDownloadCoupon = receiveDownloadCoupon;
    this.rootContainer = rootContainer;
    this.topContainer = topContainer;
    this.weeksDismiss = weeksDismiss;
  }

  @NonNull
  public static DialogDownloadCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_download_coupon, null, false, component);
  }

  @NonNull
  public static DialogDownloadCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_download_coupon, root, attachToRoot, component);
  }

  /**
   * The view must come from dialog_download_coupon for the cast to hold.
   */
  public static DialogDownloadCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDownloadCouponBinding)bind(component, view, R.layout.dialog_download_coupon);
  }

  /**
   * Implementations store the model and schedule a rebind; the views change on that rebind, not
   * during this call.
   */
  public abstract void setDownloadCouponUiModel(@Nullable DownloadCouponUiModel downloadCouponUiModel);

  /**
   * Returns the last model passed to the setter, or null.
   */
  @Nullable
  public DownloadCouponUiModel getDownloadCouponUiModel() {
    return mDownloadCouponUiModel;
  }
}
