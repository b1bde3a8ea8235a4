/*
 * Gathers the library screen's callbacks into one abstract class: item, header, footer, download
 * button, empty view and network error view. Every override shown here does nothing, so a screen
 * subclasses it and overrides only the events it handles.
 */
package com.nhn.android.navertv.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.client.model.my.MyContent;
import com.nhn.android.navertv.ui.view.CircularDownloadButton;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

public abstract class LibraryItemClickListener implements OnItemClickListener<MyContent>, LibraryHeaderItemClickListener, LibraryFooterItemClickListener, CircularDownloadButton.Listener, EmptyView.Listener, NetworkErrorView.Listener {
    @Override
    public void onSortButtonClick(View v) {}

    @Override
    public void onEditButtonClick() {}

    @Override
    public void onAllSeriesShowButtonClick() {

    }

    @Override
    public void onDownloadClick(@NonNull View view, @NonNull MyContent item) {}

    @Override
    public void onPlayClick(@NonNull MyContent item) {}

    /**
     * Comes from OnItemClickListener<MyContent> and receives the tapped library item.
     */
    @Override
    public void onClick(@NonNull MyContent item) {}

    @Override
    public void onEmptyActionButtonClicked() {

    }

    @Override
    public void onRefreshClick() {

    }

    @Override
    public void onShowDownloadContentsClick() {

    }
}
