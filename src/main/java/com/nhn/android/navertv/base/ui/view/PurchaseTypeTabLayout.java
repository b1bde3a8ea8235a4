/*
 * A tab bar that serves as a sticky header for StickyHeaderNestedScrollView. It wraps a
 * ChainTabLayout and forwards listener registration to it. Through the StickyHeader methods it
 * tells the scroll view where its top is, how much margin to leave, its bottom limit, its z-level
 * and a LiveData sticky flag. init sets the sticky flag to true and reads the margin from
 * default_title_bar_height, so these values are ready before the scroll view asks for them.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewPurchaseTypeTabBinding;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class PurchaseTypeTabLayout extends ConstraintLayout implements StickyHeaderNestedScrollView.StickyHeader {

    private ViewPurchaseTypeTabBinding binding;
    /**
     * Set to true in init, and nothing in this class changes it afterward.
     */
    private final MutableLiveData<Boolean> observableSticky = new MutableLiveData<>();
    /**
     * Defaults to true. When turned off, getStickyMargin returns 0 while stickyMargin keeps its
     * value.
     */
    private boolean enableStickyMargin = true;
    /**
     * Stays BOTTOM_LIMIT_UNSPECIFIED until setStickyBottomLimit is called.
     */
    private int stickyBottomLimit = StickyHeaderNestedScrollView.BOTTOM_LIMIT_UNSPECIFIED;
    /**
     * Pixel size of default_title_bar_height, read once in init.
     */
    private int stickyMargin;

    public PurchaseTypeTabLayout(Context context) {
        this(context, null);
    }

    public PurchaseTypeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseTypeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(@NonNull Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_purchase_type_tab, this, true);
        observableSticky.setValue(true);
        stickyMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.default_title_bar_height);
    }

    public void addOnTabSelectedListener(@NonNull ChainTabLayout.OnTabSelectedListener listener) {
        binding.purchaseTypeTabLayout.addOnTabSelectedListener(listener);
    }

    public void clearOnTabSelectedListeners() {
        binding.purchaseTypeTabLayout.clearOnTabSelectedListeners();
    }

    public void enableStickyMargin(boolean enable) {
        enableStickyMargin = enable;
    }

    @Override
    public LiveData<Boolean> getObservableSticky() {
        return observableSticky;
    }

    @Override
    public int getStickyBottomLimit() {
        return stickyBottomLimit;
    }

    @Override
    public int getStickyMargin() {
        // For example, with a 48px title bar height this returns 48, or 0 after
        // enableStickyMargin(false).
        return enableStickyMargin ? stickyMargin : 0;
    }

    @Override
    public int getStickyTop() {
        // Adds one level of parent offset. With getTop() 40 inside a parent whose top is 200, the
        // result is 240. If the parent is not a View, only getTop() is returned.
        int parentTop = 0;
        ViewParent parent = getParent();
        if (parent instanceof View) {
            parentTop = ((View) parent).getTop();
        }

        return getTop() + parentTop;
    }

    @Override
    public int getZLevel() {
        // Always reports the rear level, whatever the other state is.
        return StickyHeaderNestedScrollView.STICKY_LEVEL_REAR;
    }

    public void setStickyBottomLimit(int stickyBottomLimit) {
        this.stickyBottomLimit = stickyBottomLimit;
    }
}
