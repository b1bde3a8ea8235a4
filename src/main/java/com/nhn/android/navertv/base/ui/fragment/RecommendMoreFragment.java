/*
 * Shows a grid of recommended products for one media type, paged through a
 * RecommendMoreFragmentViewModel. The media type comes from the arguments or saved state under one
 * key. It falls back to MOVIE when neither holds a MediaType. On view creation the grid is wired
 * first, then the paged list is observed, and only then is the view model initialised. A tap on an
 * item opens its detail screen through the MainActivity.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.FragmentRecommendMoreBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.RecommendProductGridAdapter;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.RecommendMoreFragmentViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

/**
 * Recommended products of a media type as a paged grid (the "more" of the home recommendations).
 */
public class RecommendMoreFragment extends BaseFragment implements Scrollable {

    public static final String TAG = RecommendMoreFragment.class.getSimpleName();
    /**
     * Used both for the newInstance arguments and for saveBundle, so loadBundle finds the media
     * type under a single name.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    private FragmentRecommendMoreBinding binding;
    private RecommendMoreFragmentViewModel viewModel;
    /**
     * Stays MOVIE when loadBundle finds no MediaType under the key.
     */
    private MediaType mediaType = MediaType.MOVIE;

    /**
     * Created with the fragment, not the view. Each new view's RecyclerView is given this same
     * adapter in init.
     */
    private final RecommendProductGridAdapter adapter = new RecommendProductGridAdapter(this::onProductClicked);

    public static RecommendMoreFragment newInstance(MediaType mediaType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);

        RecommendMoreFragment fragment = new RecommendMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // The instanceof check also rejects a missing key, because getSerializable returns null
        // when the key is absent.
        if (savedInstanceState != null && savedInstanceState.getSerializable(ARGS_MEDIA_TYPE) instanceof MediaType) {
            mediaType = (MediaType) savedInstanceState.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // created again.
        viewModel = new ViewModelProvider(this).get(RecommendMoreFragmentViewModel.class);

        init();
        subscribeUi();

        // Runs on every view creation, after the observer is attached. The second argument is
        // always null here.
        viewModel.init(mediaType, null);
        viewModel.setDataLoadedAtLeastOnce();
    }

    @Override
    public boolean isScrollToTop() {
        // canScrollVertically(-1) is false when the list cannot move further up, which means it is
        // at the top. Without a binding the screen counts as being at the top.
        return binding == null || !binding.recyclerView.canScrollVertically(-1);
    }

    @Override
    public void scrollToTop(boolean isSmooth) {
        if (binding == null) {
            return;
        }
        if (isSmooth) {
            binding.recyclerView.smoothScrollToPosition(0);
        } else {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void init() {
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(v -> onBackPressed()));
        // The column count is read from the adjusted_span_count integer resource.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), ResourceUtils.getInteger(getContext(), R.integer.adjusted_span_count)));
        binding.recyclerView.setAdapter(adapter);
    }

    private void subscribeUi() {
        // Tied to the view lifecycle, so list updates stop once the view is destroyed.
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), adapter::submitList);
    }

    private void onProductClicked(RecommendProductDataUiModel model) {
        MainActivity activity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }
        ProductKey productKey = model.getProductKey();
        // Items without a product key open nothing.
        if (productKey == null) {
            return;
        }
        // The detail screen is chosen from the item's own media type, not from this fragment's
        // mediaType.
        activity.addFragment(DetailFragmentFactory.INSTANCE.newInstance(model.getMediaType(), productKey));
    }
}
