/*
 * Data binding adapters shared by many layouts, covering list adapters for RecyclerView and
 * ViewPager, margins, decorations, images and visibility driven by a list. Each list adapter first
 * attaches the given adapter, then pushes the data, and returns early when the adapter is null.
 * The overloads differ only in which attributes are set in the layout, and data binding selects
 * the one whose attribute names all appear. Margin setters read the view's current layout params,
 * change one side and set them back so the view relayouts.
 */
package com.nhn.android.navertv.base.ui.databinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class CommonBindingAdapter {
    @BindingAdapter({"baseItemList", "baseItemListAdapter"})
    public static void setBaseRecyclerView(@NonNull RecyclerView recyclerView, @Nullable List list, @Nullable BaseRecyclerAdapter baseRecyclerAdapter) {
        // Attaching before the null check means a null adapter detaches any existing adapter and
        // the list is ignored.
        recyclerView.setAdapter(baseRecyclerAdapter);
        if (baseRecyclerAdapter == null) {
            return;
        }
        // A null list becomes empty so the adapter is cleared instead of keeping old rows.
        if (list == null) {
            list = Collections.emptyList();
        }
        baseRecyclerAdapter.setItemList(list);
    }

    @BindingAdapter({"submitList", "recyclerViewAdapter"})
    public static void setBaseRecyclerView(@NonNull RecyclerView recyclerView, @Nullable List list, @Nullable BaseRecyclerViewAdapter baseRecyclerViewAdapter) {
        recyclerView.setAdapter(baseRecyclerViewAdapter);
        if (baseRecyclerViewAdapter == null) {
            return;
        }
        if (list == null) {
            list = Collections.emptyList();
        }
        baseRecyclerViewAdapter.submitList(list);
    }

    @BindingAdapter({"basePagedItemList", "basePagedListAdapter"})
    public static void setBaseRecyclerView(@NonNull RecyclerView recyclerView, @Nullable PagedList pagedList, @Nullable BasePagedListAdapter basePagedListAdapter) {
        recyclerView.setAdapter(basePagedListAdapter);
        if (basePagedListAdapter == null) {
            return;
        }
        // The paged list is passed through unchanged, null included.
        basePagedListAdapter.submitList(pagedList);
    }

    @BindingAdapter({"baseViewPagerItemList", "baseViewPagerAdapter"})
    public static void setBaseRecyclerView(@NonNull ViewPager viewPager, @Nullable List list, @Nullable BaseViewPagerAdapter baseViewPagerAdapter) {
        // Passes -1 as the default position, which the four-argument overload ignores, so the
        // pager's current item is not changed.
        setBaseRecyclerView(viewPager, list, baseViewPagerAdapter, -1);
    }

    @BindingAdapter("submitList")
    public static void setBaseRecyclerView(@NonNull RecyclerView recyclerView, @Nullable List items) {
        // Acts only when a ListAdapter is already attached; with no adapter or another adapter
        // type the items are silently dropped.
        if (recyclerView.getAdapter() instanceof ListAdapter) {
            ((ListAdapter) recyclerView.getAdapter()).submitList(items);
        }
    }

    @BindingAdapter({"android:layout_marginBottom"})
    public static void setBottomMargin(View view, float bottomMargin) {
        // Expects MarginLayoutParams; any other params type makes the cast throw
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Math.round turns 7.5 into 8 and 7.4 into 7; the other three margins are copied from the
        // current values.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, Math.round(bottomMargin));
        view.setLayoutParams(marginLayoutParams);
    }

    @BindingAdapter({"android:layout_marginEnd"})
    public static void setEndMargin(View view, float endMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Sets the relative end margin, so the side it lands on depends on the layout direction.
        marginLayoutParams.setMarginEnd(Math.round(endMargin));
        view.setLayoutParams(marginLayoutParams);
    }

    @BindingAdapter({"setFrescoImageUri"})
    public static void setFrescoImageUri(SimpleDraweeView simpleDraweeView, String uri) {
        // Fresco parses the string as a URI and loads it into the view.
        simpleDraweeView.setImageURI(uri);
    }

    @BindingAdapter({"layout_goneMarginEnd"})
    public static void setGoneMarginEnd(View view, float goneMarginEnd) {
        // Views not inside a ConstraintLayout are left untouched, and the int cast truncates the
        // float.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.goneEndMargin = (int) goneMarginEnd;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter({"layout_goneMarginTop"})
    public static void setGoneMarginTop(View view, float goneMarginTop) {
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.goneTopMargin = (int) goneMarginTop;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter({"android:layout_marginLeft"})
    public static void setLeftMargin(View view, float leftMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(Math.round(leftMargin), marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        view.setLayoutParams(marginLayoutParams);
    }

    @BindingAdapter({"itemAnimator"})
    public static void setRecyclerViewItemAnimator(@NonNull RecyclerView recyclerView, @Nullable RecyclerView.ItemAnimator itemAnimator) {
        // Passing null turns off RecyclerView item animations.
        recyclerView.setItemAnimator(itemAnimator);
    }

    @BindingAdapter({"itemDecoration"})
    public static void setRecyclerViewItemDecoration(@NonNull RecyclerView recyclerView, @Nullable RecyclerView.ItemDecoration itemDecoration) {
        // Every existing decoration is removed, including ones added outside binding, so at most
        // the given one remains and null leaves none.
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        // Remove from the end so the remaining indices stay valid
        for (int i = itemDecorationCount - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
        if (itemDecoration == null) {
            return;
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    @BindingAdapter({"android:layout_marginRight"})
    public static void setRightMargin(View view, float rightMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, Math.round(rightMargin), marginLayoutParams.bottomMargin);
        view.setLayoutParams(marginLayoutParams);
    }

    @BindingAdapter({"setSelected"})
    public static void setSelectedView(@NonNull View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    @BindingAdapter({"android:layout_marginStart"})
    public static void setStartMargin(View view, float startMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMarginStart(Math.round(startMargin));
        view.setLayoutParams(marginLayoutParams);
    }

    @BindingAdapter({"android:layout_marginTop"})
    public static void setTopMargin(View view, float topMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, Math.round(topMargin), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        view.setLayoutParams(marginLayoutParams);
    }

    @BindingAdapter({"visibilityBasedOnCollection"})
    public static void setVisibilityBasedOnCollection(@NonNull View view, @Nullable List list) {
        // 8 and 0 are View.GONE and View.VISIBLE, so a null or empty list hides the view.
        view.setVisibility(CollectionUtils.isEmpty(list) ? 8 : 0);
    }

    @BindingAdapter({"baseViewPagerItemList", "baseViewPagerAdapter", "defaultPosition"})
    public static void setBaseRecyclerView(@NonNull ViewPager viewPager, @Nullable List list, @Nullable BaseViewPagerAdapter baseViewPagerAdapter, int defaultPosition) {
        viewPager.setAdapter(baseViewPagerAdapter);
        if (baseViewPagerAdapter == null) {
            return;
        }
        if (list == null) {
            list = Collections.emptyList();
        }
        baseViewPagerAdapter.setItemList(list);
        // Only positions 1 to size minus 1 are applied, without animation. With 5 items, 3 jumps
        // to page 3, while 0, -1 and 5 leave the position as is.
        if (defaultPosition > 0 && defaultPosition < list.size()) {
            viewPager.setCurrentItem(defaultPosition, false);
        }
    }

    @BindingAdapter({"visibilityBasedOnCollection", "visibility"})
    public static void setVisibilityBasedOnCollection(@NonNull View view, @Nullable List list, int visibility) {
        // A visibility of 0 (VISIBLE) lets the list decide. Any other value, such as 4 or 8, is
        // applied as given, whatever the list holds.
        if (visibility == 0) {
            view.setVisibility(CollectionUtils.isEmpty(list) ? 8 : 0);
        } else {
            view.setVisibility(visibility);
        }
    }
}
