/*
 * Abstract binding for fragment_customer_inquiry, exposing fourteen views of the inquiry form as
 * final fields: the title bar and divider, the scroll container, guide texts, two BackKeyEditText
 * inputs, the attach-file button and list, the personal-info texts and the register button.
 * Instances come only from the static inflate or bind methods, which delegate to ViewDataBinding
 * and return the concrete subclass for this layout id. The subclass supplies every field through
 * the protected constructor, so each field is set once and refers to the view created at
 * inflation.
 */
package com.nhn.android.navertv.feature.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.ui.view.BackKeyEditText;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.feature.cs.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentCustomerInquiryBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachFileButton;

  /**
   * This is the only view in the layout whose subclass applies a binding expression; the other
   * fields are plain references.
   */
  @NonNull
  public final RecyclerView attachedFileList;

  @NonNull
  public final TextView confirmCollectingPersonalInfo;

  /**
   * customerInquiryContent and customerInquiryTitle share the BackKeyEditText type. If the two
   * were swapped in the subclass' constructor call, the code would still compile, so check them by
   * id.
   */
  @NonNull
  public final BackKeyEditText customerInquiryContent;

  @NonNull
  public final TextView customerInquiryGuide;

  @NonNull
  public final TextView customerInquiryGuideDescription;

  @NonNull
  public final BackKeyEditText customerInquiryTitle;

  @NonNull
  public final TextView descriptionForCollectingPersonalInfo;

  /**
   * deviceSettingDetail and registerInquiry are typed as AppCompatTextView, while the other text
   * views are declared as plain TextView.
   */
  @NonNull
  public final AppCompatTextView deviceSettingDetail;

  @NonNull
  public final TextView deviceSettingGuide;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView registerInquiry;

  /**
   * Declared as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  /**
   * Parameters follow alphabetical field order, not the index each view has in the subclass'
   * bindings array. The subclass must pass its arguments in exactly this order.
   */
  protected FragmentCustomerInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attachFileButton, RecyclerView attachedFileList, TextView confirmCollectingPersonalInfo,
      BackKeyEditText customerInquiryContent, TextView customerInquiryGuide,
      TextView customerInquiryGuideDescription, BackKeyEditText customerInquiryTitle,
      TextView descriptionForCollectingPersonalInfo, AppCompatTextView deviceSettingDetail,
      TextView deviceSettingGuide, NestedScrollView nestedScrollView, AppCompatTextView registerInquiry,
      View titleBottomLine, TitleWithBackView titleWithBackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachFileButton = attachFileButton;
    this.attachedFileList = attachedFileList;
    this.confirmCollectingPersonalInfo = confirmCollectingPersonalInfo;
    this.customerInquiryContent = customerInquiryContent;
    this.customerInquiryGuide = customerInquiryGuide;
    this.customerInquiryGuideDescription = customerInquiryGuideDescription;
    this.customerInquiryTitle = customerInquiryTitle;
    this.descriptionForCollectingPersonalInfo = descriptionForCollectingPersonalInfo;
    this.deviceSettingDetail = deviceSettingDetail;
    this.deviceSettingGuide = deviceSettingGuide;
    this.nestedScrollView = nestedScrollView;
    this.registerInquiry = registerInquiry;
    this.titleBottomLine = titleBottomLine;
    this.titleWithBackView = titleWithBackView;
  }

  @NonNull
  public static FragmentCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set
    // through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. When attachToRoot is true, it is also the parent the
    // inflated view is added to.
    return ViewDataBinding.<FragmentCustomerInquiryBinding>inflateInternal(inflater, R.layout.fragment_customer_inquiry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerInquiryBinding>inflateInternal(inflater, R.layout.fragment_customer_inquiry, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_customer_inquiry instead of inflating a new one.
   */
  public static FragmentCustomerInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding for the layout id passed here.
    return (FragmentCustomerInquiryBinding)bind(component, view, R.layout.fragment_customer_inquiry);
  }
}
