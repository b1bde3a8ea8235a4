/*
 * A tab bar that serves as a sticky header for StickyHeaderNestedScrollView. It wraps a
 * ChainTabLayout, whose tab-selection listeners are added and cleared through this view, and it
 * answers the StickyHeader queries for where it sits, how far below the top it should stick, its
 * bottom limit and its z level. Its sticky flag is published as LiveData and set to true at
 * creation; nothing here changes it afterwards.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPurchaseTypeTabBinding;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.utils.ResourceUtils;

public class PurchaseTypeTabLayout extends ConstraintLayout implements StickyHeaderNestedScrollView.StickyHeader {
    //region fields : 멤버 변수
    private final MutableLiveData<Boolean> observableSticky = new MutableLiveData<>();

    private ViewPurchaseTypeTabBinding binding;

    /**
     * Pixel height of the default title bar, read once in init; it is reported as the sticky
     * margin only while enableStickyMargin is true.
     */
    private int stickyMargin;

    private boolean enableStickyMargin = true;

    /**
     * Stays -1 until setStickyBottomLimit is called, and is returned as is, so its meaning lies
     * with the StickyHeader caller.
     */
    private int stickyBottomLimit = -1;

    //endregion

    //region 생성자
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

    private void init(@NonNull final Context context) {
        // inflate layout
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_purchase_type_tab, this, true);

        // setValue is allowed here because LiveData requires the main thread, which is where views
        // are constructed.
        observableSticky.setValue(true);

        stickyMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.default_title_bar_height);
    }
    //endregion

    //region method : public
    public void addOnTabSelectedListener(@NonNull ChainTabLayout.OnTabSelectedListener onTabSelectedListener) {
        binding.purchaseTypeTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    public void clearOnTabSelectedListeners() {
        binding.purchaseTypeTabLayout.clearOnTabSelectedListeners();
    }

    public void enableStickyMargin(boolean enableStickyMargin) {
        this.enableStickyMargin = enableStickyMargin;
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
        return enableStickyMargin ? stickyMargin : 0;
    }

    @Override
    public int getStickyTop() {
        int paddingTop = 0;

        final ViewParent viewParent = getParent();
        if (viewParent instanceof View) {
            paddingTop = ((View)viewParent).getTop();
        }

        // Adds the parent's top to this view's top, giving its offset within the grandparent; for
        // example, a parent top of 300 and an own top of 40 give 340. Without a View parent, the
        // result is just getTop().
        return paddingTop + getTop();
    }

    @Override
    public int getZLevel() {
        return 100;
    }

    public void setStickyBottomLimit(int stickyBottomLimit) {
        this.stickyBottomLimit = stickyBottomLimit;
    }
    //endregion
}
