/*
 * Looks up twenty-two required views of the view_cyber_mall_operator layout by id and keeps them,
 * with the root, in final fields for direct use. inflate adds the layout's contents to a
 * caller-supplied parent and then binds against that parent, so the parent becomes the binding's
 * root. bind walks the ids in a fixed order and stops at the first one it cannot find, reporting
 * it as a NullPointerException that names the resource. A view found with the wrong class fails
 * its cast instead. Nothing is cached, so each bind call repeats all lookups.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCyberMallOperatorBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent group, not the layout's own top
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout businessRegistrationContainer;

  /**
   * Held only as View, so callers needing a specific view class must cast it themselves.
   */
  @NonNull
  public final View businessRegistrationIcon;

  @NonNull
  public final TextView businessRegistrationTitle;

  @NonNull
  public final TextView companyInformationDescription;

  /**
   * Typed as TextView although its id names a container, as are seriesOnTermsOfServiceContainer
   * and vodAppTermsOfUseContainer, so text methods are available on it directly.
   */
  @NonNull
  public final TextView customerCenterContainer;

  @NonNull
  public final ConstraintLayout etcInfoContainer;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final ConstraintLayout naverCompanyInfoContainer;

  @NonNull
  public final View naverCompanyInfoDescBottomLine;

  @NonNull
  public final ConstraintLayout naverCompanyInfoDescContainer;

  @NonNull
  public final View naverCompanyInfoDescTopLine;

  @NonNull
  public final View naverCompanyInfoIcon;

  @NonNull
  public final TextView naverCompanyInfoTitle;

  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final View privacyPolicyIcon;

  @NonNull
  public final TextView privacyPolicyTitle;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final TextView seriesOnTermsOfServiceContainer;

  @NonNull
  public final TextView vodAppTermsOfUseContainer;

  @NonNull
  public final ConstraintLayout youthProtectionPolicyContainer;

  @NonNull
  public final View youthProtectionPolicyIcon;

  @NonNull
  public final TextView youthProtectionPolicyTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewCyberMallOperatorBinding(@NonNull View rootView,
      @NonNull ConstraintLayout businessRegistrationContainer,
      @NonNull View businessRegistrationIcon, @NonNull TextView businessRegistrationTitle,
      @NonNull TextView companyInformationDescription, @NonNull TextView customerCenterContainer,
      @NonNull ConstraintLayout etcInfoContainer, @NonNull View firstSeparator,
      @NonNull ConstraintLayout naverCompanyInfoContainer,
      @NonNull View naverCompanyInfoDescBottomLine,
      @NonNull ConstraintLayout naverCompanyInfoDescContainer,
      @NonNull View naverCompanyInfoDescTopLine, @NonNull View naverCompanyInfoIcon,
      @NonNull TextView naverCompanyInfoTitle,
      @NonNull ConstraintLayout privacyPolicyContainer, @NonNull View privacyPolicyIcon,
      @NonNull TextView privacyPolicyTitle, @NonNull View secondSeparator,
      @NonNull TextView seriesOnTermsOfServiceContainer,
      @NonNull TextView vodAppTermsOfUseContainer,
      @NonNull ConstraintLayout youthProtectionPolicyContainer,
      @NonNull View youthProtectionPolicyIcon, @NonNull TextView youthProtectionPolicyTitle) {
    this.rootView = rootView;
    this.businessRegistrationContainer = businessRegistrationContainer;
    this.businessRegistrationIcon = businessRegistrationIcon;
    this.businessRegistrationTitle = businessRegistrationTitle;
    this.companyInformationDescription = companyInformationDescription;
    this.customerCenterContainer = customerCenterContainer;
    this.etcInfoContainer = etcInfoContainer;
    this.firstSeparator = firstSeparator;
    this.naverCompanyInfoContainer = naverCompanyInfoContainer;
    this.naverCompanyInfoDescBottomLine = naverCompanyInfoDescBottomLine;
    this.naverCompanyInfoDescContainer = naverCompanyInfoDescContainer;
    this.naverCompanyInfoDescTopLine = naverCompanyInfoDescTopLine;
    this.naverCompanyInfoIcon = naverCompanyInfoIcon;
    this.naverCompanyInfoTitle = naverCompanyInfoTitle;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.secondSeparator = secondSeparator;
    this.seriesOnTermsOfServiceContainer = seriesOnTermsOfServiceContainer;
    this.vodAppTermsOfUseContainer = vodAppTermsOfUseContainer;
    this.youthProtectionPolicyContainer = youthProtectionPolicyContainer;
    this.youthProtectionPolicyIcon = youthProtectionPolicyIcon;
    this.youthProtectionPolicyTitle = youthProtectionPolicyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this returns the caller's parent, not a fresh view.
    return rootView;
  }

  @NonNull
  public static ViewCyberMallOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a NullPointerException naming "parent"
    // before inflation, since the layout is always attached to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent and
    // returns parent itself, so its result is not needed here.
    inflater.inflate(R.layout.view_cyber_mall_operator, parent);
    // Binding against parent works because the newly added views are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewCyberMallOperatorBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so the error can name the missing view
    int id;
    // Each break leaves this labelled block and falls through to the throw below; only a run in
    // which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.business_registration_container;
      // ViewBindings.findChildViewById searches rootView's child views rather than rootView
      // itself, and a match of another class makes this cast throw ClassCastException rather than
      // reach the null check.
      ConstraintLayout businessRegistrationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (businessRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.business_registration_icon;
      // Plain View lookups need no cast, so a view of any class with this id is accepted.
      View businessRegistrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (businessRegistrationIcon == null) {
        break missingId;
      }

      id = R.id.business_registration_title;
      TextView businessRegistrationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (businessRegistrationTitle == null) {
        break missingId;
      }

      id = R.id.company_information_description;
      TextView companyInformationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyInformationDescription == null) {
        break missingId;
      }

      id = R.id.customer_center_container;
      TextView customerCenterContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerCenterContainer == null) {
        break missingId;
      }

      id = R.id.etc_info_container;
      ConstraintLayout etcInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (etcInfoContainer == null) {
        break missingId;
      }

      // Example: if the layout lacked first_separator, the six lookups before it would succeed, id
      // would stay at R.id.first_separator after the break, and the message would name that entry.
      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.naver_company_info_container;
      ConstraintLayout naverCompanyInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (naverCompanyInfoContainer == null) {
        break missingId;
      }

      id = R.id.naver_company_info_desc_bottom_line;
      View naverCompanyInfoDescBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (naverCompanyInfoDescBottomLine == null) {
        break missingId;
      }

      id = R.id.naver_company_info_desc_container;
      ConstraintLayout naverCompanyInfoDescContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (naverCompanyInfoDescContainer == null) {
        break missingId;
      }

      id = R.id.naver_company_info_desc_top_line;
      View naverCompanyInfoDescTopLine = ViewBindings.findChildViewById(rootView, id);
      if (naverCompanyInfoDescTopLine == null) {
        break missingId;
      }

      id = R.id.naver_company_info_icon;
      View naverCompanyInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (naverCompanyInfoIcon == null) {
        break missingId;
      }

      id = R.id.naver_company_info_title;
      TextView naverCompanyInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (naverCompanyInfoTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy_container;
      ConstraintLayout privacyPolicyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_icon;
      View privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_title;
      TextView privacyPolicyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.series_on_terms_of_service_container;
      TextView seriesOnTermsOfServiceContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seriesOnTermsOfServiceContainer == null) {
        break missingId;
      }

      id = R.id.vod_app_terms_of_use_container;
      TextView vodAppTermsOfUseContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vodAppTermsOfUseContainer == null) {
        break missingId;
      }

      id = R.id.youth_protection_policy_container;
      ConstraintLayout youthProtectionPolicyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (youthProtectionPolicyContainer == null) {
        break missingId;
      }

      id = R.id.youth_protection_policy_icon;
      View youthProtectionPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (youthProtectionPolicyIcon == null) {
        break missingId;
      }

      id = R.id.youth_protection_policy_title;
      TextView youthProtectionPolicyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youthProtectionPolicyTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. Argument order must match the
      // constructor's parameter list, because several neighbours share the type View or TextView
      // and a swap would still compile.
      return new ViewCyberMallOperatorBinding(rootView, businessRegistrationContainer,
          businessRegistrationIcon, businessRegistrationTitle, companyInformationDescription,
          customerCenterContainer, etcInfoContainer, firstSeparator, naverCompanyInfoContainer,
          naverCompanyInfoDescBottomLine, naverCompanyInfoDescContainer,
          naverCompanyInfoDescTopLine, naverCompanyInfoIcon, naverCompanyInfoTitle,
          privacyPolicyContainer, privacyPolicyIcon, privacyPolicyTitle, secondSeparator,
          seriesOnTermsOfServiceContainer, vodAppTermsOfUseContainer,
          youthProtectionPolicyContainer, youthProtectionPolicyIcon, youthProtectionPolicyTitle);
    }
    // getResourceName turns the id into its full package:type/entry name, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookup stops there and later ids are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
