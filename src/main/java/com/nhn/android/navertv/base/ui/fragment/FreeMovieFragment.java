/*
 * Shows the gift product list in a RecyclerView with pull to refresh and an optional title bar
 * with a back button. The view model is created in onViewCreated and gets the error listener, and
 * its gift list LiveData feeds the adapter. Fetches start from several places: the end of the
 * enter animation, becoming visible for the first time, a network reconnect and pull to refresh. A
 * gift click opens its detail fragment through MainActivity and logs a click. Errors come back
 * through onErrorListener, which closes the screen, opens a redirect in the browser or shows a
 * dialog.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.FragmentDailyFreeGiftBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.FreeMovieItemAdapter;
import com.nhn.android.navertv.base.ui.decoration.FreeMovieItemDecoration;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.FreeMovieFragmentViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.ViewUtils;

/**
 * Gift list screen. Data is fetched only while the fragment is actually shown, and the scroll
 * state is exposed through Scrollable.
 */
public class FreeMovieFragment extends BaseFragment implements Scrollable {

    public static final String TAG = FreeMovieFragment.class.getSimpleName();
    private static final String ARGS_SHOW_TITLE = "argsShowTitle";

    private FragmentDailyFreeGiftBinding binding;
    /**
     * Null until onViewCreated, which is why the visibility and animation callbacks check it
     * before fetching.
     */
    private FreeMovieFragmentViewModel viewModel;
    /**
     * Created once per fragment instance, so the same adapter is reattached whenever the view is
     * recreated.
     */
    private final FreeMovieItemAdapter dailyFreeGiftAdapter =
            new FreeMovieItemAdapter(this::onGiftProductClicked);

    /**
     * False unless loadBundle finds the key. The no-argument newInstance passes false as well.
     */
    private boolean showTitle;

    public static FreeMovieFragment newInstance() {
        // Same as newInstance(false), so no title bar is shown.
        return newInstance(false);
    }

