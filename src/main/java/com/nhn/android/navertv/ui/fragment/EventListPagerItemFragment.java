/*
 * Shows one page of an event banner pager: either a single event's thumbnail or, for a footer
 * item, a "more" container. The item arrives wrapped in the arguments from newInstance, is read
 * back by loadBundle and rewritten by saveBundle under the same key. onViewCreated uses the item's
 * footer flag to pick which view is visible and which click handler is wired. The click handlers
 * forward to optional listeners supplied through setListener.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.databinding.FragmentEventListPagerItemBinding;
import com.nhn.android.navertv.listener.MoreButtonClickListener;
import com.nhn.android.navertv.listener.OnEventItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.event.EventItemUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;

import org.parceler.Parcels;

public class EventListPagerItemFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance, loadBundle and saveBundle; all three must use the same key
     * or the item will not be restored.
     */
    private static final String ARGS_EVENT_ITEM_UI_MODEL = "argsEventItemUiModel";

    public static final float EVENT_BANNER_IMAGE_ASPECT_RATIO = 4.2105f;

    private FragmentEventListPagerItemBinding binding;
    private EventItemUiModel eventItemUiModel;

    /**
     * Stays null until setListener is called, and is not saved in the bundle, so a recreated page
     * ignores clicks until setListener is called again.
     */
    @Nullable
    private MoreButtonClickListener moreButtonClickListener;
    @Nullable
    private OnEventItemClickListener onEventItemClickListener;

    private void onMoreButtonClick(View view) {
        if (moreButtonClickListener != null) {
            moreButtonClickListener.onClick(MoreType.EVENT_LIST);
        }
    }

    /**
     * Forwards the underlying event item, not the UI model; it is wired only for non-footer pages,
     * where that item's thumbnail URL is also read.
     */
    private void onEventItemClick(View view) {
        if (onEventItemClickListener != null) {
            onEventItemClickListener.onEventItemClick(eventItemUiModel.getEventItem());
        }
    }

    /**
     * Used only for the footer page, so the root takes only the width of the more container
     * instead of the width declared in the layout.
     */
    private void makeContainerWrapContentWidth() {
        ViewGroup.LayoutParams layoutParams = binding.rootContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.rootContainer.setLayoutParams(layoutParams);
    }

    /**
     * Parcels.wrap produces a Parcelable wrapper, so the model can go into the Bundle without
     * implementing Parcelable itself.
     */
    public static EventListPagerItemFragment newInstance(EventItemUiModel eventItemUiModel) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_EVENT_ITEM_UI_MODEL, Parcels.wrap(eventItemUiModel));
        EventListPagerItemFragment fragment = new EventListPagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-reads both dimensions from resources so the button follows the current configuration; it
     * needs binding to be set.
     */
    private void updateMoreButtonSize() {
        ViewGroup.LayoutParams layoutParams = binding.moreButton.getLayoutParams();

        Context context = getContext();
        layoutParams.width = ResourceUtils.getDimensionPixelSize(context, R.dimen.event_banner_more_container_button_width);
        layoutParams.height = ResourceUtils.getDimensionPixelSize(context, R.dimen.event_banner_more_container_button_height);

        binding.moreButton.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadBundle(@Nullable Bundle args) {
        // With null args the model stays null, and onViewCreated dereferences it, so the arguments
        // must carry the item.
        if (args != null) {
            eventItemUiModel = Parcels.unwrap(args.getParcelable(ARGS_EVENT_ITEM_UI_MODEL));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateMoreButtonSize();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEventListPagerItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The two views are mutually exclusive: a footer gets thumbnail GONE and more container
        // VISIBLE, and any other item gets the reverse.
        boolean isFooter = eventItemUiModel.isFooter();

        binding.eventThumbnail.setVisibility(isFooter ? View.GONE : View.VISIBLE);
        binding.moreContainer.setVisibility(isFooter ? View.VISIBLE : View.GONE);

        if (isFooter) {
            makeContainerWrapContentWidth();
            // The whole container is the click target, reporting MoreType.EVENT_LIST to the more
            // listener.
            binding.moreContainer.setOnClickListener(OnSingleClickListener.wrap(v -> onMoreButtonClick(v)));
        } else {
            binding.eventThumbnail.setImageURI(eventItemUiModel.getEventItem().getThumbnailUrl());
            binding.eventThumbnail.setOnClickListener(OnSingleClickListener.wrap(v -> onEventItemClick(v)));
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle args) {
        if (args != null) {
            args.putParcelable(ARGS_EVENT_ITEM_UI_MODEL, Parcels.wrap(eventItemUiModel));
        }
    }

    /**
     * Either listener may be null; the matching click then does nothing.
     */
    public void setListener(OnEventItemClickListener onEventItemClickListener, MoreButtonClickListener moreButtonClickListener) {
        this.onEventItemClickListener = onEventItemClickListener;
        this.moreButtonClickListener = moreButtonClickListener;
    }
}
