/*
 * Wraps an inflated row of a CheckBox and a label in a composite control that keeps its own
 * checked and enabled flags. updateState copies those flags onto the inner CheckBox and the
 * label's text style. A click on the row toggles the checked flag when enabled; when disabled, it
 * goes to the listener given to setOnClickListener. Either way, the row's spoken description is
 * then rebuilt. A change of the checked flag, from a click or from setChecked, reaches the
 * registered OnCheckedChangeListener only when the value actually flips, with the inner CheckBox
 * as the button argument.
 */
package com.navercorp.nid.login.widget;

import android.content.Context;
import android.os.Build;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginManager;

public class NLoginGlobalCheckBoxView extends LinearLayout implements View.OnClickListener
{
	private Context context;

	private boolean checked = false;
	private boolean enabled = true;
	private boolean useSimpleDescription = false;

	private CheckBox checkBox;
	private TextView labelView;
	private LinearLayout rowLayout;

	private CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
	private OnClickListener externalClickListener = null;

	/**
	 * Builds the row's spoken description either as a plain checked/unchecked phrase or, by
	 * default, with the current effective login ID filled into a format string. setChecked does
	 * not call this, so the description follows changes made by row clicks or by explicit calls.
	 */
	public void updateContentDescription()
	{
		String result;
		
		if (useSimpleDescription == true)
		{
			if (checkBox.isChecked() == true)
				result = context.getString(LoginResourceIds.Messages.checkbox_checked_description);
			else
				result = context.getString(LoginResourceIds.Messages.checkbox_unchecked_description);			
		}
		else
		{
			if (checkBox.isChecked() == true)
				result = String.format(context.getString(LoginResourceIds.Messages.checkbox_checked_id_description), NLoginManager.getEffectiveId());
			else
				result = String.format(context.getString(LoginResourceIds.Messages.checkbox_unchecked_id_description), NLoginManager.getEffectiveId());
		}
		
		rowLayout.setContentDescription(result);
	}
	
	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		boolean prevChecked = this.checked;
		this.checked = checked;
		
		// Because the new value is compared with the previous one, calling setChecked(true) twice
		// notifies the listener only once.
		if (null != this.checkedChangeListener && prevChecked != this.checked)
			this.checkedChangeListener.onCheckedChanged(checkBox, this.checked);
		
		updateState();
	}

	public void setUseSimpleDescription(boolean value)
	{
		useSimpleDescription = value;
	}
	
	public NLoginGlobalCheckBoxView(Context context)
	{
		super(context);

		initViews(context);
		updateState();
	}

	public NLoginGlobalCheckBoxView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initViews(context);
	}

	private void initViews(Context context)
	{
		this.context = context;
		View rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LoginResourceIds.LayoutIds.global_checkbox_view, this, false);
		this.addView(rootView);

		rowLayout = (LinearLayout)findViewById(LoginResourceIds.IdRes.checkbox_row);
		rowLayout.setOnClickListener(this);

		checkBox = (CheckBox)findViewById(LoginResourceIds.IdRes.checkbox);
		labelView = (TextView)findViewById(LoginResourceIds.IdRes.checkbox_label);
	}

	public CheckBox getCheckBox()
	{
		return checkBox;
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
	{
		this.checkedChangeListener = listener;
	}

	public void setLabel(Spanned text)
	{
		labelView.setText(text);
	}

	public void setLabelText(String text)
	{
		labelView.setText(text);
	}

	@Override
	public void onClick(View view)
	{
		if (rowLayout == view)
		{
			if (enabled == true)
			{
				final boolean prevChecked = this.checked;
				this.checked = !this.checked;
				
				if (null != this.checkedChangeListener && prevChecked != this.checked)
					this.checkedChangeListener.onCheckedChanged(checkBox, this.checked);

				updateState();
			}
			else
			{
				if (this.externalClickListener != null)
					this.externalClickListener.onClick(view);
			}						
		}
		
		updateContentDescription();
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// Only the local flag and the inner CheckBox change. super is not called and the row keeps
		// its listener, so clicks on a disabled control still reach onClick and are forwarded.
		this.enabled = enabled;
		updateState();
	}

	@Override
	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		setClickable(true);
	}

	@Override
	public void setOnClickListener(OnClickListener listener)
	{
		// Stores the listener instead of registering it on this view. onClick calls it only for
		// row clicks while the control is disabled.
		this.externalClickListener = listener;
	}

	private void updateState()
	{
		checkBox.setChecked(this.checked);
		checkBox.setEnabled(this.enabled);

		// The label uses the checked or unchecked text style while enabled and the disabled style
		// otherwise. API 23 dropped the Context argument from setTextAppearance.
		if (this.enabled == true)
		{
			if (Build.VERSION.SDK_INT >= 23)
				labelView.setTextAppearance(this.checked ? LoginResourceIds.StyleRes.checkbox_label_checked : LoginResourceIds.StyleRes.checkbox_label_unchecked);
			else
				labelView.setTextAppearance(this.context, this.checked ? LoginResourceIds.StyleRes.checkbox_label_checked : LoginResourceIds.StyleRes.checkbox_label_unchecked);
		}
		else
		{
			if (Build.VERSION.SDK_INT >= 23)
				labelView.setTextAppearance(LoginResourceIds.StyleRes.checkbox_label_disabled);
			else
				labelView.setTextAppearance(this.context, LoginResourceIds.StyleRes.checkbox_label_disabled);
		}
	}
}
