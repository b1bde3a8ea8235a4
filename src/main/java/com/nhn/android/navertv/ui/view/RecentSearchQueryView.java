/*
 * Lists the recent search queries kept in DefaultPreference and lets the user run them or clear
 * them all. The list is read from the preference and pushed into the binding at init and after
 * every add or clear, and an empty-state layout is shown only when that list is empty. Tapping a
 * query reports its text to the listener, and the clear button empties the stored list before
 * telling the listener.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewRecentSearchQueryBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.ui.adapter.SearchRecentlyRecyclerAdapter;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.List;

public class RecentSearchQueryView extends ConstraintLayout {
    private ViewRecentSearchQueryBinding binding;

    @Nullable
    private Listener listener;

    private final View.OnClickListener onRecentSearchQueryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter is given this listener, and the cast assumes each view it is attached to
            // is a TextView whose text is the query.
            TextView textView = (TextView)v;
            if (listener == null) {
                return;
            }

            listener.onRecentQuerySearched(textView.getText().toString());
        }
    };

    public RecentSearchQueryView(Context context) {
        // Routes through the two-argument constructor, so init runs exactly once.
        this(context, null);
    }

    public RecentSearchQueryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * The list is cleared and rebound first, so the listener is notified only after the emptied
     * list is showing.
     */
    private void onClearAllClicked(View v) {
        clearRecentQueryList();

        if (listener != null) {
            listener.onRecentQueryListCleared();
        }
    }

    private void clearRecentQueryList() {
        DefaultPreference.INSTANCE.clearRecentQueryList();

        updateRecentQueryList();
    }

    private void init(@NonNull final Context context) {
        // inflate layout
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_recent_search_query, this, true);

        // The adapter is created once with the shared click listener; later updates only replace
        // the bound list.
        binding.setRecentSearchQueryListAdapter(new SearchRecentlyRecyclerAdapter(onRecentSearchQueryClickListener));

        updateRecentQueryList();

        binding.searchRecentlyRemoveContainer.setOnClickListener(OnSingleClickListener.wrap(this::onClearAllClicked));
    }

    private void updateRecentQueryList() {
        final List<String> recentSearchQueryList = DefaultPreference.INSTANCE.getRecentQueryList();

        // 최근검색어 바인딩
        binding.setRecentSearchQueryList(recentSearchQueryList);

        // 최근검색어가 없을 때의 포스터 뷰
        updateVisibilityOfEmptyLayout(CollectionUtils.isEmpty(recentSearchQueryList));
    }

    private void updateVisibilityOfEmptyLayout(boolean isRecentSearchQueryListEmpty) {
        binding.emptyRecentQueryLayout.setVisibility(isRecentSearchQueryListEmpty ? VISIBLE : GONE);
    }

    //region method : public
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void updateRecentSearchQuery(final String searchQuery) {
        // Stores the query in DefaultPreference and then rebinds from what the preference returns,
        // so the view shows the stored list rather than a local copy.
        DefaultPreference.INSTANCE.addRecentSearchQuery(searchQuery);

        updateRecentQueryList();
    }

    //endregion

    //region interface
    public interface Listener {
        void onRecentQuerySearched(final String searchQuery);

        void onRecentQueryListCleared();
    }
    //endregion
}
