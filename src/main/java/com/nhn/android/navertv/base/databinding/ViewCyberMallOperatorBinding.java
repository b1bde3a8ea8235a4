package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import d.l0_2;

import o1.b_2;
import o1.c_2;

/**
 * View binding for R.layout.view_cyber_mall_operator. All fields are final and set once by the
 * private constructor, and bind has null-checked each one first.
 */
public final class ViewCyberMallOperatorBinding implements b_2 {
  @l0_2
  private final View rootView;

  @l0_2
  public final ConstraintLayout businessRegistrationContainer;

  @l0_2
  public final View businessRegistrationIcon;

  @l0_2
  public final TextView businessRegistrationTitle;

  @l0_2
  public final TextView companyInformationDescription;

  @l0_2
  public final TextView customerCenterContainer;

  @l0_2
  public final ConstraintLayout etcInfoContainer;

  @l0_2
  public final View firstSeparator;

  @l0_2
  public final ConstraintLayout naverCompanyInfoContainer;

  @l0_2
  public final View naverCompanyInfoDescBottomLine;

  @l0_2
  public final ConstraintLayout naverCompanyInfoDescContainer;

  @l0_2
  public final View naverCompanyInfoDescTopLine;

  @l0_2
  public final View naverCompanyInfoIcon;

  @l0_2
  public final TextView naverCompanyInfoTitle;

  @l0_2
  public final ConstraintLayout privacyPolicyContainer;

  @l0_2
  public final View privacyPolicyIcon;

  @l0_2
  public final TextView privacyPolicyTitle;

  @l0_2
  public final View secondSeparator;

  @l0_2
  public final TextView seriesOnTermsOfServiceContainer;

  @l0_2
  public final TextView vodAppTermsOfUseContainer;

  @l0_2
  public final ConstraintLayout youthProtectionPolicyContainer;

  @l0_2
  public final View youthProtectionPolicyIcon;

  @l0_2
  public final TextView youthProtectionPolicyTitle;

