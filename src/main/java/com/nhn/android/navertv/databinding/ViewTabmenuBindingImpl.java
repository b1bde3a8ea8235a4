/*
 * Keeps the five tab views in step with the selected Menu and sends taps on each tab container to
 * the registered listener. The setters record a bit in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later copies and clears those bits, then recomputes visibility
 * and selected state for every tab when a selection change or a full rebind is pending. The Lottie
 * asset, click and menu wiring is done only on a full rebind. Each container gets its own click
 * callback object with a numeric id, and _internalCallbackOnClick maps that id back to a Menu
 * constant and forwards it to whichever listener is current at tap time.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

/**
 * Implements the callback Listener so each tab's click object can call back into
 * _internalCallbackOnClick.
 */
public class ViewTabmenuBindingImpl extends ViewTabmenuBinding implements com.nhn.android.navertv.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id lookup table, so all 20 views are located through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ViewTabmenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a 20-slot array, one slot per tab view (5 tabs × 4 views), and the
        // private constructor then casts each slot to its field type.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    private ViewTabmenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Within each tab the slots run container, icon, unselected, title: movie 0–3, tv 4–7,
        // membership 8–11, search 12–15, my 16–19. A local field count of 0 means no observable
        // fields are watched.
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
        // Each view's tag is set to null now that mapBindings has located it.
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
        // Marks the root with this binding so a later bind on the same view can find it.
        setRootTag(roots);
        // listeners
        mCallback6 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 2);
        // Makes the first pass draw the selection state and wire up the clicks, Lottie assets and
        // menu values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 133 and 182 are the same ids that the two setters pass to notifyPropertyChanged.
        if (133 == variableId) {
            setOnMenuClickListener((com.nhn.android.navertv.ui.view.TabMenuView.OnMenuClickListener) variable);
        }
        else if (182 == variableId) {
            setSelectedMenu((com.nhn.android.navertv.constants.Menu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnMenuClickListener(@Nullable com.nhn.android.navertv.ui.view.TabMenuView.OnMenuClickListener OnMenuClickListener) {
        this.mOnMenuClickListener = OnMenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        // Schedules executeBindings rather than running it at once, so several setter calls made
        // before the pass are applied together.
        super.requestRebind();
    }
    @Override
    public void setSelectedMenu(@Nullable com.nhn.android.navertv.constants.Menu SelectedMenu) {
        this.mSelectedMenu = SelectedMenu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means setter calls that arrive while the views are
        // being updated set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; all five comparisons below use this copy.
        com.nhn.android.navertv.constants.Menu selectedMenu = mSelectedMenu;
        // These defaults leave every visibility at 0 (View.VISIBLE); they are used only when one
        // of the 0x6 bits is set.
        boolean selectedTvMenuBoolean = false;
        boolean selectedMovieMenuBoolean = false;
        boolean selectedSearchMenuBoolean = false;
        int menuTvUnselectedVisibility = 0;
        boolean selectedMyMenuBoolean = false;
        boolean selectedMembershipMenuBoolean = false;
        int menuMovieVisibility = 0;
        int menuMovieUnselectedVisibility = 0;
        int menuTvVisibility = 0;
        int menuSearchUnselectedVisibility = 0;
        int menuMyUnselectedVisibility = 0;
        int menuSearchVisibility = 0;
        int menuMyVisibility = 0;
        int menuMembershipUnselectedVisibility = 0;
        int menuMembershipVisibility = 0;

        // Runs for a selection change (0x2) or a full rebind (0x4). Example: selectedMenu = MOVIE
        // makes selectedMovieMenuBoolean true and the other four false, so menuMovie becomes
        // visible and menuMovieUnselected invisible, while every other tab hides its icon and
        // shows its unselected view. With null, all five flags are false and every tab shows its
        // unselected view.
        if ((dirtyFlags & 0x6L) != 0) {

                    selectedTvMenuBoolean = (selectedMenu) == (com.nhn.android.navertv.constants.Menu.TV);
                    selectedMovieMenuBoolean = (selectedMenu) == (com.nhn.android.navertv.constants.Menu.MOVIE);
                    selectedSearchMenuBoolean = (selectedMenu) == (com.nhn.android.navertv.constants.Menu.SEARCH);
                    selectedMyMenuBoolean = (selectedMenu) == (com.nhn.android.navertv.constants.Menu.MY);
                    selectedMembershipMenuBoolean = (selectedMenu) == (com.nhn.android.navertv.constants.Menu.MEMBERSHIP);
                if((dirtyFlags & 0x6L) != 0) {
                    if(selectedTvMenuBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(selectedMovieMenuBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(selectedSearchMenuBoolean) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(selectedMyMenuBoolean) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(selectedMembershipMenuBoolean) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // the selected menu shows its animation, the others show their unselected view (4 = View.INVISIBLE)
                    menuTvUnselectedVisibility = ((selectedTvMenuBoolean) ? (4) : (0));
                    menuTvVisibility = ((selectedTvMenuBoolean) ? (0) : (4));
                    menuMovieUnselectedVisibility = ((selectedMovieMenuBoolean) ? (4) : (0));
                    menuMovieVisibility = ((selectedMovieMenuBoolean) ? (0) : (4));
                    menuSearchVisibility = ((selectedSearchMenuBoolean) ? (0) : (4));
                    menuSearchUnselectedVisibility = ((selectedSearchMenuBoolean) ? (4) : (0));
                    menuMyUnselectedVisibility = ((selectedMyMenuBoolean) ? (4) : (0));
                    menuMyVisibility = ((selectedMyMenuBoolean) ? (0) : (4));
                    menuMembershipVisibility = ((selectedMembershipMenuBoolean) ? (0) : (4));
                    menuMembershipUnselectedVisibility = ((selectedMembershipMenuBoolean) ? (4) : (0));
            }
        // Applied together so each tab's icon and unselected view always change as a pair; the
        // icon and title also receive the same selected flag through setSelectedView.
        if ((dirtyFlags & 0x6L) != 0) {

            this.menuMembership.setVisibility(menuMembershipVisibility);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMembership, selectedMembershipMenuBoolean);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMembershipTitle, selectedMembershipMenuBoolean);
            this.menuMembershipUnselected.setVisibility(menuMembershipUnselectedVisibility);
            this.menuMovie.setVisibility(menuMovieVisibility);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMovie, selectedMovieMenuBoolean);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMovieTitle, selectedMovieMenuBoolean);
            this.menuMovieUnselected.setVisibility(menuMovieUnselectedVisibility);
            this.menuMy.setVisibility(menuMyVisibility);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMy, selectedMyMenuBoolean);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuMyTitle, selectedMyMenuBoolean);
            this.menuMyUnselected.setVisibility(menuMyUnselectedVisibility);
            this.menuSearch.setVisibility(menuSearchVisibility);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuSearch, selectedSearchMenuBoolean);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuSearchTitle, selectedSearchMenuBoolean);
            this.menuSearchUnselected.setVisibility(menuSearchUnselectedVisibility);
            this.menuTv.setVisibility(menuTvVisibility);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuTv, selectedTvMenuBoolean);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.menuTvTitle, selectedTvMenuBoolean);
            this.menuTvUnselected.setVisibility(menuTvUnselectedVisibility);
        }
        // Runs only on a full rebind. It loads each tab's Lottie asset name from string resources,
        // attaches the tab's click callback to its container, and gives the container its Menu
        // constant through TabMenuBindingAdapter.setMenu. A setSelectedMenu call alone never
        // reaches this block.
        if ((dirtyFlags & 0x4L) != 0) {

            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuMembership, this.menuMembership.getResources().getString(R.string.lottie_asset_file_name_menu_membership));
            this.menuMembershipContainer.setOnClickListener(mCallback4);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuMembershipContainer, com.nhn.android.navertv.constants.Menu.MEMBERSHIP);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuMovie, this.menuMovie.getResources().getString(R.string.lottie_asset_file_name_menu_movie));
            this.menuMovieContainer.setOnClickListener(mCallback2);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuMovieContainer, com.nhn.android.navertv.constants.Menu.MOVIE);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuMy, this.menuMy.getResources().getString(R.string.lottie_asset_file_name_menu_my));
            this.menuMyContainer.setOnClickListener(mCallback6);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuMyContainer, com.nhn.android.navertv.constants.Menu.MY);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuSearch, this.menuSearch.getResources().getString(R.string.lottie_asset_file_name_menu_search));
            this.menuSearchContainer.setOnClickListener(mCallback5);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuSearchContainer, com.nhn.android.navertv.constants.Menu.SEARCH);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setLottieAnimation(this.menuTv, this.menuTv.getResources().getString(R.string.lottie_asset_file_name_menu_tv));
            this.menuTvContainer.setOnClickListener(mCallback3);
            com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter.setMenu(this.menuTvContainer, com.nhn.android.navertv.constants.Menu.TV);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                com.nhn.android.navertv.ui.view.TabMenuView.OnMenuClickListener onMenuClickListener = mOnMenuClickListener;
                boolean onMenuClickListenerJavaLangObjectNull = false;

                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {

                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.constants.Menu.MY);
                }
                break;
            }
            case 1: {
                com.nhn.android.navertv.ui.view.TabMenuView.OnMenuClickListener onMenuClickListener = mOnMenuClickListener;
                boolean onMenuClickListenerJavaLangObjectNull = false;

                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {

                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.constants.Menu.MOVIE);
                }
                break;
            }
            case 4: {
                com.nhn.android.navertv.ui.view.TabMenuView.OnMenuClickListener onMenuClickListener = mOnMenuClickListener;
                boolean onMenuClickListenerJavaLangObjectNull = false;

                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {

                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.constants.Menu.SEARCH);
                }
                break;
            }
            case 3: {
                com.nhn.android.navertv.ui.view.TabMenuView.OnMenuClickListener onMenuClickListener = mOnMenuClickListener;
                boolean onMenuClickListenerJavaLangObjectNull = false;

                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {

                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.constants.Menu.MEMBERSHIP);
                }
                break;
            }
            case 2: {
                com.nhn.android.navertv.ui.view.TabMenuView.OnMenuClickListener onMenuClickListener = mOnMenuClickListener;
                boolean onMenuClickListenerJavaLangObjectNull = false;

                onMenuClickListenerJavaLangObjectNull = (onMenuClickListener) != (null);
                if (onMenuClickListenerJavaLangObjectNull) {

                    onMenuClickListener.onMenuClick(com.nhn.android.navertv.constants.Menu.TV);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 onMenuClickListener, 0x2 selectedMenu, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
