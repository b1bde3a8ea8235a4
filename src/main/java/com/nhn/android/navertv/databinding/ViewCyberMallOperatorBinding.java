/*
 * Declares the typed holder for the view_cyber_mall_operator layout and exposes twenty-two views.
 * The views fall into groups: business registration, privacy policy, youth protection policy and
 * company info rows, several text entries, two separators, and a container around them. It also
 * declares one bindable boolean, isCollapsed, whose setter is left to a concrete subclass while
 * the getter reads the protected field here. The static inflate methods inflate the layout, and
 * bind wraps an existing view from it. Overloads without a component supply DataBindingUtil's
 * default one and delegate to inflateInternal or the base bind with this layout's id.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewCyberMallOperatorBinding extends ViewDataBinding {
    
    /**
     * The business registration, privacy policy and youth protection policy rows each pair a
     * ConstraintLayout container with a plain View icon and a TextView title.
     */
    @NonNull
    public final ConstraintLayout businessRegistrationContainer;
    
    @NonNull
    public final View businessRegistrationIcon;
    
    @NonNull
    public final TextView businessRegistrationTitle;
    
    @NonNull
    public final TextView companyInformationDescription;
    
    /**
     * Typed as TextView despite its name, so it holds text directly rather than child views, as do
     * the two terms-of-use fields below.
     */
    @NonNull
    public final TextView customerCenterContainer;
    
    @NonNull
    public final ConstraintLayout etcInfoContainer;
    
    @NonNull
    public final View firstSeparator;
    
    /**
     * Alongside its container, icon and title, the company info entry has a description container
     * bounded by a top line and a bottom line.
     */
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
    public final TextView seriesCashTermsOfUseContainer;
    
    @NonNull
    public final TextView vodAppTermsOfUseContainer;
    
    @NonNull
    public final ConstraintLayout youthProtectionPolicyContainer;
    
    @NonNull
    public final View youthProtectionPolicyIcon;
    
    @NonNull
    public final TextView youthProtectionPolicyTitle;
    
    @Bindable
    protected boolean mIsCollapsed;
    
    /**
     * Parameters arrive in alphabetical order and are stored unchanged, so a subclass must pass
     * views in exactly this order. A mismatched view of the same declared type would land in the
     * wrong field without any error.
     */
    protected ViewCyberMallOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout businessRegistrationContainer, View businessRegistrationIcon,
        TextView businessRegistrationTitle, TextView companyInformationDescription,
        TextView customerCenterContainer, ConstraintLayout etcInfoContainer, View firstSeparator,
        ConstraintLayout naverCompanyInfoContainer, View naverCompanyInfoDescBottomLine,
        ConstraintLayout naverCompanyInfoDescContainer, View naverCompanyInfoDescTopLine,
        View naverCompanyInfoIcon, TextView naverCompanyInfoTitle,
        ConstraintLayout privacyPolicyContainer, View privacyPolicyIcon,
        TextView privacyPolicyTitle, View secondSeparator, TextView seriesCashTermsOfUseContainer,
        TextView vodAppTermsOfUseContainer, ConstraintLayout youthProtectionPolicyContainer,
        View youthProtectionPolicyIcon, TextView youthProtectionPolicyTitle) {
      super(_bindingComponent, _root, _localFieldCount);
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
      this.seriesCashTermsOfUseContainer = seriesCashTermsOfUseContainer;
      this.vodAppTermsOfUseContainer = vodAppTermsOfUseContainer;
      this.youthProtectionPolicyContainer = youthProtectionPolicyContainer;
      this.youthProtectionPolicyIcon = youthProtectionPolicyIcon;
      this.youthProtectionPolicyTitle = youthProtectionPolicyTitle;
    }
  
    @NonNull
    public static ViewCyberMallOperatorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default component, keeps root and attachToRoot, and ends in inflateInternal
      // with this layout's id.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCyberMallOperatorBinding inflate(@NonNull LayoutInflater inflater) {
      // Forwards to the component overload, which inflates with a null parent and does not attach.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCyberMallOperatorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null parent means the root's XML layout params are not applied against any container.
      return (ViewCyberMallOperatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_cyber_mall_operator, null, false, component);
    }
  
    @NonNull
    @Deprecated
    public static ViewCyberMallOperatorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast is valid because this layout id makes inflateInternal create this binding's
      // subclass.
      return (ViewCyberMallOperatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_cyber_mall_operator, root, attachToRoot, component);
    }
  
    public static ViewCyberMallOperatorBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCyberMallOperatorBinding bind(@NonNull View view, @Nullable Object component) {
      // Resolves the concrete subclass from the layout id and casts the result to this type.
      return (ViewCyberMallOperatorBinding)bind(component, view, R.layout.view_cyber_mall_operator);
    }
  
    /**
     * Left abstract so the concrete binding decides how the value is stored and how the views are
     * refreshed.
     */
    public abstract void setIsCollapsed(boolean isCollapsed);
  
    /**
     * Returns the stored flag, which is false before any setter has run.
     */
    public boolean getIsCollapsed() {
      return mIsCollapsed;
    }
}
