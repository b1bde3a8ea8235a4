/*
 * Gives empty bodies for every callback of six listener interfaces, so one object can serve the
 * library's items, header, footer, download button, empty view and network error view. Subclasses
 * override only the events they handle, and any callback left alone is dropped without effect.
 */
package com.nhn.android.navertv.base.listener;

import android.view.View;

import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.ui.view.CircularDownloadButton;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;

import androidx.annotation.NonNull;

public abstract class LibraryItemClickListener
        implements OnItemClickListener<MyContent>, LibraryHeaderItemClickListener, LibraryFooterItemClickListener,
                   CircularDownloadButton.Listener, EmptyView.Listener, NetworkErrorView.Listener {

    /**
     * Items arrive as MyContent, the type argument fixed for OnItemClickListener by this class.
     */
    @Override
    public void onClick(@NonNull MyContent item) {

    }

    @Override
    public void onAllSeriesShowButtonClick() {

    }

    @Override
    public void onDownloadClick(@NonNull View view, @NonNull MyContent item) {

    }

    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void onEmptyActionButtonClicked() {

    }

    @Override
    public void onPlayClick(@NonNull MyContent item) {

    }

    @Override
    public void onRefreshClick() {

    }

    @Override
    public void onShowDownloadContentsClick() {

    }

    @Override
    public void onSortButtonClick(View view) {

    }
}
