/*
 * Keeps the tab bar's views in step with the selected Menu and forwards taps to the listener. Each
 * setter records its value, sets a bit in mDirtyFlags and requests a rebind: 0x1 for the listener,
 * 0x2 for the selected menu, and 0x4 for a full refresh from invalidateAll. executeBindings takes
 * and clears the flags under the lock, then updates only what those bits require. The five click
 * callbacks are created once in the constructor and attached during the first full pass. Each
 * callback carries an id that _internalCallbackOnClick maps back to a Menu.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.generated.callback.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTabmenuBindingImpl extends ViewTabmenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * One click listener per container, each built with the id later passed to
     * _internalCallbackOnClick. mCallback2 has id 1 (movie), mCallback3 id 2 (TV), mCallback4 id 3
     * (membership), mCallback5 id 4 (search) and mCallback6 id 5 (my).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4. Access is synchronized on this.
     */
    private long mDirtyFlags = -1L;

    public ViewTabmenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Twenty slots, four per menu. Movie uses 0 to 3, TV 4 to 7, membership 8 to 11, search 12
        // to 15 and my 16 to 19. Each group is ordered container, animation, unselected view,
        // title.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    private ViewTabmenuBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each view, now that the fields hold the
        // references.
        this.menuMembership.setTag(null);
        this.menuMembershipContainer.setTag(null);
        this.menuMembershipTitle.setTag(null);
        this.menuMembershipUnselected.setTag(null);
        this.menuMovie.setTag(null);
        this.menuMovieContainer.setTag(null);
        this.menuMovieTitle.setTag(null);
        this.menuMovieUnselected.setTag(null);
        this.menuMy.setTag(null);
        this.menuMyContainer.setTag(null);
        this.menuMyTitle.setTag(null);
        this.menuMyUnselected.setTag(null);
        this.menuSearch.setTag(null);
        this.menuSearchContainer.setTag(null);
        this.menuSearchTitle.setTag(null);
        this.menuSearchUnselected.setTag(null);
        this.menuTv.setTag(null);
        this.menuTvContainer.setTag(null);
        this.menuTvTitle.setTag(null);
        this.menuTvUnselected.setTag(null);
        setRootTag(roots);
        // The callbacks must exist before invalidateAll, because the first full pass attaches them
        // to the containers.
        mCallback6 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough, because executeBindings tests both
                // 0x6 and 0x4, so the selection block and the setup block both run.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the two known ids. Any other id changes nothing and returns false.
        if (BR.onMenuClickListener == variableId) {
            setOnMenuClickListener((com.nhn.android.navertv.base.ui.view.TabMenuView.OnMenuClickListener) variable);
        }
        else if (BR.selectedMenu == variableId) {
            setSelectedMenu((com.nhn.android.navertv.base.constants.Menu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnMenuClickListener(@Nullable com.nhn.android.navertv.base.ui.view.TabMenuView.OnMenuClickListener OnMenuClickListener) {
        this.mOnMenuClickListener = OnMenuClickListener;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new listener repaints nothing. Taps read
            // the field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onMenuClickListener);
        // requestRebind schedules a pass instead of running one, so several setters called in a
        // row are applied together with their combined bits.
        super.requestRebind();
    }

    @Override
    public void setSelectedMenu(@Nullable com.nhn.android.navertv.base.constants.Menu SelectedMenu) {
        this.mSelectedMenu = SelectedMenu;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute all five selected states. There is no
            // comparison with the previous value, so setting the same Menu still rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedMenu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable fields, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewMembershipVisibleS0 = 0;
        int viewMembershipUnselected = 0;
        int viewTvUnselected = 0;
        boolean selectedTv = false;
        boolean selectedMovie = false;
        int viewMyUnselected = 0;
        boolean selectedSearch = false;
        boolean selectedMembership = false;
        boolean selectedMy = false;
        int viewTvVisibleS1 = 0;
        int viewSearchUnselected = 0;
        int viewMyVisibleS2 = 0;
        int viewMovieVisibleS3 = 0;
        int viewMovieUnselected1 = 0;
        int viewSearchVisibleS = 0;
        // Read once before the lock. Every value in this pass derives from this single snapshot of
        // the selection.
        com.nhn.android.navertv.base.constants.Menu selectedMenu = mSelectedMenu;

        synchronized(this) {
            // The flags are taken and cleared in one locked step. A setter called during this pass
            // therefore sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x6 matches a selection change (0x2) or a full refresh (0x4). Each comparison is by
        // identity against one Menu constant, so at most one of the five booleans is true, and a
        // null selection leaves all five false.
        if ((dirtyFlags & 0x6L) != 0) {
            selectedMembership = (selectedMenu) == (com.nhn.android.navertv.base.constants.Menu.MEMBERSHIP);
            selectedTv = (selectedMenu) == (com.nhn.android.navertv.base.constants.Menu.TV);
            selectedMovie = (selectedMenu) == (com.nhn.android.navertv.base.constants.Menu.MOVIE);
            selectedSearch = (selectedMenu) == (com.nhn.android.navertv.base.constants.Menu.SEARCH);
            selectedMy = (selectedMenu) == (com.nhn.android.navertv.base.constants.Menu.MY);
        }
        // These bits are added only to the local copy after mDirtyFlags was cleared, so they do
        // not change what hasPendingBindings reports.
        if ((dirtyFlags & 0x6L) != 0) {
            if(selectedMembership) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
            }
            if(selectedTv) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            if(selectedMovie) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
            }
            if(selectedSearch) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
            }
            if(selectedMy) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
            }
        }
        // Example: with selectedMenu TV, the TV animation becomes VISIBLE and its unselected view
        // INVISIBLE, and every other menu gets the reverse. INVISIBLE rather than GONE keeps each
        // view's space in the layout.
        if ((dirtyFlags & 0x6L) != 0) {
            viewMembershipVisibleS0 = ((selectedMembership) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            viewMembershipUnselected = ((selectedMembership) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            viewTvUnselected = ((selectedTv) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            viewTvVisibleS1 = ((selectedTv) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            viewMovieVisibleS3 = ((selectedMovie) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            viewMovieUnselected1 = ((selectedMovie) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            viewMyUnselected = ((selectedMy) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            viewSearchUnselected = ((selectedSearch) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            viewSearchVisibleS = ((selectedSearch) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            viewMyVisibleS2 = ((selectedMy) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // CommonBindingAdapter.setSelectedView gets the same boolean for a menu's animation
            // and its title, so the two always agree.
            this.menuMembership.setVisibility(viewMembershipVisibleS0);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMembership, selectedMembership);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMembershipTitle, selectedMembership);
            this.menuMembershipUnselected.setVisibility(viewMembershipUnselected);
            this.menuMovie.setVisibility(viewMovieVisibleS3);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMovie, selectedMovie);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMovieTitle, selectedMovie);
            this.menuMovieUnselected.setVisibility(viewMovieUnselected1);
            this.menuMy.setVisibility(viewMyVisibleS2);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMy, selectedMy);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMyTitle, selectedMy);
            this.menuMyUnselected.setVisibility(viewMyUnselected);
            this.menuSearch.setVisibility(viewSearchVisibleS);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuSearch, selectedSearch);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuSearchTitle, selectedSearch);
            this.menuSearchUnselected.setVisibility(viewSearchUnselected);
            this.menuTv.setVisibility(viewTvVisibleS1);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuTv, selectedTv);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuTvTitle, selectedTv);
            this.menuTvUnselected.setVisibility(viewTvUnselected);
        }
        // Runs only on a full refresh, which the constructor's invalidateAll triggers. Each
        // animation gets its asset name from string resources, and each container gets its click
        // callback and its Menu through TabMenuBindingAdapter.setMenu. Selection changes alone
        // skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuMembership, this.menuMembership.getResources().getString(R.string.lottie_asset_file_name_menu_membership));
            this.menuMembershipContainer.setOnClickListener(mCallback4);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuMembershipContainer, com.nhn.android.navertv.base.constants.Menu.MEMBERSHIP);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuMovie, this.menuMovie.getResources().getString(R.string.lottie_asset_file_name_menu_movie));
            this.menuMovieContainer.setOnClickListener(mCallback2);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuMovieContainer, com.nhn.android.navertv.base.constants.Menu.MOVIE);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuMy, this.menuMy.getResources().getString(R.string.lottie_asset_file_name_menu_my));
            this.menuMyContainer.setOnClickListener(mCallback6);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuMyContainer, com.nhn.android.navertv.base.constants.Menu.MY);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuSearch, this.menuSearch.getResources().getString(R.string.lottie_asset_file_name_menu_search));
            this.menuSearchContainer.setOnClickListener(mCallback5);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuSearchContainer, com.nhn.android.navertv.base.constants.Menu.SEARCH);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuTv, this.menuTv.getResources().getString(R.string.lottie_asset_file_name_menu_tv));
            this.menuTvContainer.setOnClickListener(mCallback3);
            com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuTvContainer, com.nhn.android.navertv.base.constants.Menu.TV);
        }
    }

    /**
     * Reads mOnMenuClickListener at tap time, so a listener set after binding works without a
     * rebind. Source ids 1 to 5 map to movie, TV, membership, search and my, matching the ids
     * given to the callbacks. An unmatched id calls nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nhn.android.navertv.base.ui.view.TabMenuView.OnMenuClickListener onMenuClickListener = mOnMenuClickListener;
        boolean onMenuClickListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                onMenuClickListener = mOnMenuClickListener;
                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                // With no listener set, the tap is ignored rather than failing on null.
                if (onMenuClickListenerJavaLangObjectNull) {
                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.base.constants.Menu.MOVIE);
                }
                break;
            }
            case 2: {
                onMenuClickListener = mOnMenuClickListener;
                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {
                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.base.constants.Menu.TV);
                }
                break;
            }
            case 3: {
                onMenuClickListener = mOnMenuClickListener;
                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {
                    // Id 3 belongs to mCallback4, which is attached to the membership container.
                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.base.constants.Menu.MEMBERSHIP);
                }
                break;
            }
            case 4: {
                onMenuClickListener = mOnMenuClickListener;
                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {
                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.base.constants.Menu.SEARCH);
                }
                break;
            }
            case 5: {
                onMenuClickListener = mOnMenuClickListener;
                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {
                    // Id 5 belongs to mCallback6, which is attached to the my container.
                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.base.constants.Menu.MY);
                }
                break;
            }
        }
    }
}
