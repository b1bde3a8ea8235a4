/*
 * Shows a register box whose background, click listener, text and character visibility are stored
 * as variables on a data-binding object that the public setters write into. On a configuration
 * change the layout is inflated again and those four values are copied from the old binding to the
 * new one, so callers don't have to set them again.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewDeliveryInfoRegisterBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.ResourceUtils;

import common.annotation.ListenerParam;

public class DeliveryInfoRegisterView extends ConstraintLayout {

	private ViewDeliveryInfoRegisterBinding binding;

	public DeliveryInfoRegisterView(Context context) {
		this(context, null);
	}

	public DeliveryInfoRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_delivery_info_register, this, true);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The old binding is kept before removeAllViews and init replace the field, so its values
		// can still be read afterward.
		ViewDeliveryInfoRegisterBinding prevBinding = binding;
		removeAllViews();
		init(getContext());
		// Only these four variables are carried over; a new binding variable set by a setter but
		// not copied here would be reset by the re-inflation.
		binding.setBoxBackground(prevBinding.getBoxBackground());
		binding.setContainerClickListener(prevBinding.getContainerClickListener());
		binding.setRegistrationText(prevBinding.getRegistrationText());
		binding.setCharacterVisible(prevBinding.getCharacterVisible());
	}

	private void setContainerBackground(@Nullable Drawable backgroundDrawable) {
		binding.setBoxBackground(backgroundDrawable);
	}

	public void setBoxBackgroundColorRes(@ColorRes int backgroundColorResId) {
		// The color resource is resolved to an int and wrapped in a ColorDrawable, so both
		// background setters feed the same box background variable.
		setContainerBackground(new ColorDrawable(ResourceUtils.getColorInt(getContext(), backgroundColorResId)));
	}

	public void setBoxBackgroundDrawableRes(@DrawableRes int backgroundResId) {
		setContainerBackground(ResourceUtils.getDrawable(getContext(), backgroundResId));
	}

	public void setCharacterVisible(boolean visible) {
		binding.setCharacterVisible(visible);
	}

	public void setClickListener(@ListenerParam View.OnClickListener clickListener) {
		// The wrapped listener is what gets stored, so that is also what the configuration-change
		// copy carries over.
		binding.setContainerClickListener(OnSingleClickListener.wrap(clickListener));
	}

	public void setRegistrationText(CharSequence registrationText) {
		binding.setRegistrationText(registrationText);
	}

}
