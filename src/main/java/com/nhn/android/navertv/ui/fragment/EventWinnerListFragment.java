package com.nhn.android.navertv.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.FragmentEventWinnerListBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.notice.EventGift;
import com.nhn.android.navertv.ui.view.EventWinnerInfoLayout;
import com.nhn.android.navertv.ui.viewmodel.EventWinnerListViewModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.ResourceUtils;

import java.util.List;

import org.parceler.Parcels;

/**
 * 이벤트 당첨자 리스트 화면
 */
public class EventWinnerListFragment extends BaseFragment {
    /**
     * This key is shared by newInstance arguments and by saveBundle/loadBundle, so both must use
     * the same name to restore the list.
     */
    private static final String ARGS_EVENT_GIFT_LIST = "argsEventGiftList";

    private FragmentEventWinnerListBinding binding;

    private EventWinnerListViewModel viewModel;

    private List<EventGift> eventGiftList;

    /**
     * 백버튼을 클릭했을때 호출.
     */
    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    private void init() {
        // A null or empty list shows a toast and pops this screen, and the back button listener is
        // not set.
        if (CollectionUtils.isEmpty(eventGiftList)) {
            NToast.showShort(ResourceUtils.getString(R.string.cannot_find_event_winner_info));
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
            return;
        }
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(this::onBackButtonClicked));
    }

    /**
     * 경품별 당첨자 정보 뷰를 위에서부터 차례로 이어 붙인다.
     */
    private void initEventWinnerInfo() {
        // Each info view is chained under the previous one. The first is tied to the parent top
        // with the edge margin and no separator. Later ones get a separator and the spacing
        // margin.
        EventWinnerInfoLayout lastInfo = null;

        for (int i = 0; i < eventGiftList.size(); i++) {
            EventGift eventGift = eventGiftList.get(i);
            Context context = getContext();
            EventWinnerInfoLayout giftInfo = new EventWinnerInfoLayout(context);
            giftInfo.setEventWinnerInfo(viewModel.getGiftName(eventGift), viewModel.getWinnerNameListString(eventGift));
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

            if (lastInfo == null) {
                giftInfo.setTopSeparatorLineVisibility(View.GONE);
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.event_winner_info_vertical_edge);
            } else {
                giftInfo.setTopSeparatorLineVisibility(View.VISIBLE);
                params.topToBottom = lastInfo.getId();
                params.topMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.event_winner_info_vertical_spacing);
            }

            // Views are appended in list order, and existing children of the container are kept.
            binding.eventWinnerInfoContainer.addView(giftInfo, params);
            lastInfo = giftInfo;
        }
    }

    /**
     * The list is wrapped with Parceler so it can be stored in the Bundle as a Parcelable.
     */
    public static EventWinnerListFragment newInstance(@NonNull List<EventGift> eventGiftList) {
        Bundle args = new Bundle();

        args.putParcelable(ARGS_EVENT_GIFT_LIST, Parcels.wrap(eventGiftList));

        EventWinnerListFragment fragment = new EventWinnerListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void subscribeUi() {
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable(ARGS_EVENT_GIFT_LIST);
            eventGiftList = Parcels.unwrap(parcelable);
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable(ARGS_EVENT_GIFT_LIST, Parcels.wrap(eventGiftList));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEventWinnerListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean showBottomNavigation) {
        super.onFragmentAnimationEnd(showBottomNavigation);

        // Winner views are built only after the enter animation ends with showBottomNavigation set
        // to true.
        if (showBottomNavigation) {
            initEventWinnerInfo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(EventWinnerListViewModel.class);

        init();
        subscribeUi();
    }
}
