/*
 * Declares the typed binding for the fragment_customer_inquiry layout. It exposes fourteen views,
 * among them two BackKeyEditText inputs, an attach-file button with its attached-file list, the
 * personal-information texts and the register view. There are no bindable variables, so callers
 * work with the views directly. The static inflate and bind overloads default the binding
 * component through DataBindingUtil, then defer to ViewDataBinding with
 * R.layout.fragment_customer_inquiry.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.BackKeyEditText;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentCustomerInquiryBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachFileButton;

  @NonNull
  public final RecyclerView attachedFileList;

  @NonNull
  public final TextView confirmCollectingPersonalInfo;

  /**
   * Both inquiry inputs are typed as BackKeyEditText, so code using this binding gets that
   * subclass without casting.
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

  @NonNull
  public final AppCompatTextView deviceSettingDetail;

  @NonNull
  public final TextView deviceSettingGuide;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView registerInquiry;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  /**
   * Parameters follow alphabetical field order, not layout order. A subclass must pass each view
   * in its exact position: several share the TextView type, so a swapped pair would still compile.
   */
  protected FragmentCustomerInquiryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attachFileButton, RecyclerView attachedFileList,
      TextView confirmCollectingPersonalInfo, BackKeyEditText customerInquiryContent,
      TextView customerInquiryGuide, TextView customerInquiryGuideDescription,
      BackKeyEditText customerInquiryTitle, TextView descriptionForCollectingPersonalInfo,
      AppCompatTextView deviceSettingDetail, TextView deviceSettingGuide,
      NestedScrollView nestedScrollView, AppCompatTextView registerInquiry, View titleBottomLine,
      TitleWithBackView titleWithBackView) {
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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached from any parent, and the caller attaches the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_inquiry, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentCustomerInquiryBinding>inflateInternal(inflater, R.layout.fragment_customer_inquiry, root, attachToRoot, _bindingComponent);
  }

  public static FragmentCustomerInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerInquiryBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Expects the root view of fragment_customer_inquiry and casts the result to this type.
    return (FragmentCustomerInquiryBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_customer_inquiry);
  }
}
