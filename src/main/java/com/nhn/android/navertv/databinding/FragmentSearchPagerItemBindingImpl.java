/*
 * Implements the pager page binding with a dirty bit mask. Each setter records its own bit and
 * requests a rebind, and executeBindings later applies only the view updates whose bits are set.
 * The media type picks the title string from resources, and the decoration is handed to the
 * popular list. The popular item list both fills that list and controls whether the list and its
 * title are visible, through shared helpers. invalidateAll, called from the constructor, sets a
 * full refresh bit so the first pass runs every update.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;

public class FragmentSearchPagerItemBindingImpl extends FragmentSearchPagerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These three ids get fixed slots 3 to 5. Slots 0 to 2 come from tagged views: the refresh
    // layout, the title and the list.
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.root_container, 4);
    sViewsWithIds.put(R.id.search_category_list_layer, 5);
  }

  // status bits
  private long mDirtyFlags = -1;

  public FragmentSearchPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSearchPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.nhn.android.navertv.ui.view.SearchCategoryListView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
    // Only the tagged views are cleared. The root instead receives this binding as its tag.
    this.popularMediaItemList.setTag(null);
    this.popularMediaText.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full refresh bit, and each mask tested in executeBindings includes it.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each recognised id calls its setter, which then notifies listeners with the same id. Any
    // other id returns false.
    if (74 == variableId) {
      setHorizontalItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
    }
    else if (119 == variableId) {
      setMediaType((com.nhn.android.navertv.constants.MediaType) variable);
    }
    else if (142 == variableId) {
      setPopularItemList((java.util.List) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHorizontalItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration HorizontalItemDecoration) {
    this.mHorizontalItemDecoration = HorizontalItemDecoration;
    synchronized(this) {
      // Bit 0x1 is the decoration's bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public void setMediaType(@Nullable com.nhn.android.navertv.constants.MediaType MediaType) {
    this.mMediaType = MediaType;
    synchronized(this) {
      // Bit 0x2 is the media type's bit. Only the title text depends on it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setPopularItemList(@Nullable java.util.List PopularItemList) {
    this.mPopularItemList = PopularItemList;
    synchronized(this) {
      // Bit 0x4 is the popular list's bit. It drives both the list contents and the visibility of
      // the list and its title.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the mask under the same lock the setters use, so a change made during
      // this pass schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.RecyclerView.ItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
    com.nhn.android.navertv.constants.MediaType mediaType = mMediaType;
    java.util.List popularItemList = mPopularItemList;
    boolean mediaTypeEqualsMOVIE = false;
    java.lang.String popularMediaTextText = null;

    // 0xa means media type changed or a full refresh. MediaType.MOVIE gives the popular_movie
    // string; null or any other type gives popular_broadcast.
    if ((dirtyFlags & 0xaL) != 0) {
      mediaTypeEqualsMOVIE = (mediaType) == (MediaType.MOVIE);
      if((dirtyFlags & 0xaL) != 0) {
        if(mediaTypeEqualsMOVIE) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      // title depends on whether the page lists movies or broadcasts
      popularMediaTextText = ((mediaTypeEqualsMOVIE) ? (this.popularMediaText.getResources().getString(R.string.popular_movie)) : (this.popularMediaText.getResources().getString(R.string.popular_broadcast)));
    }
    // 0x9 means decoration changed or a full refresh. A null decoration is still passed to the
    // helper.
    if ((dirtyFlags & 0x9L) != 0) {
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.popularMediaItemList, horizontalItemDecoration);
    }
    // 0xc means list changed or a full refresh. Example: setPopularItemList alone gives mask 0x4.
    // Since 0x4 & 0xc is nonzero, the list and both visibilities update; since 0x4 & 0xa and 0x4 &
    // 0x9 are zero, the title and decoration stay as they were.
    if ((dirtyFlags & 0xcL) != 0) {
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.popularMediaItemList, popularItemList);
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.popularMediaItemList, popularItemList);
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.popularMediaText, popularItemList);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Applies the title text after the list and visibility helpers have run.
      TextViewBindingAdapter.setText(this.popularMediaText, popularMediaTextText);
    }
  }
}