    /**
     * The flag only goes into the arguments here. Restoring it after recreation goes through
     * saveBundle and loadBundle.
     */
    public static FreeMovieFragment newInstance(boolean showTitle) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_SHOW_TITLE, showTitle);

        FreeMovieFragment fragment = new FreeMovieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callbacks can arrive after the fragment is detached. getParentFragmentManager throws when it
     * is not attached, hence the isAdded checks.
     */
    private final ResponseErrorManager.OnErrorListener onErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            if (isAdded()) {
                // Closes this screen by popping the back stack to this fragment's key.
                FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
            }
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            // The redirect URL only opens in the browser; this screen is not popped here.
            BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), redirectUrl, false);
        }

        @Override
        public void onShowDialog(BaseDialogFragment baseDialogFragment) {
            if (isAdded()) {
                // Shown in the parent fragment manager under ColorfulDialog.TAG, whatever dialog
                // type the view model hands over.
                baseDialogFragment.show(getParentFragmentManager(), ColorfulDialog.TAG);
            }
        }

        public void onPostExecute(ResponseCode responseCode) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field. isScrollToTop and scrollToTop only check it for null, so
        // before the first view they act as if the list were at the top.
        binding = FragmentDailyFreeGiftBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Keeps showTitle across recreation. init reads it when binding the title.
     */
    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putBoolean(ARGS_SHOW_TITLE, showTitle);
        }
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getBoolean gives false when the key is absent.
            showTitle = savedInstanceState.getBoolean(ARGS_SHOW_TITLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model and its loaded data outlive view
        // recreation, and isDataLoadedAtLeastOnce still holds when the view comes back.
        viewModel = new ViewModelProvider(this).get(FreeMovieFragmentViewModel.class);
        // Set again on each new view. The listener is a field of this fragment instance, so it is
        // the same object every time.
        viewModel.setOnResponseErrorListener(onErrorListener);

        // The adapter exists from construction, so the observer can write into it before init
        // attaches it to the list.
        subscribeUi();
        init();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setting the same adapter again makes RecyclerView drop its current item views and rebind
        // them, so they pick up resources for the new configuration.
        binding.dailyFreeGiftRecyclerView.setAdapter(dailyFreeGiftAdapter);
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isResume) {
        super.onFragmentAnimationEnd(isResume);
        // viewModel stays null until onViewCreated, and the animation can end before that. Data is
        // fetched only when resuming while visible.
        if (isResume && isAdded() && getUserVisibleHint() && viewModel != null) {
            // Fetches on every resume animation end, even if data has loaded before.
            viewModel.fetchData();
        }
    }

    @Override
    public void onNetworkConnectionChanged(int fragmentId, boolean connected) {
        super.onNetworkConnectionChanged(fragmentId, connected);
        // Refetches after reconnecting, but only if this fragment and all its ancestors are
        // visible.
        if (connected && isAdded() && getAllOfAncestorVisible()) {
            // Refetches even when data has already loaded, unlike setUserVisibleHint.
            viewModel.fetchData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can be set before onViewCreated, so viewModel may still be null. It fetches
        // only if nothing has loaded yet, so switching back to the page does not reload it.
        if (isVisibleToUser && viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
            viewModel.fetchData();
        }
        if (isVisibleToUser) {
            // Sent on every switch to visible, even when no fetch happens.
            AceClientManager.INSTANCE.sendSite(NewScreen.MOVIE_FREE_DAILY_PRESENT);
        }
    }

    @Override
    public boolean isScrollToTop() {
        // With no view, the screen is treated as already at the top.
        if (binding == null) {
            return true;
        }
        RecyclerView.LayoutManager layoutManager = binding.dailyFreeGiftRecyclerView.getLayoutManager();
        // A null layout manager also fails this check, so a list without one counts as at the top.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
        // At the top when the first item is fully visible or the list cannot scroll up any
        // further.
        return linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 ||
               !ViewUtils.canScrollTop(binding.dailyFreeGiftRecyclerView);
    }

    @Override
    public void scrollToTop(boolean isSmooth) {
        if (binding == null) {
            return;
        }
        // A smooth scroll animates through the items; otherwise the list jumps to position 0 at
        // once.
        if (isSmooth) {
            binding.dailyFreeGiftRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.dailyFreeGiftRecyclerView.scrollToPosition(0);
        }
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    private void refreshData() {
        viewModel.fetchData();
        // The spinner stops right after the fetch is requested, not when the data arrives.
        binding.swipeRefresh.setRefreshing(false);
    }

    private void onGiftProductClicked(GiftProductUiModel giftProductUiModel) {
        // isNotValid rejects an unusable activity before addFragment is called on it.
        MainActivity activity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }
        ProductKey productKey = giftProductUiModel.getProductKey();
        // Items without a product key are ignored, so nothing opens and nothing is logged.
        if (productKey == null) {
            return;
        }
        // DetailFragmentFactory builds the detail fragment from the gift's media type and product
        // key.
        activity.addFragment(DetailFragmentFactory.INSTANCE.newInstance(giftProductUiModel.getMediaType(), productKey));

        // 에이스 로그 전송
        AceClientManager.INSTANCE.sendNClick(NewScreen.MOVIE_FREE, NewCategory.MOVIE_FREE_PRODUCT_LIST, NewAction.CLICK);
    }

    private void init() {
        // The title bar's visibility comes from showTitle through the layout's binding variable.
        binding.setShowTitle(showTitle);
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(this::onBackButtonClicked));

        // Dimensions are cast to int, so fractional pixel values are truncated.
        binding.setFreeMovieItemDecoration(new FreeMovieItemDecoration(
                (int) getResources().getDimension(R.dimen.daily_free_gift_left_edge_space),
                (int) getResources().getDimension(R.dimen.daily_free_gift_top_edge_space),
                (int) getResources().getDimension(R.dimen.daily_free_gift_right_edge_space),
                (int) getResources().getDimension(R.dimen.daily_free_gift_bottom_edge_space),
                (int) getResources().getDimension(R.dimen.daily_free_gift_item_space)));

        binding.dailyFreeGiftRecyclerView.setAdapter(dailyFreeGiftAdapter);

        // Pull to refresh always fetches again, whether or not data has loaded before.
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);
    }

    /**
     * Each list the view model emits replaces the adapter's items through setItemList.
     */
    private void subscribeUi() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.getObservableGiftProductUiModels().observe(getViewLifecycleOwner(), dailyFreeGiftAdapter::setItemList);
    }
}
