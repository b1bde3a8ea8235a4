/*
 * Compound view that inflates a data-bound registration box and passes its background, click
 * listener, text and character visibility to the binding. The view keeps no copies of these values
 * itself. On a configuration change it re-inflates the layout and moves the four bound values from
 * the old binding to the new one.
 */
package com.nhn.android.navertv.base.ui.view;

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

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewDeliveryInfoRegisterBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.ResourceUtils;

@Deprecated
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
        // In the layout editor the layout is inflated without data binding, so binding is not
        // assigned there. The setters below need the runtime path.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_delivery_info_register, this, true);
        } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.view_delivery_info_register,
                        this,
                        true);
        }
    }

    private void setContainerBackground(@Nullable Drawable backgroundDrawable) {
        binding.setBoxBackground(backgroundDrawable);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The old binding is captured before init replaces the field, because its getters hold the
        // only record of the current values.
        ViewDeliveryInfoRegisterBinding oldBinding = binding;

        // Children are removed and the layout is re-inflated so that resources for the new
        // configuration are picked up.
        this.removeAllViews();
        init(getContext());

        binding.setBoxBackground(oldBinding.getBoxBackground());
        binding.setContainerClickListener(oldBinding.getContainerClickListener());
        binding.setRegistrationText(oldBinding.getRegistrationText());
        binding.setCharacterVisible(oldBinding.getCharacterVisible());
    }

    public void setBoxBackgroundColorRes(@ColorRes int boxBackgroundColor) {
        // The color resource is resolved and wrapped in a ColorDrawable, so both background
        // setters go through the same drawable binding variable.
        setContainerBackground(new ColorDrawable(ResourceUtils.getColorInt(getContext(), boxBackgroundColor)));
    }

    public void setBoxBackgroundDrawableRes(@DrawableRes int boxBackground) {
        setContainerBackground(ResourceUtils.getDrawable(getContext(), boxBackground));
    }

    public void setCharacterVisible(boolean isVisible) {
        binding.setCharacterVisible(isVisible);
    }

    public void setClickListener(@NonNull final View.OnClickListener onClickListener) {
        // The listener is wrapped by OnSingleClickListener before it reaches the binding.
        binding.setContainerClickListener(OnSingleClickListener.wrap(onClickListener));
    }

    public void setRegistrationText(CharSequence registrationText) {
        binding.setRegistrationText(registrationText);
    }
}
