/*
 * Shows three links, find ID, find password and sign up, each of which sends a click statistic and
 * then opens a web page in the login web view. An optional XML attribute decides whether the
 * separator line in the inflated layout is shown. All three link views share this view as their
 * click listener, and onClick tells them apart by identity.
 */
package com.navercorp.nid.login.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.NidAppContext;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.navercorp.nid.nclicks.NClickCode;
import com.navercorp.nid.nclicks.NidNClicks;

public class NLoginGlobalFoundAndJoinView extends LinearLayout implements View.OnClickListener
{
	private Context context = null;
	
	private TextView findIdView = null;
	private TextView findPasswordView = null;
	private TextView signUpView = null;
	
	/**
	 * Defaults to true, so the line shows unless the attribute turns it off. The attribute
	 * constructor must read it before calling initView, which applies it.
	 */
	private boolean isContainerVisible = true;
	
	public NLoginGlobalFoundAndJoinView(Context context)
	{
		super(context);

		initView(context);
	}

	public NLoginGlobalFoundAndJoinView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, LoginResourceIds.StyleableRes.found_and_join_view);
		isContainerVisible = a.getBoolean(LoginResourceIds.StyleableRes.found_and_join_view_show_line, isContainerVisible);
		a.recycle();
		
		initView(context);
	}
	
	/**
	 * Makes this container clickable; the links keep their own listeners set in initView.
	 */
	@Override
	protected void onFinishInflate()
	{
		this.setClickable(true);
	}
	
	private void initView(Context context)
	{
		this.context = context;
		
		View rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LoginResourceIds.LayoutIds.global_found_and_join_view, this, false);
		this.addView(rootView);

		LinearLayout lineLayout = (LinearLayout)this.findViewById(LoginResourceIds.IdRes.found_and_join_line);
		
		if (isContainerVisible == true)
			lineLayout.setVisibility(View.VISIBLE);
		else
			lineLayout.setVisibility(View.GONE);
		
		findIdView = (TextView)findViewById(LoginResourceIds.IdRes.find_id);
		// Link labels are HTML resources rendered into styled text, and each link gets a separate
		// spoken description.
		findIdView.setText(Html.fromHtml(String.format(this.context.getString(LoginResourceIds.Messages.find_id_text))));
		findIdView.setContentDescription(NidAppContext.getString(LoginResourceIds.Messages.find_id_description));
		
		findPasswordView = (TextView)findViewById(LoginResourceIds.IdRes.find_password);
		findPasswordView.setText(Html.fromHtml(String.format(this.context.getString(LoginResourceIds.Messages.find_password_text))));
		findPasswordView.setContentDescription(NidAppContext.getString(LoginResourceIds.Messages.find_password_description));
		
		signUpView = (TextView)findViewById(LoginResourceIds.IdRes.sign_up);
		signUpView.setText(Html.fromHtml(String.format(this.context.getString(LoginResourceIds.Messages.sign_up_text))));
		signUpView.setContentDescription(NidAppContext.getString(LoginResourceIds.Messages.sign_up_description));

		findIdView.setOnClickListener(this);
		findPasswordView.setOnClickListener(this);
		signUpView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		Resources res = getResources();
		
		String urlString = "";
		
		// Each link sends one of two click codes: the LOG_ form when DeviceUtil.isKorean is true
		// and the LEN_ form otherwise. It then fills the device locale and the device identifier
		// into that link's URL format string.
		if (findIdView == view)
		{
			if(DeviceUtil.isKorean(context) == true)
				NidNClicks.send(NClickCode.LOG_SEARCH_ID);
			else
				NidNClicks.send(NClickCode.LEN_SEARCH_ID);
			
			urlString = String.format(res.getString(LoginResourceIds.Messages.find_id_url), DeviceUtil.getLocale(this.context), DeviceUtil.getUniqueDeviceIdAceClient(this.context));
		}
		else if (findPasswordView == view)
		{
			if(DeviceUtil.isKorean(context) == true)
				NidNClicks.send(NClickCode.LOG_SEARCH_PASSWORD);
			else
				NidNClicks.send(NClickCode.LEN_SEARCH_PASSWORD);
			
			urlString = String.format(res.getString(LoginResourceIds.Messages.find_password_url), DeviceUtil.getLocale(this.context), DeviceUtil.getUniqueDeviceIdAceClient(this.context));
		}
		else if (signUpView == view)
		{
			if(DeviceUtil.isKorean(context) == true)
				NidNClicks.send(NClickCode.LOG_SIGN_UP);
			else
				NidNClicks.send(NClickCode.LEN_SIGN_UP);
			
			urlString = String.format(res.getString(LoginResourceIds.Messages.sign_up_url), DeviceUtil.getLocale(this.context), DeviceUtil.getUniqueDeviceIdAceClient(this.context));
		}		
		else
		{
			// Clicks from any other view open nothing.
			return;
		}
		
		// Reached only with a URL built by one of the three branches above.
		NLoginGlobalUIManager.startWebviewActivity(this.context, urlString, false);
	}
}
