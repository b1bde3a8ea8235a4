/*
 * An error screen offering refresh and show-downloads actions through a listener handed to its
 * data-bound layout. At construction it looks up the content repository and inflates the binding.
 * Whenever the download button state is refreshed, it asks the repository asynchronously for
 * completed downloads across every directory type. It sets hasDownloadContents to true only for a
 * non-empty result and to false on failure. As a StubViewHolder binder it refreshes on each bind
 * and forces the bindings to apply at once.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.databinding.ViewNetworkErrorBinding;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.repository.ContentRepository;
import com.nhn.android.navertv.repository.RepositoryProvider;
import com.nhn.android.navertv.storage.DirectoryType;
import com.nhn.android.navertv.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.List;

public class NetworkErrorView extends ConstraintLayout implements StubViewHolder.Binder {

    /**
     * Actions the layout reports through the listener set with setListener.
     */
    public interface Listener {
        void onRefreshClick();
        void onShowDownloadContentsClick();
    }

    private ViewNetworkErrorBinding binding;
    private final ContentRepository contentRepository;

    public NetworkErrorView(Context context) {
        this(context, null);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Factory for code use that fills the parent in both dimensions, since the plain constructor
     * sets no layout params.
     */
    public static NetworkErrorView create(@NonNull Context context) {
        NetworkErrorView networkErrorView = new NetworkErrorView(context);
        networkErrorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return networkErrorView;
    }

    public NetworkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        contentRepository = RepositoryProvider.INSTANCE.get(ContentRepository.class);

        init(context);
    }

    private void init(Context context) {
        binding = ViewNetworkErrorBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void bind(@Nullable Object data) {
        updateMoveDownloadContentsButton(true);
    }

    public void setListener(Listener listener) {
        binding.setListener(listener);
    }

    /**
     * Refreshes without forcing pending bindings, leaving the binding framework to apply the
     * change on its usual schedule.
     */
    public void updateMoveDownloadContentsButton() {
        updateMoveDownloadContentsButton(false);
    }

    /**
     * isBinding true makes each callback call executePendingBindings, so a view being bound shows
     * the new state without waiting for the next frame.
     */
    public void updateMoveDownloadContentsButton(final boolean isBinding) {
        final List<DirectoryType> directoryTypeList = DirectoryType.getAll();
        contentRepository.getDownloadCompletedContents(directoryTypeList, new CallableCallback<List<DownloadedContent>>() {
            @Override
            public void onFailure(@NonNull Throwable e) {
                if (binding != null) {
                    // A failed lookup is treated as having no downloads, which hides nothing
                    // beyond what the layout ties to this flag.
                    binding.setHasDownloadContents(false);
                    if (isBinding) {
                        binding.executePendingBindings();
                    }
                }
            }

            @Override
            public void onResponse(@NonNull List<DownloadedContent> result) {
                if (binding != null) {
                    // An empty or missing list gives false; one or more completed downloads give
                    // true.
                    binding.setHasDownloadContents(CollectionUtils.isNotEmpty(result));
                    if (isBinding) {
                        binding.executePendingBindings();
                    }
                }
            }
        });
    }
}
