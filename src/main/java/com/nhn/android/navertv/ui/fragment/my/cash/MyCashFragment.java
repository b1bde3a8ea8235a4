/*
 * Hosts a two-tab pager (cash charge and charged-cash history) whose starting tab comes from the
 * arguments, a scheme or saved state, and forwards activity results and refresh requests to the
 * page fragments. The pager and its adapter are only created in setupViewPager, after the entering
 * animation ends, so the adapter-based methods return early before then. MyCashPagerAdapter keeps
 * the live page fragments in a position-keyed cache. It saves them into a Bundle that wraps the
 * superclass state, under keys built from its tag plus the page index, and refills the cache from
 * such a Bundle on restore.
 */
package com.nhn.android.navertv.ui.fragment.my.cash;

import android.content.Intent;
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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.FragmentMyCashBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.scheme.command.MyCashScheme;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

/**
 * 내 캐쉬 관리를 위한 화면.
 * 캐쉬 충전, 마이캐쉬 내역 조회 기능 등을 제공한다.
 */
public class MyCashFragment extends BaseFragment {

    /* ********************************************************************************************
     * Constants
     ******************************************************************************************* */

    private static final String ARGS_MY_CASH_PAGER_ITEM_INDEX = "argsMyCashPagerItemIndex";


    /* ********************************************************************************************
     * Variables
     ******************************************************************************************* */

    private FragmentMyCashBinding binding;

    /**
     * Starts at the charge tab (index 0). loadBundle overwrites it from the arguments or saved
     * state, and onPageSelected overwrites it on each tab change, so it holds the tab to reopen.
     */
    private int myCashPagerItemIndex = MyCashPagerItem.CHARGE_CASH_MENU.index;


    /* ********************************************************************************************
     * Trigger
     ******************************************************************************************* */

    private void onBackButtonClick(View view) {
        onBackPressed();
    }


    /* ********************************************************************************************
     * Operation
     ******************************************************************************************* */

    private void init() {
        // The tabs are linked to the pager before setupViewPager assigns the adapter; tab labels
        // come from the adapter's getPageTitle once it is attached.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(MyCashFragment.this::onBackButtonClick));
    }


    /* ********************************************************************************************
     * Life Cycle
     ******************************************************************************************* */

    /**
     * 내 캐쉬 충전 화면이 나오는 MyCashFragment 생성자.
     *
     * @return 입력값으로 생성된 MyCashFragment.
     */
    public static MyCashFragment newInstance() {
        // Equivalent to opening with the charge tab, index 0.
        return newInstance(MyCashPagerItem.CHARGE_CASH_MENU);
    }

    /**
     * 외부 스키마를 통해, 어떤 화면에서 내 캐쉬 관리자로 넘어왔는지에 따라서, 호출할 newInstance 분기.
     *
     * @param myCashScheme 요청 타입 별 ex) 충전, 리스트 등.
     * @return 생성된 MyCashFragment.
     */
    public static MyCashFragment newInstance(@NonNull MyCashScheme myCashScheme) {
        // A scheme of type LIST opens the history tab; every other type falls back to the charge
        // tab.
        return newInstance(MyCashPagerItem.of(myCashScheme));
    }

    /**
     * 요청된 탭을 보여주는 MyCashFragment 생성자.
     *
     * @param myCashPagerItem 보여야하는 탭의 상태. ex) 충전 화면, 충전 리스트.
     * @return 요청된 탭 상태와 연결된 MyCashFragment.
     */
    public static MyCashFragment newInstance(@NonNull MyCashPagerItem myCashPagerItem) {
        final Bundle args = new Bundle();
        // Only the int index is stored, which is what loadBundle reads back.
        args.putInt(ARGS_MY_CASH_PAGER_ITEM_INDEX, myCashPagerItem.index);

        final MyCashFragment myCashFragment = new MyCashFragment();
        myCashFragment.setArguments(args);

        return myCashFragment;
    }

