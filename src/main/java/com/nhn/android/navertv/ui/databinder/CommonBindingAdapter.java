/*
 * Data binding adapters that let layout XML attach adapters and item lists to RecyclerView and
 * ViewPager, set single margins, choose a RecyclerView animator or decoration, load Fresco image
 * URIs and toggle visibility from a list. The adapter-plus-list bindings set the adapter first and
 * stop when it is null, so a null adapter detaches the old one, and a null list mostly becomes an
 * empty list before it is handed on. The margin bindings read the view's current
 * MarginLayoutParams, change one side and set the params back so the new value takes effect.
 */
package com.nhn.android.navertv.ui.databinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter;
import com.nhn.android.navertv.utils.CollectionUtils;

import d.s.j_2;

import java.util.Collections;
import java.util.List;

public class CommonBindingAdapter {
    
    @BindingAdapter({ "baseItemList", "baseItemListAdapter" })
    public static void setBaseRecyclerView(@NonNull RecyclerView recyclerView, @Nullable List itemList,
            @Nullable BaseRecyclerAdapter adapter) {
        // The adapter is set before the null check, so binding a null adapter clears whatever
        // adapter the RecyclerView held.
        recyclerView.setAdapter(adapter);
        if (adapter == null) {
            return;
        }
        
        if (itemList == null) {
            itemList = Collections.emptyList();
        }
        adapter.setItemList(itemList);
    }
    
    @BindingAdapter("android:layout_marginBottom")
    public static void setBottomMargin(View view, float bottomMargin) {
        // The cast needs the parent to supply MarginLayoutParams; any other params type fails with
        // a ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Only the bottom value changes and the other three sides are copied back; Math.round
        // turns 7.5 into 8.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                Math.round(bottomMargin));
        
        view.setLayoutParams(layoutParams);
    }
    
    @BindingAdapter("android:layout_marginEnd")
    public static void setEndMargin(View view, float endMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The relative end margin is resolved by layout direction, unlike the plain right margin
        // set in setRightMargin.
        layoutParams.setMarginEnd(Math.round(endMargin));
        
        view.setLayoutParams(layoutParams);
    }
    
    @BindingAdapter("setFrescoImageUri")
    public static void setFrescoImageUri(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }
    
