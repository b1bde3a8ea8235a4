/*
 * Data-binding adapters that fill a continue-watching item's views. They set the image from the
 * thumbnail URL or a resized poster URL, set the title and subtitle text, and attach a click
 * handler that passes the item to the play callback. Each adapter returns without touching the
 * view when the item, or for the click adapter the listener, is null, so the view keeps whatever
 * it last showed.
 */
package com.nhn.android.navertv.ui.databinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.listener.ContinueWatchingItemListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel;
import com.nhn.android.navertv.base.utils.StringUtils;

public class ContinueWatchingBindingAdapter {

    /**
     * The private constructor leaves the class as a holder of static adapters only.
     */
    private ContinueWatchingBindingAdapter() {
    }

    @BindingAdapter("setContinueWatchingImage")
    public static void setContinueWatchingImage(@NonNull SimpleDraweeView ivImage,
                                                @Nullable ContinueWatchingItemUiModel watchingItem) {
        if (watchingItem == null) {
            return;
        }
        String backgroundUrl = watchingItem.getThumbnailUrl();
        String posterUrl = watchingItem.getPosterUrl();
        // The thumbnail wins whenever it is non-blank, and the poster is used only as a fallback.
        // Only the poster goes through PhotoInfra.getResizeUrl with size F200_286; the thumbnail
        // URL is passed as is.
        if (StringUtils.isNotBlank(backgroundUrl)) {
            ivImage.setImageURI(backgroundUrl);
        } else if (StringUtils.isNotBlank(posterUrl)) {
            ivImage.setImageURI(PhotoInfra.getResizeUrl(posterUrl, PhotoInfra.Size.F200_286));
        } else {
            // This clears the image so an item with no usable URL does not keep an earlier
            // picture. The cast picks the String overload of setImageURI, since a bare null would
            // be ambiguous.
            ivImage.setImageURI((String) null);
        }
    }

    @BindingAdapter({"onSingleClickContinueWatchingItem", "onSingleClickContinueWatchingPlayListener"})
    public static void setOnSingleClickContinueWatchingPlay(@NonNull View view,
                                                            @Nullable ContinueWatchingItemUiModel watchingItem,
                                                            @Nullable ContinueWatchingItemListener listener) {
        if (watchingItem == null || listener == null) {
            return;
        }
        // Both binding attributes must be non-null. The lambda captures the item present at bind
        // time, so a later rebind replaces the listener. OnSingleClickListener.wrap is given 1000L
        // as its second argument.
        view.setOnClickListener(OnSingleClickListener.wrap(v -> listener.onPlayButtonClick(watchingItem),
                1000L));
    }

    @BindingAdapter("subtitle")
    public static void setSubtitle(@NonNull TextView textView,
                                   @Nullable ContinueWatchingItemUiModel watchingItem) {
        if (watchingItem == null) {
            return;
        }
        textView.setText(watchingItem.getSubTitle());
    }

    @BindingAdapter("title")
    public static void setTitleText(@NonNull TextView textView,
                                    @Nullable ContinueWatchingItemUiModel watchingItem) {
        if (watchingItem == null) {
            return;
        }
        textView.setText(watchingItem.getTitle());
    }
}
