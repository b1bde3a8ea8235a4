/*
 * Binds each SimpleIdData entry to an inflated row with the ID text, an icon, a check mark, a
 * delete button and a confident-ID badge. Both constructors store their arguments through
 * initialize before any row is drawn. They differ only in whether logged-in rows may be clicked in
 * selection mode. Row clicks and delete clicks go to the two listeners the caller supplies. The
 * same listener objects are set on every row, so each clickable view carries a tag holding its
 * position. Selection mode decides whether the currently logged-in ID is drawn checked and in the
 * selected text color.
 */
package com.navercorp.nid.login.simple.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.login.LoginResourceIds;

import java.util.ArrayList;

public class SimpleIdListAdapter extends ArrayAdapter<SimpleIdData>
{
	private Context context;
	private LayoutInflater inflater;
	private boolean selectionMode;
	/**
	 * Set only by the seven-argument constructor. The six-argument one passes false, so logged-in
	 * rows are disabled whenever selection mode is on.
	 */
	private boolean allowLoggedInClick = false;
	private View.OnClickListener loginClickListener;
	private View.OnClickListener deleteClickListener;

	public SimpleIdListAdapter(Context context, ArrayList<SimpleIdData> dataList, boolean selectionMode, boolean needGuidance, View.OnClickListener loginListener, View.OnClickListener deleteListener)
	{
		// Resource id 0 is given because getView inflates its own row layout and never uses the
		// ArrayAdapter default view.
		super(context, 0, dataList);

		initialize(context, selectionMode, false, needGuidance, loginListener, deleteListener);
	}

	public SimpleIdListAdapter(Context context, ArrayList<SimpleIdData> dataList, boolean selectionMode, boolean allowLoggedInClick, boolean needGuidance, final View.OnClickListener loginListener, final View.OnClickListener deleteListener)
	{
		super(context, 0, dataList);

		initialize(context, selectionMode, allowLoggedInClick, needGuidance, loginListener, deleteListener);
	}

	private void initialize(Context context, boolean selectionMode, boolean allowLoggedInClick, boolean needGuidance, final View.OnClickListener loginListener, final View.OnClickListener deleteListener)
	{
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.selectionMode = selectionMode;
		this.allowLoggedInClick = allowLoggedInClick;
		this.loginClickListener = loginListener;
		this.deleteClickListener = deleteListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = inflater.inflate(LoginResourceIds.LayoutIds.simple_id_list_item, parent, false);

		final SimpleIdData data = getItem(position);

		// The row's tag records its position, e.g. position 2 gives "login|2". One login listener
		// object is shared by every row, so the tag is what distinguishes rows.
		convertView.setTag("login|" + position);

		int normalColor = 0;
		int selectedColor = 0;

		// In selection mode, the row of the ID that is now logged in is disabled unless
		// allowLoggedInClick is set. Every other row is enabled and wired to the login listener.
		if (selectionMode == true && allowLoggedInClick == false && data.isNowLoggedIn() == true)
			convertView.setEnabled(false);
		else
		{
			convertView.setEnabled(true);
			convertView.setOnClickListener(this.loginClickListener);
		}

		if (data != null)
		{
			AppCompatImageView iconView = (AppCompatImageView)convertView.findViewById(LoginResourceIds.IdRes.simple_id_icon);
			iconView.setImageResource(LoginResourceIds.DrawableRes.ic_simple_id);
			iconView.setColorFilter(ContextCompat.getColor(context, LoginResourceIds.ColorRes.simple_id_icon_color), android.graphics.PorterDuff.Mode.SRC_IN);

			AppCompatImageView checkView = (AppCompatImageView)convertView.findViewById(LoginResourceIds.IdRes.simple_id_check);
			checkView.setImageResource(LoginResourceIds.DrawableRes.ic_simple_id_check);
			checkView.setColorFilter(ContextCompat.getColor(context, LoginResourceIds.ColorRes.simple_id_check_color), android.graphics.PorterDuff.Mode.SRC_IN);

			TextView idView = (TextView)convertView.findViewById(LoginResourceIds.IdRes.simple_id_text);

			ImageButton delBtn = (ImageButton)convertView.findViewById(LoginResourceIds.IdRes.simple_id_delete);
			// The delete button gets its own "del|" tag with the same position, so delete clicks
			// can be told apart from row clicks and from each other.
			delBtn.setTag("del|" + position);
			delBtn.setOnClickListener(deleteClickListener);
			// The accessibility text fills the ID into a localized format string, so a screen
			// reader names the ID the button deletes.
			delBtn.setContentDescription(String.format(context.getResources().getString(LoginResourceIds.Messages.simple_id_delete_description), data.getEffectiveId()));
			Drawable drawable = ContextCompat.getDrawable(context, LoginResourceIds.DrawableRes.ic_simple_id_delete);
			drawable.setColorFilter(ContextCompat.getColor(context, LoginResourceIds.ColorRes.simple_id_delete_color), PorterDuff.Mode.SRC_IN);
			delBtn.setImageDrawable(drawable);

			//아이디 삭제 버튼은 공유 ID에만 보여 줌
			if (NidAccountManager.isSharedLoginId(data.getEffectiveId()) == false)
				delBtn.setVisibility(View.GONE);

			idView.setText(data.getEffectiveId());
			idView.setContentDescription(String.format(context.getResources().getString(LoginResourceIds.Messages.simple_id_description), data.getEffectiveId()));

			if (data.isConfidentId() == true)
				((RelativeLayout)convertView.findViewById(LoginResourceIds.IdRes.simple_id_confident_layout)).setVisibility(View.VISIBLE);
			else
				((RelativeLayout)convertView.findViewById(LoginResourceIds.IdRes.simple_id_confident_layout)).setVisibility(View.GONE);

			// API 23 added a theme-aware getColor, and older releases use the single-argument
			// form. An exception from the first call also falls back to the single-argument form.
			try
			{
				normalColor = Build.VERSION.SDK_INT < 23 ? context.getResources().getColor(LoginResourceIds.ColorRes.simple_id_text_normal) : context.getResources().getColor(LoginResourceIds.ColorRes.simple_id_text_normal, null);
			}
			catch (Exception e)
			{
				normalColor = context.getResources().getColor(LoginResourceIds.ColorRes.simple_id_text_normal);
			}

			try
			{
				selectedColor = Build.VERSION.SDK_INT < 23 ? context.getResources().getColor(LoginResourceIds.ColorRes.simple_id_text_selected) : context.getResources().getColor(LoginResourceIds.ColorRes.simple_id_text_selected, null);
			}
			catch (Exception e)
			{
				selectedColor = context.getResources().getColor(LoginResourceIds.ColorRes.simple_id_text_selected);
			}

			// The check mark and selected color mark the logged-in ID only in selection mode.
			// INVISIBLE rather than GONE keeps the check mark's space in the row either way.
			if (selectionMode == true && data.isNowLoggedIn() == true)
			{
				checkView.setVisibility(View.VISIBLE);
				idView.setTextColor(selectedColor);
			}
			else
			{
				checkView.setVisibility(View.INVISIBLE);
				idView.setTextColor(normalColor);
			}
		}
		return convertView;
	}
}
