/*
 * Data binding adapters that map one MyContent model onto the parts of a library item: poster,
 * broadcast open date and its delimiter, external-storage label, running time, usage period, tags,
 * adult badge and indented title, click handling and the download button. Most adapters return
 * early on a null model and leave the view as it was. Several pieces are hidden for wrapped items.
 * Some pairs of adapters share one condition, so related views appear or disappear together.
 */
package com.nhn.android.navertv.ui.databinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.ContentsTag;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.listener.LibraryItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.my.MyContent;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.view.CircularDownloadButton;
import com.nhn.android.navertv.ui.view.PosterView;
import com.nhn.android.navertv.ui.view.TagView;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.SpannableUtils;

public class MyContentBindingAdapter {
    /**
     * Unlike the other adapters here, a null model is passed on to the PosterView rather than
     * ignored.
     */
    @BindingAdapter("poster")
    public static void setModel(@NonNull PosterView view, @Nullable MyContent model) {
        view.setModel(model);
    }

    /**
     * Uses the exact negation of the condition in setOpenDate, so the delimiter shows only when
     * the open date text does. A movie, a season or a missing broadcast open date hides both.
     */
    @BindingAdapter("delimiter")
    public static void setDelimiter(@NonNull View view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        if (model.getMediaType() == MediaType.MOVIE || model.isSeason() || model.getBroadcastOpenDate() == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown only when every check passes: the item is not wrapped, the download state is
     * DOWNLOAD_COMPLETED, a download entity exists, and the video path resolves to a storage type
     * other than INTERNAL. Each failed check hides the view and stops.
     */
    @BindingAdapter("downloadedStorageTypeDelimiter")
    public static void setDownloadedStorageTypeDelimiter(@NonNull View view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        if (model.isWrapped()) {
            view.setVisibility(View.GONE);
            return;
        }
        final DownloadState downloadState = DownloadState.of(model.getDownloadedContent());
        if (downloadState != DownloadState.DOWNLOAD_COMPLETED) {
            view.setVisibility(View.GONE);
            return;
        }
        final DownloadEntity downloadEntity = model.getDownloadedContent().getDownloadEntity();
        if (downloadEntity == null) {
            view.setVisibility(View.GONE);
            return;
        }
        final StorageType storageType = StorageType.of(downloadEntity.getVideoPath());
        if (storageType == null || storageType == StorageType.INTERNAL) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the same chain of checks as setDownloadedStorageTypeDelimiter but without the wrapped
     * check, so a wrapped item can still show this label while its delimiter stays hidden. Hiding
     * also clears the text, so a reused view does not keep an old label.
     */
    @BindingAdapter("downloadedStorageType")
    public static void setDownloadedStorageType(@NonNull TextView view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        final DownloadState downloadState = DownloadState.of(model.getDownloadedContent());
        if (downloadState != DownloadState.DOWNLOAD_COMPLETED) {
            view.setVisibility(View.GONE);
            view.setText("");
            return;
        }
        final DownloadEntity downloadEntity = model.getDownloadedContent().getDownloadEntity();
        if (downloadEntity == null) {
            view.setVisibility(View.GONE);
            view.setText("");
            return;
        }
        final StorageType storageType = StorageType.of(downloadEntity.getVideoPath());
        if (storageType == null || storageType == StorageType.INTERNAL) {
            view.setVisibility(View.GONE);
            view.setText("");
            return;
        }
        view.setText(R.string.external_storage);
        view.setVisibility(View.VISIBLE);
    }

    @BindingAdapter("openDate")
    public static void setOpenDate(@NonNull TextView view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        if (model.getMediaType() != MediaType.MOVIE && !model.isSeason() && model.getBroadcastOpenDate() != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(DateTimeUtils.formattedDotFull(model.getBroadcastOpenDate()));
        } else {
            view.setVisibility(View.GONE);
            view.setText("");
        }
    }

    /**
     * Visibility depends only on the wrapped flag, but the text is set in every case. Example: 95
     * minutes fills the running_time_mins format with 95, while 0 or a negative value falls back
     * to the not-verifiable string.
     */
    @BindingAdapter("runningTime")
    public static void setRunningTime(@NonNull TextView view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        view.setVisibility(model.isWrapped() ? View.GONE : View.VISIBLE);
        if (model.getRunningTimeInMinute() > 0) {
            final Context context = view.getContext();
            view.setText(context.getString(R.string.running_time_mins, model.getRunningTimeInMinute()));
        } else {
            view.setText(R.string.running_time_not_verifiable);
        }
    }

    @BindingAdapter("usagePeriod")
    public static void setUsagePeriod(@NonNull TextView view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        setUsagePeriodText(view, model);
    }

    /**
     * Repeats the null check so it can be called on its own. A wrapped item gets empty text, and
     * visibility is never changed here.
     */
    private static void setUsagePeriodText(@NonNull TextView view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        if (model.isWrapped()) {
            view.setText("");
            return;
        }
        view.setText(model.getUsagePeriodText());
    }

    /**
     * The tag bullets are rebuilt from the model even when the item is wrapped and the view is
     * hidden.
     */
    @BindingAdapter("productTypeLabel")
    public static void setProductTypeLabel(@NonNull TagView view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        view.setVisibility(model.isWrapped()? View.GONE : View.VISIBLE);
        view.setTagBullets(ContentsTag.build(model));
    }

    /**
     * The badge drawable is loaded only to decide whether the title gets a leading indent and is
     * not drawn here. Adult MOVIE and adult BROADCASTING items get an indent of the title size
     * plus a dimen_3 gap. These are the same cases for which the SimpleDraweeView overload shows a
     * badge, and all other items get the plain title.
     */
    @BindingAdapter("fullTitle")
    public static void setFullTitleText(@NonNull TextView view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        Drawable badgeIcon = null;
        final Context context = view.getContext();
        if(model.isAdult()) {
            if(model.getMediaType() == MediaType.MOVIE) {
                badgeIcon = ResourceUtils.getDrawable(context, R.drawable.icon_grade_3);
            } else if(model.getMediaType() == MediaType.BROADCASTING) {
                badgeIcon = ResourceUtils.getDrawable(context, R.drawable.icon_19_3);
            }
        }
        CharSequence fullTitle = model.getTitle();
        if (badgeIcon != null) {
            final int titleSize = ResourceUtils.getDimensionPixelSize(context, R.dimen.my_library_title_size);
            final int spaceWidth = ResourceUtils.getDimensionPixelSize(context, R.dimen.dimen_3);
            fullTitle = SpannableUtils.getLeadingMarginSpan(fullTitle, titleSize, spaceWidth);
        }
        view.setText(fullTitle);
    }

    /**
     * Shows the badge as the view's background and hides the view when no badge applies, which
     * covers non-adult items and adult items of any other media type.
     */
    @BindingAdapter("fullTitle")
    public static void setFullTitleText(@NonNull SimpleDraweeView view, @Nullable MyContent model) {
        if (model == null) {
            return;
        }
        Drawable badgeIcon = null;
        if(model.isAdult()) {
            if(model.getMediaType() == MediaType.MOVIE) {
                badgeIcon = ResourceUtils.getDrawable(view.getContext(), R.drawable.icon_grade_3);
            } else if(model.getMediaType() == MediaType.BROADCASTING) {
                badgeIcon = ResourceUtils.getDrawable(view.getContext(), R.drawable.icon_19_3);
            }
        }
        view.setBackground(badgeIcon);
        view.setVisibility(badgeIcon != null? View.VISIBLE : View.GONE);
    }

    /**
     * Both attributes must be bound for data binding to use this adapter. The item is captured at
     * bind time. If either value is null, no listener is set and any listener from an earlier bind
     * stays on the view.
     */
    @BindingAdapter({"onSingleClickLibraryItem", "onSingleClickLibraryItemListener"})
    public static void setOnSingleClickLibraryItem(@NonNull View view,
                                                   @Nullable MyContent item,
                                                   @Nullable LibraryItemClickListener listener) {
        if (item != null && listener != null) {
            view.setOnClickListener(OnSingleClickListener.wrap(v -> listener.onClick(item)));
        }
    }

    /**
     * For a null model nothing changes, so a reused button keeps the mode and model from its
     * earlier bind.
     */
    @BindingAdapter({"setDownloadMode", "setModel"})
    public static void setDownloadButton(@NonNull CircularDownloadButton view, boolean downloadMode, @Nullable MyContent model) {
        if(model == null) {
            return;
        }
        view.setDownloadMode(downloadMode);
        view.setModel(model);
    }
}
