/*
 * An error screen whose refresh and show-downloads actions go to a Listener through data binding.
 * Each bind, or an explicit update call, asks ContentRepository for downloaded contents of every
 * DirectoryType, and the callback sets whether the show-downloads button has content, with false
 * on failure. create builds an instance that fills its parent.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.databinding.ViewNetworkErrorBinding;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.repository.ContentRepository;
import com.nhn.android.navertv.base.repository.RepositoryProvider;
import com.nhn.android.navertv.base.storage.DirectoryType;
import com.nhn.android.navertv.base.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class NetworkErrorView extends ConstraintLayout implements StubViewHolder.Binder {
    private ViewNetworkErrorBinding binding;

    public interface Listener {
        /**
         * Data binding invokes these methods; the view itself does not.
         */
        void onRefreshClick();
        void onShowDownloadContentsClick();
    }

    public NetworkErrorView(final Context context) {
        this(context, null);
    }

    public NetworkErrorView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        // The editor preview inflates without data binding, so binding stays null and the
        // callbacks below skip their updates.
        if (isInEditMode()) { // Design view
            LayoutInflater.from(context).inflate(R.layout.view_network_error, this, true);
        } else {
            binding = ViewNetworkErrorBinding.inflate(LayoutInflater.from(context), this, true);
        }
    }

    /**
     * Static accessor used by the anonymous callback to reach the binding at the moment the result
     * arrives.
     */
    static ViewNetworkErrorBinding getBinding(NetworkErrorView view) {
        return view.binding;
    }

    @Override
    public void bind(@Nullable Object data) {
        // Binding from a view holder passes true so the result is applied immediately instead of
        // on the next frame.
        updateMoveDownloadContentsButton(true);
    }

    public void setListener(final Listener listener) {
        // Needs the runtime binding; in the editor preview binding is null.
        binding.setListener(listener);
    }

    public void updateMoveDownloadContentsButton() {
        updateMoveDownloadContentsButton(false);
    }

    public void updateMoveDownloadContentsButton(final boolean isBinding) {
        final List<DirectoryType> types = DirectoryType.getAll();
        // The repository answers through the callback, so the button state changes after this
        // method returns.
        RepositoryProvider.INSTANCE.get(ContentRepository.class).getDownloadCompletedContents(types,
                new CallableCallback<List<DownloadedContent>>() {

                    @Override
                    public void onResponse(@NonNull final List<DownloadedContent> contents) {
                        if (NetworkErrorView.getBinding(NetworkErrorView.this) != null) {
                            // The button state is true only when the list is non-empty.
                            NetworkErrorView.getBinding(NetworkErrorView.this).setHasDownloadContents(CollectionUtils.isNotEmpty(contents));
                            if (isBinding) {
                                // Forces the binding to apply the new value now, so a recycled
                                // holder does not show the previous state for a frame.
                                NetworkErrorView.getBinding(NetworkErrorView.this).executePendingBindings();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull final Throwable t) {
                        if (NetworkErrorView.getBinding(NetworkErrorView.this) != null) {
                            // A failed query is treated as having no downloaded content.
                            NetworkErrorView.getBinding(NetworkErrorView.this).setHasDownloadContents(false);
                            if (isBinding) {
                                NetworkErrorView.getBinding(NetworkErrorView.this).executePendingBindings();
                            }
                        }
                    }
                });
    }

    public static NetworkErrorView create(@NonNull final Context context) {
        NetworkErrorView view = new NetworkErrorView(context);
        // MATCH_PARENT in both dimensions, so the error view covers the container it is added to.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
