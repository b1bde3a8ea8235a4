/*
 * A two-tab screen, charge cash and charged cash list, built from a ViewPager and a tab layout.
 * The selected tab index lives in one field. loadBundle sets it, page selection updates it,
 * saveBundle writes it, and setupViewPager applies it. The adapter is created only after the enter
 * animation ends, using the child fragment manager. The adapter keeps a position-keyed cache of
 * live page fragments. It saves those pages into its state through the fragment manager, beside
 * the superclass state, and rebuilds the cache on restore. updateCashChargedList and
 * updateHasCashBalance use that cache to reach the pages and refresh them.
 */
package com.nhn.android.navertv.base.ui.fragment.my.cash;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.FragmentMyCashBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.scheme.command.MyCashScheme;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

public class MyCashFragment extends BaseFragment {
    /**
     * One key names both the factory argument and the saved-state entry for the tab index.
     */
    private static final String ARGS_MY_CASH_PAGER_ITEM_INDEX = "argsMyCashPagerItemIndex";

    private FragmentMyCashBinding binding;
    /**
     * Starts on the charge tab, index 0, until loadBundle or a page change sets it.
     */
    private int myCashPagerItemIndex = MyCashPagerItem.CHARGE_CASH_MENU.index;

    private void init() {
        // Binds the tabs to the pager before any adapter exists; the tabs fill in when
        // setupViewPager sets the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(v -> onBackPressed()));
    }

    /**
     * Pages are nested fragments, so the child fragment manager is used. If it is unusable, no
     * adapter is set, and both update methods then return early on a null adapter.
     */
    private void setupViewPager() {
        final FragmentManager fragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isNotValid(fragmentManager)) {
            return;
        }

        final CachedPagerAdapter<BaseFragment> pagerAdapter = new MyCashPagerAdapter(fragmentManager);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // Keeps the field in step with the visible page so saveBundle stores the tab the
                // user last chose.
                myCashPagerItemIndex = position;

                final MyCashPagerItem item = MyCashPagerItem.of(myCashPagerItemIndex);

