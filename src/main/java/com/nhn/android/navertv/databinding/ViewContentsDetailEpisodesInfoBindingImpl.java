/*
 * Drives the episode list section from two bound values, the list of episode models and the
 * recycler adapter. Each setter sets its own dirty bit (adapter 0x1, list 0x2) and requests a
 * rebind, and invalidateAll sets 0x8. executeBindings then applies three masks. 0x8 alone runs the
 * item animator and accessibility setup. The list or an invalidation drives the visibility of the
 * recycler and header views. Any of the three bits feeds list and adapter into
 * setBaseRecyclerView. The media type is held only for its getter.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;

public class ViewContentsDetailEpisodesInfoBindingImpl extends ViewContentsDetailEpisodesInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views that no binding writes are located by id, at slots 7 and 8; slots 0
        // to 6 hold the views executeBindings touches.
        sViewsWithIds.put(R.id.show_all_episode_text, 7);
        sViewsWithIds.put(R.id.show_all_episode_right_arrow, 8);
    }

    public ViewContentsDetailEpisodesInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots cover the highest index, 8, read by the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewContentsDetailEpisodesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots do not follow field order: slot 5 becomes broadcastListRecycler and slot 0 becomes
        // total, for example, so any change to the layout must keep these indices matched.
        super(bindingComponent, roots[0], 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the seven views that executeBindings writes to have their tags cleared here.
        this.broadcastListRecycler.setTag(null);
        this.orderByFirst.setTag(null);
        this.orderByRecently.setTag(null);
        this.orderBySeparatorLine.setTag(null);
        this.showAllEpisode.setTag(null);
        this.total.setTag(null);
        this.totalCount.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, but the masks 0xa and 0xb both contain 0x8, so a full
                // invalidation reruns every step of executeBindings.
                mDirtyFlags = 0x8L;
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
        // Accepts ids 43, 44 and 119, each cast to its setter's type, so a value of the wrong type
        // throws ClassCastException; any other id returns false.
        if (43 == variableId) {
            setEpisodeProductAndContextUiModels((java.util.List) variable);
        }
        else if (44 == variableId) {
            setEpisodeUiModelListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (119 == variableId) {
            setMediaType((MediaType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisodeProductAndContextUiModels(@Nullable java.util.List EpisodeProductAndContextUiModels) {
        this.mEpisodeProductAndContextUiModels = EpisodeProductAndContextUiModels;
        synchronized(this) {
            // Example: a list change alone leaves flags at 0x2, which matches 0xa and 0xb but not
            // 0x8, so visibility and recycler contents are redone without the one-off setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setEpisodeUiModelListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter EpisodeUiModelListAdapter) {
        this.mEpisodeUiModelListAdapter = EpisodeUiModelListAdapter;
        synchronized(this) {
            // Bit 0x1 matches only the 0xb mask, so an adapter change re-feeds the recycler but
            // does not recompute any visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    // the media type is stored only and does not trigger a rebind
    @Override
    public void setMediaType(@Nullable MediaType MediaType) {
        this.mMediaType = MediaType;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter called during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once after the lock, so the visibility calls and
        // setBaseRecyclerView all see the same list and adapter pair.
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter episodeUiModelListAdapter = mEpisodeUiModelListAdapter;
        java.util.List episodeProductAndContextUiModels = mEpisodeProductAndContextUiModels;

        if ((dirtyFlags & 0x8L) != 0) {
            // Setup that depends on no variable: the recycler gets a null item animator, the two
            // order-by labels get the ALIGN element type and the show-all row gets BUTTON.
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.broadcastListRecycler, null);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.orderByFirst, com.nhn.android.navertv.accessibility.AccessibilityElementType.ALIGN);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.orderByRecently, com.nhn.android.navertv.accessibility.AccessibilityElementType.ALIGN);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.showAllEpisode, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Each of the seven views gets its visibility from the same list, so they all change
            // together whenever the list is replaced.
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.broadcastListRecycler, episodeProductAndContextUiModels);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.orderByFirst, episodeProductAndContextUiModels);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.orderByRecently, episodeProductAndContextUiModels);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.orderBySeparatorLine, episodeProductAndContextUiModels);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.showAllEpisode, episodeProductAndContextUiModels);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.total, episodeProductAndContextUiModels);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.totalCount, episodeProductAndContextUiModels);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs when the list, the adapter or an invalidation is dirty, since the recycler
            // needs both values.
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.broadcastListRecycler, episodeProductAndContextUiModels, episodeUiModelListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