    private void setupViewPager() {
        // The child fragment manager is used because the page fragments live inside this fragment.
        final MyCashPagerAdapter myCashPagerAdapter = new MyCashPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(myCashPagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions equal the enum indices because the adapter builds its pages from
                // values() in declaration order, and the indices 0 and 1 match that order.
                myCashPagerItemIndex = position;

                MyCashPagerItem myCashPagerItem = MyCashPagerItem.of(myCashPagerItemIndex);
                // Only statistics are sent here; of() maps an unknown position to the charge tab.
                if (myCashPagerItem == MyCashPagerItem.CHARGE_CASH_MENU) {
                    // 충전 화면 - 충전탭 선택
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_CHARGING, NewCategory.CHARGING_CASH_TAB, NewAction.CLICK);
                } else if (myCashPagerItem == MyCashPagerItem.CHARGED_CASH_LIST_MENU) {
                    // 충전 화면 - 충전내역 선택
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_CHARGING, NewCategory.CHARGING_HISTORY_TAB, NewAction.CLICK);
                }
            }
        });

        // 요청된 탭이 현재 탭과 다르면 해당 탭을 선택한다.
        if (myCashPagerItemIndex != binding.viewPager.getCurrentItem()) {
            binding.viewPager.setCurrentItem(myCashPagerItemIndex);
        }
    }


    /* ********************************************************************************************
     * Override
     ******************************************************************************************* */

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // A missing key falls back to the charge tab.
        myCashPagerItemIndex = bundle.getInt(ARGS_MY_CASH_PAGER_ITEM_INDEX, MyCashPagerItem.CHARGE_CASH_MENU.index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The adapter is null until setupViewPager has run, so results that arrive earlier are
        // dropped.
        MyCashPagerAdapter myCashPagerAdapter = (MyCashPagerAdapter) binding.viewPager.getAdapter();
        if (myCashPagerAdapter == null) {
            return;
        }

        // getItem returns the cached fragment for the visible page, or a fresh instance when none
        // is cached. The validity check then decides whether the result is forwarded.
        Fragment fragment = myCashPagerAdapter.getItem(binding.viewPager.getCurrentItem());
        if (FragmentUtils.isNotValid(fragment)) {
            return;
        }

        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyCashBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean entering) {
        super.onFragmentAnimationEnd(entering);

        // Pager setup happens only when this fragment is entering and still attached.
        if (!entering || !isAdded()) {
            return;
        }

        // A fragment that is not marked visible to the user skips setup entirely.
        if (!getUserVisibleHint()) {
            return;
        }

        setupViewPager();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // Stores the last selected tab, so a restored screen reopens it through loadBundle.
        bundle.putInt(ARGS_MY_CASH_PAGER_ITEM_INDEX, myCashPagerItemIndex);
    }


    /* ********************************************************************************************
     * Interface
     ******************************************************************************************* */

    /**
     * 캐쉬 충전 메뉴에 결제 결과 갱신을 요청한다.
     */
    public void updateHasCashBalance() {
        MyCashPagerAdapter myCashPagerAdapter = (MyCashPagerAdapter) binding.viewPager.getAdapter();
        if (myCashPagerAdapter == null) {
            return;
        }

        // getItem may return a newly created, unattached instance when the charge page is not
        // cached; refresh is then called on that instance.
        BaseFragment fragment = myCashPagerAdapter.getItem(MyCashPagerItem.CHARGE_CASH_MENU.index);
        if (fragment instanceof CashChargeFragment) {
            ((CashChargeFragment) fragment).refresh();
        }
    }

    /**
     * 충전 리스트 메뉴에 결제 결과 갱신을 요청한다.
     */
    public void updateCashChargedList() {
        MyCashPagerAdapter myCashPagerAdapter = (MyCashPagerAdapter) binding.viewPager.getAdapter();
        if (myCashPagerAdapter == null) {
            return;
        }

        // Same lookup as updateHasCashBalance, but for the history page at index 1.
        BaseFragment fragment = myCashPagerAdapter.getItem(MyCashPagerItem.CHARGED_CASH_LIST_MENU.index);
        if (fragment instanceof CashChargedListFragment) {
            ((CashChargedListFragment) fragment).refresh();
        }
    }


    /* ********************************************************************************************
     * Enumeration
     ******************************************************************************************* */

    /**
     * 내 캐쉬 관리 화면에서 보여야할 상태 종류. ex) 충전 화면, 충전 리스트.
     */
    public enum MyCashPagerItem {

        /**
         * Each constant pairs a pager position and a tab title with the factory for its page
         * fragment.
         */
        CHARGE_CASH_MENU(0, R.string.charging_cash) {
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


        /**
         * Used as the pager position, as the cache key and as the suffix of the saved-state key.
         */
        final int index;
        @StringRes
        final int titleResId;


        /**
         * A linear search over values(); any index that matches no constant yields the charge tab.
         */
        static MyCashPagerItem of(int index) {
            for (MyCashPagerItem myCashPagerItem : values()) {
                if (index == myCashPagerItem.index) {
                    return myCashPagerItem;
                }
            }

            return CHARGE_CASH_MENU;
        }

        static MyCashPagerItem of(@NonNull MyCashScheme myCashScheme) {
            switch (myCashScheme.getType()) {
                case LIST:
                    return CHARGED_CASH_LIST_MENU;

                default:
                    return CHARGE_CASH_MENU;
            }
        }

        MyCashPagerItem(int index, @StringRes int titleResId) {
            this.index = index;
            this.titleResId = titleResId;
        }

        /**
         * Each constant overrides this to create a new page fragment; the adapter calls it when
         * its cache has no valid fragment.
         */
        abstract BaseFragment newInstance();
    }


    /* ********************************************************************************************
     * Nested Class
     ******************************************************************************************* */

    /**
     * 캐쉬 화면 관련 프래그먼트 생성을 위한 어댑터.
     * ex) 캐쉬 충전 화면, 캐쉬 충전 리스트 화면.
     */
    private static final class MyCashPagerAdapter extends CachedPagerAdapter<BaseFragment> {

        /* ****************************************************************************************
         * Constant
         **************************************************************************************** */

        private static final String TAG = "MyCashPagerAdapter";
        /**
         * The key under which the superclass's own saved state is nested inside this adapter's
         * Bundle.
         */
        private static final String STATE_FROM_SUPER_CLASS_LOGIC = "stateFromSuperClassLogic";


        /* ****************************************************************************************
         * Variable
         **************************************************************************************** */

        private final MyCashPagerItem[] myCashPagerItems = MyCashPagerItem.values();
        /**
         * Live page fragments by position. It is filled by instantiateItem and restoreState and
         * emptied by destroyItem, so getItem can return the fragment the pager actually shows.
         */
        private final SparseArray<BaseFragment> myCashPagerItemList = new SparseArray<>();
        /**
         * Kept so saveState and restoreState can put fragments into, and read them back from, the
         * state Bundle.
         */
        private final FragmentManager fragmentManager;


        /* ****************************************************************************************
         * Operation
         **************************************************************************************** */

        private boolean isNotValidState(@Nullable Parcelable state) {
            return !isValidState(state);
        }

        private boolean isValidState(@Nullable Parcelable state) {
            return state instanceof Bundle;
        }


        /* ****************************************************************************************
         * Life Cycle
         **************************************************************************************** */

        MyCashPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

            this.fragmentManager = fragmentManager;
        }

        @Nullable
        private BaseFragment newInstance(int position) {
            // position must be between 0 and getCount() - 1, otherwise the array access throws.
            return myCashPagerItems[position].newInstance();
        }

        /**
         * 상태 복구 시, 전달 받은 상태 데이터(Bundle)에서
         * 슈퍼 클래스에서 사용한 로직상의 데이터를 추출한다.
         */
        private Parcelable unwrapSuper(@NonNull Parcelable parcelable) {
            return ((Bundle) parcelable).getParcelable(STATE_FROM_SUPER_CLASS_LOGIC);
        }

        /**
         * 상태 저장 시, 슈퍼클래스를 통해 저장된 데이터 영역과
         * 해당 클래스 고유의 로직을 담당하는 영역의 분리를 위한 Bundle 을 생성한다.
         *
         * @param superSavedData 슈퍼 클래스의 로직상 데이터
         * @return 데이터를 분리해둔 전체를 감싸는 상태 데이터.
         */
        @NonNull
        private Bundle wrapSuper(@Nullable Parcelable superSavedData) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(STATE_FROM_SUPER_CLASS_LOGIC, superSavedData);

            return bundle;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The entry is removed before the superclass destroys the page, so getItem does not
            // hand out a destroyed fragment afterwards.
            myCashPagerItemList.remove(position);

            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return myCashPagerItems.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ResourceUtils.getString(myCashPagerItems[position].titleResId);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Whatever the superclass returns for this position, an existing or a newly created
            // fragment, becomes the cached one.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            myCashPagerItemList.put(position, fragment);

            return fragment;
        }

        @Override
        public void restoreState(@Nullable Parcelable state, ClassLoader loader) {
            // Any state that is not a Bundle from saveState is ignored, including the superclass
            // part.
            if (isNotValidState(state)) {
                return;
            }

            // The superclass receives only the state it produced itself, unwrapped from this
            // adapter's Bundle.
            super.restoreState(unwrapSuper(state), loader);

            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                return;
            }

            Fragment fragment;
            Bundle bundle = (Bundle) state;
            // For example, the key "MyCashPagerAdapter1" yields position 1 once the tag is
            // removed. The nested superclass key does not start with the tag, so it is skipped.
            for (String key : bundle.keySet()) {
                if (key.startsWith(TAG)) {
                    int position = Integer.parseInt(key.substring(TAG.length()));
                    fragment = fragmentManager.getFragment(bundle, key);
                    // Entries that no longer resolve to a valid BaseFragment are left out of the
                    // cache.
                    if (!(fragment instanceof BaseFragment) || !FragmentUtils.isValid(fragment)) {
                        continue;
                    }

                    myCashPagerItemList.put(position, (BaseFragment) fragment);
                }
            }
        }

        @Override
        public Parcelable saveState() {
            // The superclass state is nested first, so the fragment entries added below never
            // collide with it.
            Bundle bundle = wrapSuper(super.saveState());
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                return bundle;
            }

            String key;
            int index;
            BaseFragment fragment;
            for (MyCashPagerItem myCashPagerItem : myCashPagerItems) {
                index = myCashPagerItem.index;
                fragment = myCashPagerItemList.get(index);
                // Pages that were never created, or whose fragment is no longer valid, get no
                // entry; restoreState then finds no key for them.
                if (!FragmentUtils.isValid(fragment)) {
                    continue;
                }

                // For example, index 0 produces the key "MyCashPagerAdapter0", which restoreState
                // parses back to position 0.
                key = TAG + index;
                fragmentManager.putFragment(bundle, key, fragment);
            }

            return bundle;
        }

        @Override
        @Nullable
        public BaseFragment getItem(int position) {
            // The cached fragment is preferred. Only when it is missing or invalid is a new,
            // uncached instance created from the enum.
            BaseFragment fragment = myCashPagerItemList.get(position);
            if (FragmentUtils.isValid(fragment)) {
                return fragment;
            }

            return newInstance(position);
        }
    }
}
