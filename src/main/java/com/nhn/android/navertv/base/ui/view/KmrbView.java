/*
 * Shows Kmrb items in a grid list through data binding, either from a list or from a product's
 * movie info. The adapter and item spacing are set once at init. The column count comes from the
 * fixedColumnCount attribute or, if that is unset, from an integer resource, and it is applied
 * again after each configuration change.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewKmrbBinding;
import com.nhn.android.navertv.base.network.client.model.product.Kmrb;
import com.nhn.android.navertv.base.network.client.model.product.MovieInfo;
import com.nhn.android.navertv.base.network.client.model.product.Product;
import com.nhn.android.navertv.base.ui.adapter.KmrbItemAdapter;
import com.nhn.android.navertv.base.ui.decoration.GridItemDecoration;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class KmrbView extends ConstraintLayout {
    /**
     * Means no fixed column count was given. Any other attribute value is used as the span count
     * as it is.
     */
    private static final int FIXED_COLUMN_COUNT_UNSET = -1;

    private ViewKmrbBinding binding;
    private int fixedColumnCount = FIXED_COLUMN_COUNT_UNSET;

    public KmrbView(@NonNull Context context) {
        this(context, null);
    }

    public KmrbView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KmrbView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * A layout manager that is not a GridLayoutManager is left unchanged. Example:
     * fixedColumnCount 2 always gives 2; when unset, the kmrb_column_count resource value is used,
     * which can differ between configurations.
     */
    private void configureSpanCount() {
        RecyclerView.LayoutManager layoutManager = binding.kmrbRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = isFixedColumnCount() ? fixedColumnCount : ResourceUtils.getInteger(getContext(), R.integer.kmrb_column_count);
        ((GridLayoutManager) layoutManager).setSpanCount(spanCount);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // In the layout editor only the layout is inflated, with no attributes, binding or
        // adapter.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_kmrb, this, true);
            return;
        }

        // Attributes load before configureSpanCount runs, so it sees fixedColumnCount.
        loadAttribute(context, attrs);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_kmrb, this, true);
        binding.setKrmbListAdapter(new KmrbItemAdapter());
        // The decoration gets the kmrb_vertical_spacing dimension as its second argument and 0 for
        // the other three.
        binding.setKrmbItemDecoration(new GridItemDecoration(0, ResourceUtils.getDimensionPixelSize(context, R.dimen.kmrb_vertical_spacing), 0, 0));

        // Runs after inflation because it reads the layout manager of the inflated list.
        configureSpanCount();
    }

    private boolean isFixedColumnCount() {
        return fixedColumnCount != FIXED_COLUMN_COUNT_UNSET;
    }

    private void loadAttribute(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KmrbView);
        fixedColumnCount = a.getInteger(R.styleable.KmrbView_fixedColumnCount, FIXED_COLUMN_COUNT_UNSET);
        a.recycle();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the resource-based count can change here; a fixed count is set again to the same
        // value.
        configureSpanCount();
    }

    public void setItemList(List<Kmrb> list) {
        binding.setKmrbList(list);
    }

    /**
     * A null product or missing movie info leaves the current list unchanged. The movie info's
     * Kmrb list is passed on as it is.
     */
    public void setItemList(@Nullable Product product) {
        if (product == null) {
            return;
        }

        MovieInfo movieInfo = product.getMovieInfo();

        if (movieInfo == null) {
            return;
        }

        setItemList(movieInfo.getKmrbList());
    }


}
