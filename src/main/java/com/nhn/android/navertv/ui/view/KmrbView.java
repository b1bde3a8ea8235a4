/*
 * Shows a grid of Kmrb items taken from a product's movie info, inside a data-bound layout whose
 * RecyclerView gets an adapter and a vertical-spacing decoration at construction. The grid's
 * column count is either pinned by an XML attribute or read from an integer resource. It is
 * applied once at the end of construction and again on every configuration change. In the layout
 * editor only the plain layout is inflated, so no binding exists there.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewKmrbBinding;
import com.nhn.android.navertv.network.client.model.product.Kmrb;
import com.nhn.android.navertv.network.client.model.product.MovieInfo;
import com.nhn.android.navertv.network.client.model.product.Product;
import com.nhn.android.navertv.ui.adapter.KmrbItemAdapter;
import com.nhn.android.navertv.ui.decoration.GridItemDecoration;
import com.nhn.android.navertv.utils.ResourceUtils;

import java.util.List;

public class KmrbView extends ConstraintLayout {

    /**
     * Sentinel for "no fixed count given"; -1 cannot clash with a real span count, which
     * GridLayoutManager requires to be at least 1.
     */
    private static final int FIXED_COLUMN_COUNT_UNSET = -1;

    private ViewKmrbBinding binding;

    /**
     * Stays at the sentinel unless loadAttribute finds a value; with a value of 3 the grid keeps
     * three columns whatever the resource says.
     */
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

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes spans because the integer resource may resolve to a different value under the
        // new configuration; a fixed count is simply reapplied.
        configureSpanCount();
    }

    /**
     * A null product, or one without movie info, returns early and leaves the list already shown
     * untouched.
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

    public void setItemList(List<Kmrb> kmrbList) {
        // The binding variable carries the list; the layout's binding expressions decide how it
        // reaches the adapter.
        binding.setKmrbList(kmrbList);
    }

    private void configureSpanCount() {
        RecyclerView.LayoutManager layoutManager = binding.kmrbRecyclerView.getLayoutManager();
        // Only a grid layout manager has spans; any other manager, or none, leaves the layout as
        // it is.
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }

        int spanCount;
        if (isFixedColumnCount()) {
            spanCount = fixedColumnCount;
        } else {
            spanCount = ResourceUtils.getInteger(getContext(), R.integer.kmrb_column_count);
        }

        ((GridLayoutManager)layoutManager).setSpanCount(spanCount);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Edit-mode preview inflates without data binding and returns before any binding work, so
        // binding stays null in the editor.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_kmrb, this, true);
            return;
        }

        // Attributes are read before configureSpanCount runs at the end of init, so a fixed column
        // count is in force from the first layout.
        loadAttribute(context, attrs);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_kmrb, this, true);

        binding.setKrmbListAdapter(new KmrbItemAdapter());

        int verticalSpacing = ResourceUtils.getDimensionPixelSize(context, R.dimen.kmrb_vertical_spacing);
        // Of the decoration's four values only the second is non-zero, and it carries the vertical
        // spacing from the dimension resource.
        binding.setKrmbItemDecoration(new GridItemDecoration(0, verticalSpacing, 0, 0));

        configureSpanCount();
    }

    private boolean isFixedColumnCount() {
        return fixedColumnCount != FIXED_COLUMN_COUNT_UNSET;
    }

    /**
     * Views built in code pass null attrs and keep the sentinel, so they follow the resource
     * count.
     */
    private void loadAttribute(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KmrbView);
        // Index 0 is the first attribute of the KmrbView styleable; when it is absent the sentinel
        // comes back and the count stays resource-driven.
        fixedColumnCount = typedArray.getInteger(0, FIXED_COLUMN_COUNT_UNSET);
        typedArray.recycle();
    }
}