    @BindingAdapter("layout_goneMarginEnd")
    public static void setGoneMarginEnd(View view, float goneMarginEnd) {
        // Under any parent other than ConstraintLayout this binding does nothing; the int cast
        // truncates, so 7.9 becomes 7, unlike the rounded margins.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.goneEndMargin = (int) goneMarginEnd;
            view.setLayoutParams(layoutParams);
        }
    }
    
    @BindingAdapter("android:layout_marginLeft")
    public static void setLeftMargin(View view, float leftMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(Math.round(leftMargin), layoutParams.topMargin, layoutParams.rightMargin,
                layoutParams.bottomMargin);
        
        view.setLayoutParams(layoutParams);
    }
    
    @BindingAdapter("itemAnimator")
    public static void setRecyclerViewItemAnimator(@NonNull RecyclerView view,
            @Nullable RecyclerView.ItemAnimator itemAnimator) {
        view.setItemAnimator(itemAnimator);
    }
    
    @BindingAdapter("itemDecoration")
    public static void setRecyclerViewItemDecoration(@NonNull RecyclerView view,
            @Nullable RecyclerView.ItemDecoration itemDecoration) {
        // Every existing decoration is removed first, so a binding replaces decorations instead of
        // stacking them, and a null value leaves none.
        int decorationCount = view.getItemDecorationCount();
        // remove from the end so that the remaining indices stay valid
        for (int i = decorationCount - 1; i >= 0; i--) {
            view.removeItemDecorationAt(i);
        }
        
        if (itemDecoration == null) {
            return;
        }
        view.addItemDecoration(itemDecoration);
    }
    
    @BindingAdapter("android:layout_marginRight")
    public static void setRightMargin(View view, float rightMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, Math.round(rightMargin),
                layoutParams.bottomMargin);
        
        view.setLayoutParams(layoutParams);
    }
    
    @BindingAdapter("setSelected")
    public static void setSelectedView(@NonNull View view, boolean selected) {
        view.setSelected(selected);
    }
    
    @BindingAdapter("android:layout_marginStart")
    public static void setStartMargin(View view, float startMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(Math.round(startMargin));
        view.setLayoutParams(layoutParams);
    }
    
    @BindingAdapter("android:layout_marginTop")
    public static void setTopMargin(View view, float topMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, Math.round(topMargin), layoutParams.rightMargin,
                layoutParams.bottomMargin);
        
        view.setLayoutParams(layoutParams);
    }
    
    /**
     * Visibility는 GONE으로 고정인 형태
     */
    @BindingAdapter("visibilityBasedOnCollection")
    public static void setVisibilityBasedOnCollection(@NonNull View view, @Nullable List itemList) {
        // The view is hidden when CollectionUtils reports the list empty and shown otherwise.
        view.setVisibility(CollectionUtils.isEmpty(itemList) ? View.GONE : View.VISIBLE);
    }
    
    /**
     * Visibility가 View.VISIBLE 로 고정되있는 Component의 경우, GONE 처리가 가능하도록 추가한 BA
     * 
     * @param visibility View.VISIBLE이면 collection에 따라 GONE/VISIBLE, 그 외에는 그대로 적용된다.
     */
    @BindingAdapter({ "visibilityBasedOnCollection", "visibility" })
    public static void setVisibilityBasedOnCollection(@NonNull View view, @Nullable List itemList, int visibility) {
        // Only VISIBLE defers to the list; INVISIBLE or GONE is applied as given, so GONE with
        // three items stays GONE.
        if (visibility == View.VISIBLE) {
            view.setVisibility(CollectionUtils.isEmpty(itemList) ? View.GONE : View.VISIBLE);
        } else {
            view.setVisibility(visibility);
        }
        
    }
    
    @BindingAdapter("submitList")
    public static void setBaseRecyclerView(@NonNull RecyclerView recyclerView, @Nullable List itemList) {
        // The list only reaches the view when its current adapter is a ListAdapter; with any other
        // adapter, or none, it is dropped.
        if (recyclerView.getAdapter() instanceof ListAdapter) {
            ((ListAdapter) recyclerView.getAdapter()).submitList(itemList);
        }
    }
    
    @BindingAdapter({ "submitList", "recyclerViewAdapter" })
    public static void setBaseRecyclerView(@NonNull RecyclerView recyclerView, @Nullable List itemList,
            @Nullable BaseRecyclerViewAdapter adapter) {
        recyclerView.setAdapter(adapter);
        if (adapter == null) {
            return;
        }
        
        if (itemList == null) {
            itemList = Collections.emptyList();
        }
        // An empty list is submitted in place of null, as in the item-list binding above.
        adapter.submitList(itemList);
    }
    
    @BindingAdapter({ "basePagedItemList", "basePagedListAdapter" })
    public static void setBaseRecyclerView(@NonNull RecyclerView recyclerView, @Nullable j_2 pagedList,
            @Nullable BasePagedListAdapter adapter) {
        recyclerView.setAdapter(adapter);
        if (adapter == null) {
            return;
        }
        
        // Unlike the other adapter bindings, a null pagedList is passed on as is and not replaced
        // with an empty list.
        adapter.submitList(pagedList);
    }
    
    @BindingAdapter({ "baseViewPagerItemList", "baseViewPagerAdapter" })
    public static void setBaseRecyclerView(@NonNull ViewPager viewPager, @Nullable List itemList,
            @Nullable BaseViewPagerAdapter adapter) {
        // A position of -1 selects no initial page, because only positions above 0 move the pager.
        setBaseRecyclerView(viewPager, itemList, adapter, -1);
    }
    
    @BindingAdapter({ "baseViewPagerItemList", "baseViewPagerAdapter", "defaultPosition" })
    public static void setBaseRecyclerView(@NonNull ViewPager viewPager, @Nullable List itemList,
            @Nullable BaseViewPagerAdapter adapter, int position) {
        viewPager.setAdapter(adapter);
        if (adapter == null) {
            return;
        }
        
        if (itemList == null) {
            itemList = Collections.emptyList();
        }
        adapter.setItemList(itemList);
        
        // Positions outside 1 to size minus 1 are ignored; with three items, 2 jumps straight to
        // the third page without animation, while 0, 3 or -1 leave the pager where it is.
        if (position > 0 && position < itemList.size()) {
            viewPager.setCurrentItem(position, false);
        }
    }
    
}
