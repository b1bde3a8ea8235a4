/*
 * Lists event prizes with their winners, from a list given as Parcelable arguments. loadBundle
 * reads the list, and saveBundle writes a copy under the same key. onViewCreated gets the view
 * model and runs init, which leaves the screen when the list is null or empty. The winner views
 * are added only in onFragmentAnimationEnd, with the view model formatting each prize's winner
 * names.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.FragmentEventWinnerListBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.notice.WinnerGiftUiModel;
import com.nhn.android.navertv.base.ui.view.EventWinnerInfoLayout;
import com.nhn.android.navertv.base.ui.viewmodel.EventWinnerListViewModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 이벤트 당첨자 리스트 화면
 */
public class WinnerGiftListFragment extends BaseFragment {
    /**
     * This key is shared by newInstance arguments and by saveBundle/loadBundle, so both must use
     * the same name to restore the list.
     */
    private static final String ARGS_EVENT_GIFT_LIST = "argsEventGiftList";

    /**
     * Set in onCreateView and read by init and initEventWinnerInfo.
     */
    private FragmentEventWinnerListBinding binding;

    private EventWinnerListViewModel viewModel;

    /**
     * Stays null until loadBundle finds the key. Both null and empty count as having no winners.
     */
    private List<WinnerGiftUiModel> eventGiftList;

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
            // Pops from the parent fragment manager, the one that holds this screen.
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

        // One view per prize. With three prizes, the first view sits under the parent's top edge
        // margin, and the second and third each sit under the view before them with the spacing
        // margin.
        for (int i = 0; i < eventGiftList.size(); i++) {
            WinnerGiftUiModel eventGift = eventGiftList.get(i);
            // Looked up on each pass and used both to build the view and to resolve the margins.
            Context context = getContext();
            EventWinnerInfoLayout giftInfo = new EventWinnerInfoLayout(context);
            // The winner names are joined into one string by the view model.
            giftInfo.setEventWinnerInfo(eventGift.getGiftName(), viewModel.getWinnerNameListString(eventGift));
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
            // Kept as the anchor for the next view's topToBottom constraint.
            lastInfo = giftInfo;
        }
    }

    /**
     * The list is stored in the Bundle as a Parcelable list.
     */
    public static WinnerGiftListFragment newInstance(@NonNull List<WinnerGiftUiModel> eventGiftList) {
        Bundle args = new Bundle();

        // putParcelableArrayList needs an ArrayList, so the given list is copied. Later changes to
        // the caller's list do not reach the arguments.
        args.putParcelableArrayList(ARGS_EVENT_GIFT_LIST, new ArrayList<>(eventGiftList));

        WinnerGiftListFragment fragment = new WinnerGiftListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void subscribeUi() {
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // getParcelableArrayList returns null when the key is absent, which leaves the list
            // null.
            eventGiftList = bundle.getParcelableArrayList(ARGS_EVENT_GIFT_LIST);
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A null list is written as null, so loadBundle restores null.
            bundle.putParcelableArrayList(ARGS_EVENT_GIFT_LIST, eventGiftList == null ? null : new ArrayList<>(eventGiftList));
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

        // Must exist before initEventWinnerInfo runs, because it formats the winner names.
        viewModel = new ViewModelProvider(this).get(EventWinnerListViewModel.class);

        // A missing or empty list leaves here, before subscribeUi runs.
        init();
        subscribeUi();
    }
}
