/*
 * Abstract binding for fragment_request_contents, exposing its thirteen views as final fields: the
 * title bar and divider, the scroll container, guide messages, two titled BackKeyEditText inputs,
 * the personal-info texts and the register button. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a view already
 * inflated from it; both return the concrete subclass. Each field is set once through the
 * protected constructor, and none takes part in a binding expression.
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

import com.nhn.android.navertv.base.ui.view.BackKeyEditText;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.feature.cs.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentRequestContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmCollectingPersonalInfo;

  /**
   * customerInquiryContent and customerInquiryMessage are both BackKeyEditText, and each is paired
   * with an AppCompatTextView title field. If the two were swapped in the subclass' constructor
   * call, the code would still compile.
   */
  @NonNull
  public final BackKeyEditText customerInquiryContent;

  @NonNull
  public final AppCompatTextView customerInquiryContentTitle;

  @NonNull
  public final TextView customerInquiryGuideDescription;

  @NonNull
  public final BackKeyEditText customerInquiryMessage;

  @NonNull
  public final AppCompatTextView customerInquiryMessageTitle;

  @NonNull
  public final TextView descriptionForCollectingPersonalInfo;

  @NonNull
  public final TextView guideMessage;

  @NonNull
  public final TextView guideSubMessage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView registerInquiry;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  /**
   * Parameters follow alphabetical field order, and the subclass picks each one by the index its
   * id holds. Adding a view therefore means changing both this signature and that call.
   */
  protected FragmentRequestContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmCollectingPersonalInfo, BackKeyEditText customerInquiryContent,
      AppCompatTextView customerInquiryContentTitle, TextView customerInquiryGuideDescription,
      BackKeyEditText customerInquiryMessage, AppCompatTextView customerInquiryMessageTitle,
      TextView descriptionForCollectingPersonalInfo, TextView guideMessage, TextView guideSubMessage,
      NestedScrollView nestedScrollView, AppCompatTextView registerInquiry, View titleBottomLine,
      TitleWithBackView titleWithBackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCollectingPersonalInfo = confirmCollectingPersonalInfo;
    this.customerInquiryContent = customerInquiryContent;
    this.customerInquiryContentTitle = customerInquiryContentTitle;
    this.customerInquiryGuideDescription = customerInquiryGuideDescription;
    this.customerInquiryMessage = customerInquiryMessage;
    this.customerInquiryMessageTitle = customerInquiryMessageTitle;
    this.descriptionForCollectingPersonalInfo = descriptionForCollectingPersonalInfo;
    this.guideMessage = guideMessage;
    this.guideSubMessage = guideSubMessage;
    this.nestedScrollView = nestedScrollView;
    this.registerInquiry = registerInquiry;
    this.titleBottomLine = titleBottomLine;
    this.titleWithBackView = titleWithBackView;
  }

  @NonNull
  public static FragmentRequestContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRequestContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentRequestContentsBinding>inflateInternal(inflater, R.layout.fragment_request_contents, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRequestContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params until a
    // caller adds the view somewhere.
    return ViewDataBinding.<FragmentRequestContentsBinding>inflateInternal(inflater, R.layout.fragment_request_contents, null, false, component);
  }

  public static FragmentRequestContentsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_request_contents; the layout id is fixed in the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding for the given id.
    return (FragmentRequestContentsBinding)bind(component, view, R.layout.fragment_request_contents);
  }
}
