/*
 * Shows one theme bundle as a horizontal row of products under a "more" title. setBundles feeds
 * the bundle's title, product list and price flag into the binding and a single
 * HomeProductRecyclerAdapter, or hides the view when the bundle is null. Taps on a product or on
 * the title are passed to the OnThemeClickListener together with the current bundle, so that
 * listener has to be set before the user can tap.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.databinding.ViewHomeThemeBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.network.client.model.theme.Bundles;
import com.nhn.android.navertv.ui.adapter.HomeProductRecyclerAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;

public class HomeThemeView extends ConstraintLayout {

    public interface OnThemeClickListener {
        void onItemClick(Bundles themeBundle, BaseProduct product);

        void onMoreClick(Bundles themeBundle);
    }

    private ViewHomeThemeBinding binding;

    @Nullable
    private Bundles bundles;
    @Nullable
    private OnThemeClickListener onThemeClickListener;

    /**
     * Reads the bundles field at click time, so a tap reports whichever bundle was set most
     * recently.
     */
    private final ProductClickListener productClickListener = new ProductClickListener() {
        @Override
        public void onClick(BaseProduct item) {
            onThemeClickListener.onItemClick(bundles, item);
        }
    };
    /**
     * Built at field initialization with the THEME more type and the listener above; this one
     * instance serves every setBundles call.
     */
    private final HomeProductRecyclerAdapter adapter = new HomeProductRecyclerAdapter(MoreType.THEME, productClickListener);

    public HomeThemeView(Context context) {
        this(context, null);
    }

    public HomeThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(attrs);
    }

    private void inflateLayout(@Nullable AttributeSet attrs) {
        // In the layout editor only the plain layout is inflated; binding stays null and no
        // adapter or decoration is attached.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_home_theme, this, true);
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_theme, this, true);

        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }

        // Item spacing and side margin come from dimension resources and reach the layout through
        // a binding variable.
        HorizontalItemDecoration horizontalItemDecoration = new HorizontalItemDecoration(getResources().getDimensionPixelSize(R.dimen.home_horizontal_item_spacing),
                getResources().getDimensionPixelSize(R.dimen.home_side_margin));

        binding.setHorizontalItemDecoration(horizontalItemDecoration);
        binding.recyclerView.setAdapter(adapter);
    }

    public void setBundles(@Nullable Bundles bundles) {
        this.bundles = bundles;

        // A null bundle hides the view but leaves the previous title and items in place.
        if (bundles == null) {
            setVisibility(View.GONE);
            return;
        }
        // 테마 타이틀
        binding.moreTitleView.setMoreTitle(bundles.getThemeTitle());
        binding.moreTitleView.setOnClickListener(
                OnSingleClickListener.wrap(v -> handleMoreClick(v))
        );
        // The same product list goes to both the binding variable and the adapter.
        binding.setProductList(this.bundles.getProductList());

        // The bundle's price flag decides whether the adapter shows or hides prices.
        adapter.setExposePriceType(this.bundles.isPriceExposal() ? HomeProductRecyclerAdapter.ExposePriceType.SHOW : HomeProductRecyclerAdapter.ExposePriceType.HIDE);
        adapter.setItemList(this.bundles.getProductList());

        // Makes the view visible again after an earlier null bundle hid it.
        setVisibility(View.VISIBLE);
    }

    public void setOnThemeClickListener(@NonNull OnThemeClickListener themeClickListener) {
        this.onThemeClickListener = themeClickListener;
    }

    private void handleMoreClick(View v) {
        onThemeClickListener.onMoreClick(bundles);
    }

}
