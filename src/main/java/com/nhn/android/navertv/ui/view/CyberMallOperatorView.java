/*
 * Shows a block of company and policy entries. Each entry either opens a web page, toggles the
 * company details, or starts an email chooser, and each action is reported to AceClientManager
 * under the HOME screen. The data-binding object created in init holds the collapsed flag that the
 * layout reads. onConfigurationChanged throws away the inflated views and runs init again, so the
 * block goes back to collapsed after every configuration change. In the layout editor only the
 * plain layout is inflated and binding stays null.
 */
package com.nhn.android.navertv.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewCyberMallOperatorBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

public class CyberMallOperatorView extends ConstraintLayout {

	/**
	 * Prefix joined with the company email string resource to form the mailto URI for the email
	 * intent.
	 */
	private static final String INTENT_MAIL_TO = "mailto:";

	private ViewCyberMallOperatorBinding binding;

	public CyberMallOperatorView(Context context) {
		super(context);
		init();
	}

	public CyberMallOperatorView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CyberMallOperatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// The editor preview inflates without data binding and registers no listeners, so none of
		// the click handlers, which all read binding, can run there.
		if (isInEditMode()) {
			LayoutInflater.from(getContext()).inflate(R.layout.view_cyber_mall_operator, this, true);
		} else {
			binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_cyber_mall_operator, this, true);
			// Starts collapsed; onCompanyInfoClick flips this flag on each tap.
			binding.setIsCollapsed(true);
			// This toggle is registered directly, while every other entry below is wrapped with
			// OnSingleClickListener.wrap.
			binding.naverCompanyInfoContainer.setOnClickListener(this::onCompanyInfoClick);
			binding.privacyPolicyContainer.setOnClickListener(OnSingleClickListener.wrap(this::onPrivacyPolicyClick));
			binding.businessRegistrationContainer.setOnClickListener(OnSingleClickListener.wrap(this::onBusinessRegistrationClick));
			binding.youthProtectionPolicyContainer.setOnClickListener(OnSingleClickListener.wrap(this::onYouthProtectionPolicyClick));
			binding.customerCenterContainer.setOnClickListener(OnSingleClickListener.wrap(this::onCustomerServiceClick));
			binding.vodAppTermsOfUseContainer.setOnClickListener(OnSingleClickListener.wrap(this::onTermsOfServiceClick));
			binding.seriesCashTermsOfUseContainer.setOnClickListener(OnSingleClickListener.wrap(this::onSeriesCashTermsClick));
			binding.companyInformationDescription.setOnClickListener(OnSingleClickListener.wrap(this::onCompanyEmailClick));
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Old children are removed before init inflates again, so only one copy of the layout is
		// attached; the fresh binding starts collapsed, so an expanded block folds.
		removeAllViews();
		init();
	}

	private void onCompanyInfoClick(View view) {
		// The flag is read back after flipping, so the event names the new state: collapsed (true)
		// becomes false and sends SPREAD, and the next tap sends FOLD.
		binding.setIsCollapsed(!binding.getIsCollapsed());
		AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.COMPANY_INFORMATION,
				binding.getIsCollapsed() ? NewAction.FOLD : NewAction.SPREAD);
	}

	private void onPrivacyPolicyClick(View view) {
		// Links open only when the context is an Activity; otherwise the tap does nothing and no
		// event is sent. Each link handler below follows the same pattern.
		if (getContext() instanceof Activity) {
			BrowserUtils.launchBrowser(getContext(), "https://member.portal.example/mobile/policies/privacy/");
			AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.PRIVACY_POLICY, NewAction.CLICK);
		}
	}

	private void onBusinessRegistrationClick(View view) {
		if (getContext() instanceof Activity) {
			BrowserUtils.launchBrowser(getContext(), "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000");
			AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.BUSINESS_REGISTRATION_INFO, NewAction.CLICK);
		}
	}

	private void onYouthProtectionPolicyClick(View view) {
		if (getContext() instanceof Activity) {
			BrowserUtils.launchBrowser(getContext(), "https://member.portal.example/html/mobile_youthpolicy.html");
			AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.YOUTH_PROTECTION_POLICY, NewAction.CLICK);
		}
	}

	private void onCustomerServiceClick(View view) {
		if (getContext() instanceof Activity) {
			BrowserUtils.launchBrowser(getContext(), "https://m.help.portal.example/support/service/main.help?serviceNo=5625");
			AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.CUSTOMER_SERVICE, NewAction.CLICK);
		}
	}

	private void onTermsOfServiceClick(View view) {
		if (getContext() instanceof Activity) {
			BrowserUtils.launchBrowser(getContext(), "https://member.portal.example/mobile/policies/terms/");
			AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.TERMS_OF_SERVICE, NewAction.CLICK);
		}
	}

	private void onSeriesCashTermsClick(View view) {
		if (getContext() instanceof Activity) {
			BrowserUtils.launchBrowser(getContext(), "https://m.store.portal.example/agree/passJoinAgree.nhn");
			AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.PRIVATE_GIFT_CARD_TERMS_OF_SERVICE, NewAction.CLICK);
		}
	}

	private void onCompanyEmailClick(View view) {
		// ACTION_SENDTO with a mailto URI targets apps that handle that scheme, and the chooser
		// lets the user pick one; unlike the link handlers there is no Activity check here.
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse(INTENT_MAIL_TO + ResourceUtils.getString(R.string.naver_company_email)));
		getContext().startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.send_email)));
		// The event is sent after startActivity returns, so a failure in startActivity skips it.
		AceClientManager.INSTANCE.sendNClick(NewScreen.HOME, NewCategory.COMPANY_INFORMATION_DESCRIPTION, NewAction.CLICK);
	}

}