                if (item == MyCashPagerItem.CHARGE_CASH_MENU) {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_CHARGING, NewCategory.CHARGING_CASH_TAB, NewAction.CLICK);
                } else if (item == MyCashPagerItem.CHARGED_CASH_LIST_MENU) {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_CHARGING, NewCategory.CHARGING_HISTORY_TAB, NewAction.CLICK);
                }
            }
        });

        // Moves to a restored tab, for example index 1 after recreation on the history tab.
        // Nothing is done when the pager is already there.
        if (myCashPagerItemIndex != binding.viewPager.getCurrentItem()) {
            binding.viewPager.setCurrentItem(myCashPagerItemIndex);
        }
    }

    public static MyCashFragment newInstance() {
        return newInstance(MyCashPagerItem.CHARGE_CASH_MENU);
    }

    public static MyCashFragment newInstance(@NonNull final MyCashScheme myCashScheme) {
        // A scheme of type LIST opens the history tab; every other type opens the charge tab.
        return newInstance(MyCashPagerItem.of(myCashScheme));
    }

    /**
     * Stores the item's index, 0 or 1, under the tab-index key.
     */
    public static MyCashFragment newInstance(@NonNull final MyCashPagerItem myCashPagerItem) {
        final Bundle arguments = new Bundle();
        arguments.putInt(ARGS_MY_CASH_PAGER_ITEM_INDEX, myCashPagerItem.index);

        final MyCashFragment fragment = new MyCashFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // A missing key falls back to the charge tab, index 0.
        myCashPagerItemIndex = savedInstanceState.getInt(ARGS_MY_CASH_PAGER_ITEM_INDEX, MyCashPagerItem.CHARGE_CASH_MENU.index);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyCashBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);
        // The pager is built only on an enter animation, and only while the fragment is added and
        // marked user-visible.
        if (enter && isAdded() && getUserVisibleHint()) {
            setupViewPager();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState == null) {
            return;
        }

        outState.putInt(ARGS_MY_CASH_PAGER_ITEM_INDEX, myCashPagerItemIndex);
    }

    /**
     * getItem returns the cached history page when it is valid, otherwise a new instance. The
     * refresh runs only if the result is a CashChargedListFragment.
     */
    public void updateCashChargedList() {
        final MyCashPagerAdapter adapter = (MyCashPagerAdapter) binding.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        final Fragment fragment = adapter.getItem(MyCashPagerItem.CHARGED_CASH_LIST_MENU.index);
        if (fragment instanceof CashChargedListFragment) {
            ((CashChargedListFragment) fragment).refresh();
        }
    }

    /**
     * Same lookup for the charge page, refreshed only if it is a CashChargeFragment.
     */
    public void updateHasCashBalance() {
        final MyCashPagerAdapter adapter = (MyCashPagerAdapter) binding.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        final Fragment fragment = adapter.getItem(MyCashPagerItem.CHARGE_CASH_MENU.index);
        if (fragment instanceof CashChargeFragment) {
            ((CashChargeFragment) fragment).refresh();
        }
    }

    /**
     * Each constant's index must equal its position in values(). The adapter indexes values() by
     * pager position, and of(int) maps positions back by index.
     */
    public enum MyCashPagerItem {
        CHARGE_CASH_MENU(0, R.string.cash_charge_non_space) {
            @Override
            BaseFragment newInstance() {
                return CashChargeFragment.newInstance();
            }
        },
        CHARGED_CASH_LIST_MENU(1, R.string.charged_cash_list) {
            @Override
            BaseFragment newInstance() {
                return CashChargedListFragment.newInstance();
            }
        },
        ;

        @StringRes
        final int titleResId;
        final int index;

        abstract BaseFragment newInstance();

        MyCashPagerItem(final int index, @StringRes final int titleResId) {
            this.index = index;
            this.titleResId = titleResId;
        }

        /**
         * Linear search over the constants; an unknown index falls back to the charge tab, so
         * of(5) gives CHARGE_CASH_MENU.
         */
        static MyCashPagerItem of(final int index) {
            for (final MyCashPagerItem item : values()) {
                if (index == item.index) {
                    return item;
                }
            }
            return CHARGE_CASH_MENU;
        }

        static MyCashPagerItem of(@NonNull final MyCashScheme myCashScheme) {
            switch (myCashScheme.getType()) {
                case LIST:
                    return CHARGED_CASH_LIST_MENU;
                default:
                    return CHARGE_CASH_MENU;
            }
        }
    }

    /**
     * Extends the cached pager adapter with a SparseArray from position to live page, plus
     * bundle-based state handling for that cache.
     */
    private static final class MyCashPagerAdapter extends CachedPagerAdapter<BaseFragment> {
        private static final String TAG = "MyCashPagerAdapter";
        private static final String STATE_FROM_SUPER_CLASS_LOGIC = "stateFromSuperClassLogic";

        private final androidx.fragment.app.FragmentManager fragmentManager;
        private final MyCashPagerItem[] myCashPagerItems = MyCashPagerItem.values();
        /**
         * Filled in instantiateItem and restoreState, and emptied per position in destroyItem.
         */
        private final SparseArray<BaseFragment> myCashPagerItemList = new SparseArray<>();

        MyCashPagerAdapter(@NonNull androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
        }

        @Override
        public int getCount() {
            return myCashPagerItems.length;
        }

        @Nullable
        @Override
        public BaseFragment getItem(int position) {
            final BaseFragment fragment = myCashPagerItemList.get(position);
            if (FragmentUtils.isValid(fragment)) {
                return fragment;
            }
            return newInstance(position);
        }

        @Nullable
        private BaseFragment newInstance(final int index) {
            return myCashPagerItems[index].newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ResourceUtils.getString(myCashPagerItems[position].titleResId);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The superclass may hand back a fragment the manager already holds, for example after
            // restore, and caching that instance keeps the cache pointing at the page on screen.
            final BaseFragment item = (BaseFragment) super.instantiateItem(container, position);
            myCashPagerItemList.put(position, item);
            return item;
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            // The cache entry is dropped before the superclass tears the page down, so getItem
            // stops returning it.
            myCashPagerItemList.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            // The superclass state is nested in a new Bundle under its own key. Each valid cached
            // page is then stored through putFragment under TAG plus its index, such as
            // "MyCashPagerAdapter1" for the history page.
            final Bundle bundle = wrapSuper(super.saveState());
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                return bundle;
            }

            for (MyCashPagerItem item : myCashPagerItems) {
                final int index = item.index;
                final BaseFragment fragment = myCashPagerItemList.get(index);
                if (FragmentUtils.isValid(fragment)) {
                    final String key = TAG + index;
                    fragmentManager.putFragment(bundle, key, fragment);
                }
            }
            return bundle;
        }

        @Override
        public void restoreState(@Nullable final Parcelable state, final ClassLoader loader) {
            // State that is not a Bundle is ignored completely, including the superclass part.
            if (isNotValidState(state)) {
                return;
            }

            super.restoreState(unwrapSuper(state), loader);
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                return;
            }

            final Bundle bundle = (Bundle) state;
            for (final String key : bundle.keySet()) {
                // Only page keys start with TAG; the key holding the superclass state does not, so
                // it is skipped.
                if (!key.startsWith(TAG)) {
                    continue;
                }

                // Takes the index from the key suffix: "MyCashPagerAdapter0" gives 0.
                final int index = Integer.parseInt(key.substring(TAG.length()));
                final Fragment fragment = fragmentManager.getFragment(bundle, key);
                if (fragment instanceof BaseFragment && FragmentUtils.isValid(fragment)) {
                    myCashPagerItemList.put(index, (BaseFragment) fragment);
                }
            }
        }

        private boolean isNotValidState(@Nullable final Parcelable state) {
            return !isValidState(state);
        }

        private boolean isValidState(@Nullable final Parcelable state) {
            return state instanceof Bundle;
        }

        @NonNull
        private Bundle wrapSuper(@Nullable final Parcelable parcelableFromSuper) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable(STATE_FROM_SUPER_CLASS_LOGIC, parcelableFromSuper);
            return bundle;
        }

        /**
         * Only call this after isValidState, because the state is cast to Bundle without a check.
         */
        private Parcelable unwrapSuper(@NonNull final Parcelable state) {
            final Bundle bundle = (Bundle) state;
            return bundle.getParcelable(STATE_FROM_SUPER_CLASS_LOGIC);
        }
    }
}