  /**
   * Only bind calls this, after all 22 lookups have returned non-null.
   */
  private ViewCyberMallOperatorBinding(@l0_2 View rootView,
      @l0_2 ConstraintLayout businessRegistrationContainer,
      @l0_2 View businessRegistrationIcon, @l0_2 TextView businessRegistrationTitle,
      @l0_2 TextView companyInformationDescription, @l0_2 TextView customerCenterContainer,
      @l0_2 ConstraintLayout etcInfoContainer, @l0_2 View firstSeparator,
      @l0_2 ConstraintLayout naverCompanyInfoContainer,
      @l0_2 View naverCompanyInfoDescBottomLine,
      @l0_2 ConstraintLayout naverCompanyInfoDescContainer,
      @l0_2 View naverCompanyInfoDescTopLine, @l0_2 View naverCompanyInfoIcon,
      @l0_2 TextView naverCompanyInfoTitle,
      @l0_2 ConstraintLayout privacyPolicyContainer, @l0_2 View privacyPolicyIcon,
      @l0_2 TextView privacyPolicyTitle, @l0_2 View secondSeparator,
      @l0_2 TextView seriesOnTermsOfServiceContainer,
      @l0_2 TextView vodAppTermsOfUseContainer,
      @l0_2 ConstraintLayout youthProtectionPolicyContainer,
      @l0_2 View youthProtectionPolicyIcon, @l0_2 TextView youthProtectionPolicyTitle) {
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
  @l0_2
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required; null fails at once with a NullPointerException naming "parent".
   */
  @l0_2
  public static ViewCyberMallOperatorBinding inflate(@l0_2 LayoutInflater inflater,
      @l0_2 ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated views are attached to it.
    inflater.inflate(R.layout.view_cyber_mall_operator, parent);
    // The lookups run against parent, so getRoot() returns parent rather than a newly inflated
    // view.
    return bind(parent);
  }

  @l0_2
  public static ViewCyberMallOperatorBinding bind(@l0_2 View rootView) {
    // id holds the view id that was looked up last, so the error can name the missing view
    int id;
    // Any missing view breaks out of this block to the error below, and the block otherwise ends
    // only by returning. If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.business_registration_container;
      // A view found with this id but of another type fails the cast with ClassCastException, not
      // with the missing-view error.
      ConstraintLayout businessRegistrationContainer = (ConstraintLayout) c_2.a(rootView, id);
      if (businessRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.business_registration_icon;
      // Fields typed as plain View need no cast, so any view type is accepted for this id.
      View businessRegistrationIcon = c_2.a(rootView, id);
      if (businessRegistrationIcon == null) {
        break missingId;
      }

      id = R.id.business_registration_title;
      TextView businessRegistrationTitle = (TextView) c_2.a(rootView, id);
      if (businessRegistrationTitle == null) {
        break missingId;
      }

      id = R.id.company_information_description;
      TextView companyInformationDescription = (TextView) c_2.a(rootView, id);
      if (companyInformationDescription == null) {
        break missingId;
      }

      id = R.id.customer_center_container;
      TextView customerCenterContainer = (TextView) c_2.a(rootView, id);
      if (customerCenterContainer == null) {
        break missingId;
      }

      id = R.id.etc_info_container;
      ConstraintLayout etcInfoContainer = (ConstraintLayout) c_2.a(rootView, id);
      if (etcInfoContainer == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = c_2.a(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.naver_company_info_container;
      ConstraintLayout naverCompanyInfoContainer = (ConstraintLayout) c_2.a(rootView, id);
      if (naverCompanyInfoContainer == null) {
        break missingId;
      }

      id = R.id.naver_company_info_desc_bottom_line;
      View naverCompanyInfoDescBottomLine = c_2.a(rootView, id);
      if (naverCompanyInfoDescBottomLine == null) {
        break missingId;
      }

      id = R.id.naver_company_info_desc_container;
      ConstraintLayout naverCompanyInfoDescContainer = (ConstraintLayout) c_2.a(rootView, id);
      if (naverCompanyInfoDescContainer == null) {
        break missingId;
      }

      id = R.id.naver_company_info_desc_top_line;
      View naverCompanyInfoDescTopLine = c_2.a(rootView, id);
      if (naverCompanyInfoDescTopLine == null) {
        break missingId;
      }

      id = R.id.naver_company_info_icon;
      View naverCompanyInfoIcon = c_2.a(rootView, id);
      if (naverCompanyInfoIcon == null) {
        break missingId;
      }

      id = R.id.naver_company_info_title;
      TextView naverCompanyInfoTitle = (TextView) c_2.a(rootView, id);
      if (naverCompanyInfoTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy_container;
      ConstraintLayout privacyPolicyContainer = (ConstraintLayout) c_2.a(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_icon;
      View privacyPolicyIcon = c_2.a(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_title;
      TextView privacyPolicyTitle = (TextView) c_2.a(rootView, id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = c_2.a(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.series_on_terms_of_service_container;
      TextView seriesOnTermsOfServiceContainer = (TextView) c_2.a(rootView, id);
      if (seriesOnTermsOfServiceContainer == null) {
        break missingId;
      }

      id = R.id.vod_app_terms_of_use_container;
      TextView vodAppTermsOfUseContainer = (TextView) c_2.a(rootView, id);
      if (vodAppTermsOfUseContainer == null) {
        break missingId;
      }

      id = R.id.youth_protection_policy_container;
      ConstraintLayout youthProtectionPolicyContainer = (ConstraintLayout) c_2.a(rootView, id);
      if (youthProtectionPolicyContainer == null) {
        break missingId;
      }

      id = R.id.youth_protection_policy_icon;
      View youthProtectionPolicyIcon = c_2.a(rootView, id);
      if (youthProtectionPolicyIcon == null) {
        break missingId;
      }

      id = R.id.youth_protection_policy_title;
      TextView youthProtectionPolicyTitle = (TextView) c_2.a(rootView, id);
      if (youthProtectionPolicyTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ViewCyberMallOperatorBinding(rootView, businessRegistrationContainer,
          businessRegistrationIcon, businessRegistrationTitle, companyInformationDescription,
          customerCenterContainer, etcInfoContainer, firstSeparator, naverCompanyInfoContainer,
          naverCompanyInfoDescBottomLine, naverCompanyInfoDescContainer,
          naverCompanyInfoDescTopLine, naverCompanyInfoIcon, naverCompanyInfoTitle,
          privacyPolicyContainer, privacyPolicyIcon, privacyPolicyTitle, secondSeparator,
          seriesOnTermsOfServiceContainer, vodAppTermsOfUseContainer,
          youthProtectionPolicyContainer, youthProtectionPolicyIcon, youthProtectionPolicyTitle);
    }
    // getResourceName returns the "package:type/entry" form, so the message reads like "Missing
    // required view with ID: <package>:id/first_separator". Here id is always one of this layout's
    // own ids.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers handle a missing view the same way they handle
    // a null parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
