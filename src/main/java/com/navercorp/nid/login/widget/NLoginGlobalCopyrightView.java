package com.navercorp.nid.login.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginGlobalUIManager;

public class NLoginGlobalCopyrightView extends LinearLayout implements View.OnClickListener
{
	private Context context = null;

	private TextView termsTextView = null;
	private TextView policyTextView = null;
	private LinearLayout linksContainer = null;

	public NLoginGlobalCopyrightView(Context context)
	{
		super(context);

		initView(context);
	}

	public NLoginGlobalCopyrightView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initView(context);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		this.setClickable(true);
	}

	private void initView(Context context)
	{
		this.context = context;

		View rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LoginResourceIds.LayoutIds.global_copyright_view, this, false);
		this.addView(rootView);

		termsTextView = (TextView)findViewById(LoginResourceIds.IdRes.copyright_terms);
		termsTextView.setClickable(true);
		termsTextView.setOnClickListener(this);

		policyTextView = (TextView)findViewById(LoginResourceIds.IdRes.copyright_policy);
		policyTextView.setClickable(true);
		policyTextView.setOnClickListener(this);

		linksContainer = (LinearLayout)findViewById(LoginResourceIds.IdRes.copyright_links);

		setLinksVisible(false);
	}
	
	public void setLinksVisible(boolean visible)
	{
		// Hidden links use GONE so they take no space in the footer.
		int visibility = (visible == true) ? View.VISIBLE : View.GONE;
		
		policyTextView.setVisibility(visibility);
		linksContainer.setVisibility(visibility);
	}

	@Override
	public void onClick(View view)
	{
		Resources res = getResources();
		
		String urlString = "";
		
		// The terms URL takes only the device locale, while the policy URL also takes the device
		// identifier from DeviceUtil; both come from format strings. Clicks from any other view
		// return early and open nothing.
		if (termsTextView == view)
			urlString = String.format(res.getString(LoginResourceIds.Messages.copyright_terms_url), DeviceUtil.getLocale(this.context));
		else if (policyTextView == view)
			urlString = String.format(res.getString(LoginResourceIds.Messages.copyright_policy_url), DeviceUtil.getLocale(this.context), DeviceUtil.getUniqueDeviceIdAceClient(this.context));
		else
			return;
			
		NLoginGlobalUIManager.startWebviewActivity(this.context, urlString, false);
	}
}
