/*
 * Shows an empty-state placeholder with an image, a message and an optional action button, all
 * chosen by a Type value. setType sets the image, the message and the button's first visibility.
 * bind, called through StubViewHolder.Binder, sets the button's visibility again from a Boolean.
 * Button clicks go through OnSingleClickListener.wrap and reach the Listener if one is set.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewEmptyBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class EmptyView extends ConstraintLayout implements StubViewHolder.Binder<Boolean> {

    private ViewEmptyBinding binding;

    @Nullable
    private Listener listener;

    /**
     * Null until setType runs. bind does nothing while it is null, so a view built by a
     * constructor alone never changes its button there.
     */
    @Nullable
    private Type type;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets the type before the layout params, so the image, message and button are ready when the
     * view is added. MATCH_PARENT in both directions makes it fill its parent.
     */
    public static EmptyView create(@NonNull Context context, @NonNull Type type) {
        EmptyView emptyView = new EmptyView(context);
        emptyView.setType(type);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);

        return emptyView;
    }

    private void init(Context context) {
        // Inflating with attach true puts the layout inside this view. Every setter uses binding,
        // so it has to exist before setType or the text setters run.
        binding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true);
        // The listener is read at click time, so setListener can be called after init. With no
        // listener set, a click does nothing.
        binding.emptyButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (listener != null) {
                listener.onEmptyActionButtonClicked();
            }
        }));
    }

    public void setEmptyButtonText(@NonNull String string) {
        binding.emptyButton.setText(string);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setType(@NonNull Type type) {
        this.type = type;
        binding.emptyImage.setBackgroundResource(type.getEmptyDrawableResId());

        // The margin is changed only when the image's layout params support margins; otherwise the
        // image keeps the margins it has.
        if (binding.emptyImage.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.emptyImage.getLayoutParams();

            // empty_list 이미지에만 오른쪽 마진을 추가함.
            int rightMargin = 0;

            if (type.getEmptyDrawableResId() == R.drawable.empty_list) {
                rightMargin = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.empty_list_drawable_right_margin);
            }

            // All four margins are replaced. Switching from LIBRARY to DOWNLOAD sets the right
            // margin back to 0, and the left, top and bottom margins are always 0.
            layoutParams.setMargins(0, 0, rightMargin, 0);
        }

        binding.emptyMessage.setText(type.getEmptyStringResId());
        binding.emptyButton.setVisibility(type.isButtonEnabled() ? View.VISIBLE : View.GONE);
    }

    public interface Listener {
        void onEmptyActionButtonClicked();
    }

    /**
     * Example: LIBRARY with false gives VISIBLE and LIBRARY with true gives GONE. Every other type
     * gives GONE, and a null argument or null type leaves the button as it is.
     */
    @Override
    public void bind(@Nullable Boolean isItemEmpty) {
        if (type == null || isItemEmpty == null) {
            return;
        }

        binding.emptyButton.setVisibility(type.isButtonEnabled() && !isItemEmpty ? View.VISIBLE : View.GONE);
        // Applies any pending data-binding changes now, not on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Each constant pairs an image with a message. LIBRARY, COUPON and PURCHASE_HISTORY use
     * empty_list, so setType gives those three the extra right margin.
     */
    public enum Type {
        LIBRARY(R.drawable.empty_list, R.string.library_empty),
        DOWNLOAD(R.drawable.storage_empty, R.string.storage_empty),
        COUPON(R.drawable.empty_list, R.string.coupon_empty),
        PURCHASE_HISTORY(R.drawable.empty_list, R.string.purchase_history_empty),
        FAVORITE(R.drawable.storage_empty, R.string.favorite_empty);

        @DrawableRes
        private final int emptyDrawableResId;

        @StringRes
        private final int emptyStringResId;

        Type(@DrawableRes int emptyDrawableResId, @StringRes int emptyStringResId) {
            this.emptyDrawableResId = emptyDrawableResId;
            this.emptyStringResId = emptyStringResId;
        }

        @DrawableRes
        int getEmptyDrawableResId() {
            return emptyDrawableResId;
        }

        @StringRes
        int getEmptyStringResId() {
            return emptyStringResId;
        }

        /**
         * True only for LIBRARY, so it is the only type that can show the button.
         */
        public boolean isButtonEnabled() {
            switch (this) {
                case LIBRARY:
                    return true;
                default:
                    return false;
            }
        }

    }

}
