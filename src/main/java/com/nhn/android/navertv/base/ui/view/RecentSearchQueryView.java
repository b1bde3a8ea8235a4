/*
 * Shows the recent search queries stored in DefaultPreference.INSTANCE, with an empty-state layout
 * when there are none. It reports taps on a query and use of the clear button to an optional
 * Listener. Each change writes to the preference first, then updateRecentQueryList reads the
 * stored list again and rebinds it, so the view always reflects the stored list rather than a
 * local copy.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewRecentSearchQueryBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.ui.adapter.SearchRecentlyRecyclerAdapter;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class RecentSearchQueryView extends ConstraintLayout {

    /**
     * Callbacks to the host: a query the user tapped, and a clear of the whole list.
     */
    public interface Listener {

        void onRecentQuerySearched(String query);
        void onRecentQueryListCleared();
    }

    private ViewRecentSearchQueryBinding binding;
    /**
     * The adapter calls this for item taps. The view is cast to TextView and its text becomes the
     * query, so the adapter's clickable item views must be TextViews.
     */
    private final View.OnClickListener onRecentSearchQueryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final TextView textView = (TextView) v;
            if(listener != null){
                listener.onRecentQuerySearched(textView.getText().toString());
            }
        }
    };

    @Nullable
    private Listener listener;

    public RecentSearchQueryView(Context context) {
        this(context, null);
    }

    public RecentSearchQueryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(@NonNull Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_recent_search_query, this, true);
        // The adapter is attached before the first load, so the list bound right after has
        // somewhere to go.
        binding.setRecentSearchQueryListAdapter(new SearchRecentlyRecyclerAdapter(onRecentSearchQueryClickListener));

        updateRecentQueryList();

        // Clearing empties the stored list and the shown list before the listener hears about it.
        binding.searchRecentlyRemoveContainer.setOnClickListener(OnSingleClickListener.wrap(v -> {
            clearRecentQueryList();

            if(listener != null){
                listener.onRecentQueryListCleared();
            }
        }));
    }

    private void clearRecentQueryList(){
        DefaultPreference.INSTANCE.clearRecentQueryList();
        updateRecentQueryList();
    }

    private void updateRecentQueryList(){
        final List<String> list = DefaultPreference.INSTANCE.getRecentQueryList();
        binding.setRecentSearchQueryList(list);
        // A null or empty list, as CollectionUtils judges it, shows the empty layout; otherwise it
        // is hidden.
        updateVisibilityOfEmptyLayout(CollectionUtils.isEmpty(list));
    }

    private void updateVisibilityOfEmptyLayout(boolean visible){
        binding.emptyRecentQueryLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Public entry for hosts that changed the stored list elsewhere and need the view to read it
     * again.
     */
    public void refreshRecentQueryList(){
        updateRecentQueryList();
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Ordering and duplicate handling of the added query are left to DefaultPreference.
     */
    public void updateRecentSearchQuery(String searchQuery){
        DefaultPreference.INSTANCE.addRecentSearchQuery(searchQuery);
        updateRecentQueryList();
    }
}
