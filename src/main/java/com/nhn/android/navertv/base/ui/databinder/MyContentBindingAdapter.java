/*
 * Binds a MyContent item to the views of a library list row through data-binding attributes: open
 * date and its delimiter, the download button, the external-storage label and its delimiter, the
 * title indent and adult badge, the poster, clicks, product tags, running time and usage period.
 * Every adapter except "poster" returns without touching the view when the item is null, so the
 * view keeps whatever it showed after its last bind. Paired views share their visibility rules, so
 * the date and its delimiter, and the storage label and its delimiter, appear together only while
 * those rules stay the same. The "fullTitle" attribute has two overloads chosen by view type: the
 * TextView one indents the text, the SimpleDraweeView one shows the badge image.
 */
package com.nhn.android.navertv.base.ui.databinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.ContentsTag;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.listener.LibraryItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.view.CircularDownloadButton;
import com.nhn.android.navertv.base.ui.view.PosterView;
import com.nhn.android.navertv.base.ui.view.TagView;
import com.nhn.android.navertv.base.utils.DateTimeUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.SpannableUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyContentBindingAdapter {

    // 구분자
    @BindingAdapter("delimiter")
    public static void setDelimiter(@NonNull View view, @Nullable MyContent item) {
        if (null == item) {
            return;
        }

        // Same condition as setOpenDate, so this delimiter shows exactly when the broadcast open
        // date is shown; change both together.
        if (item.getMediaType() == MediaType.MOVIE || item.isSeason() || item.getBroadcastOpenDate() == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    // 다운로드 버튼
    @BindingAdapter({"setDownloadMode", "setModel"})
    public static void setDownloadButton(@NonNull CircularDownloadButton view, boolean isDownloadMode, @Nullable MyContent model) {
        // A null model also skips the mode, so the button keeps both values from its previous
        // bind.
        if (null == model) {
            return;
        }
        view.setDownloadMode(isDownloadMode);
        view.setModel(model);
    }

    // 다운로드 저장 위치 - 외부 저장소
    @BindingAdapter("downloadedStorageType")
    public static void setDownloadedStorageType(@NonNull TextView textView, @Nullable MyContent item) {
        if (item == null) {
            return;
        }

        // Only a fully downloaded item can show the label; any other state hides it and clears the
        // text so a recycled row keeps no stale label.
        if (DownloadState.of(item.getDownloadedContent()) != DownloadState.DOWNLOAD_COMPLETED) {
            textView.setVisibility(View.GONE);
            textView.setText("");
            return;
        }

        DownloadEntity downloadEntity = item.getDownloadedContent().getDownloadEntity();
        // A completed state with no entity is treated like unknown storage and hidden.
        if (null == downloadEntity) {
            textView.setVisibility(View.GONE);
            textView.setText("");
            return;
        }

        // A null StorageType falls into the else branch and hides the label, just like internal
        // storage; only a known non-internal type shows it.
        StorageType storageType = StorageType.of(downloadEntity.getVideoPath());
        if (null != storageType && storageType != StorageType.INTERNAL) {
            textView.setText(R.string.external_storage);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
        }
    }

    @BindingAdapter("downloadedStorageTypeDelimiter")
    public static void setDownloadedStorageTypeDelimiter(@NonNull View delemiter, @Nullable MyContent item) {
        if (item == null) {
            return;
        }

        // Unlike the label, the delimiter is also hidden for wrapped items; the remaining checks
        // mirror setDownloadedStorageType, so for unwrapped items the delimiter appears exactly
        // when that label does.
        if (item.isWrapped()) {
            delemiter.setVisibility(View.GONE);
            return;
        }

        if (DownloadState.of(item.getDownloadedContent()) != DownloadState.DOWNLOAD_COMPLETED) {
            delemiter.setVisibility(View.GONE);
            return;
        }

        DownloadEntity downloadEntity = item.getDownloadedContent().getDownloadEntity();
        if (null == downloadEntity) {
            delemiter.setVisibility(View.GONE);
            return;
        }

        StorageType storageType = StorageType.of(downloadEntity.getVideoPath());
        if (null != storageType && storageType != StorageType.INTERNAL) {
            delemiter.setVisibility(View.VISIBLE);
        } else {
            delemiter.setVisibility(View.GONE);
        }
    }

    // 방송정보/등급
    @BindingAdapter("fullTitle")
    public static void setFullTitleText(@NonNull TextView view, @Nullable MyContent item) {
        if (null == item) {
            return;
        }

        Context context = view.getContext();

        // The badge depends on media type; an adult item of any other type gets no drawable and
        // therefore no indent.
        Drawable adultImageDrawable = null;
        if (item.isAdult()) {
            if (item.getMediaType() == MediaType.MOVIE) {
                adultImageDrawable = ResourceUtils.getDrawable(context, R.drawable.icon_grade_3);
            } else if (item.getMediaType() == MediaType.BROADCASTING) {
                adultImageDrawable = ResourceUtils.getDrawable(context, R.drawable.icon_19_3);
            }
        }

        CharSequence title = item.getTitle();
        if (null != adultImageDrawable) {
            // The drawable is not attached to the text; it only decides whether the title gets a
            // leading margin sized from two dimension resources, while the badge image itself is
            // set by the SimpleDraweeView overload of this attribute.
            final int startMarginSize = ResourceUtils.getDimensionPixelSize(context, R.dimen.my_library_title_size);
            final int blankMarginSize = ResourceUtils.getDimensionPixelSize(context, R.dimen.dimen_3);

            title = SpannableUtils.getLeadingMarginSpan(title, startMarginSize, blankMarginSize);
        }
        view.setText(title);
    }

    @BindingAdapter("poster")
    public static void setModel(@NonNull PosterView view, @Nullable MyContent item) {
        // Passed through even when null, unlike the other adapters, so PosterView decides what an
        // empty item looks like.
        view.setModel(item);
    }

    @BindingAdapter({"onSingleClickLibraryItem","onSingleClickLibraryItemListener"})
    public static void setOnSingleClickLibraryItem(
            @NonNull View targetView
            , @Nullable final MyContent item
            , @Nullable final LibraryItemClickListener listener
    ) {
        // Without both values no listener is set, and any listener from an earlier bind stays on
        // the view.
        if (null == item || null == listener) {
            return;
        }

        // The lambda captures this item, so the click reports whichever item was bound last
        // through this adapter.
        targetView.setOnClickListener(OnSingleClickListener.wrap(view -> listener.onClick(item)));
    }

    // 방영일
    @BindingAdapter("openDate")
    public static void setOpenDate(@NonNull TextView textView, @Nullable MyContent item) {
        if (null == item) {
            return;
        }

        // Hidden for movies, seasons and items without an open date; the text is cleared as well
        // so a recycled row shows no old date.
        if (item.getMediaType() == MediaType.MOVIE || item.isSeason() || item.getBroadcastOpenDate() == null) {
            textView.setVisibility(View.GONE);
            textView.setText("");
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(DateTimeUtils.formattedDotFull(item.getBroadcastOpenDate()));
        }
    }

    // 상품 종류
    @BindingAdapter("productTypeLabel")
    public static void setProductTypeLabel(@NonNull TagView view, @Nullable MyContent item) {
        if (null == item) {
            return;
        }
        // The tags are built and set even when the view is hidden for a wrapped item.
        view.setVisibility(item.isWrapped() ? View.GONE : View.VISIBLE);
        view.setTagBullets(ContentsTag.build(item));
    }

    // 상영 시간
    @BindingAdapter("runningTime")
    public static void setRunningTime(@NonNull TextView textView, @Nullable MyContent item) {
        if (null == item) {
            return;
        }

        textView.setVisibility(item.isWrapped() ? View.GONE : View.VISIBLE);
        // Zero counts as a valid running time; only a negative value shows the not-verifiable
        // text.
        if (item.getRunningTimeInMinute() >= 0) {
            textView.setText(textView.getContext().getString(R.string.running_time_mins, item.getRunningTimeInMinute()));
        } else {
            textView.setText(R.string.running_time_not_verifiable);
        }
    }

    // 사용기간
    @BindingAdapter("usagePeriod")
    public static void setUsagePeriod(@NonNull TextView textView, @Nullable MyContent item) {
        if (null == item) {
            return;
        }

        // setUsagePeriodText repeats the null check, so it stays correct if called on its own.
        setUsagePeriodText(textView, item);
    }

    private static void setUsagePeriodText(@NonNull TextView textView, @Nullable MyContent item) {
        if (null == item) {
            return;
        }

        // A wrapped item gets empty text but the view stays visible, unlike runningTime and
        // productTypeLabel, which hide it.
        if (item.isWrapped()) {
            textView.setText("");
        } else {
            textView.setText(item.getUsagePeriodText());
        }
    }

    // 방송정보/등급
    @BindingAdapter("fullTitle")
    public static void setFullTitleText(@NonNull SimpleDraweeView view, @Nullable MyContent item) {
        if (null == item) {
            return;
        }

        // Same badge choice as the TextView overload, so the title indent and this image appear
        // for the same items.
        Drawable adultImageDrawable = null;
        if (item.isAdult()) {
            if (item.getMediaType() == MediaType.MOVIE) {
                adultImageDrawable = ResourceUtils.getDrawable(view.getContext(), R.drawable.icon_grade_3);
            } else if (item.getMediaType() == MediaType.BROADCASTING) {
                adultImageDrawable = ResourceUtils.getDrawable(view.getContext(), R.drawable.icon_19_3);
            }
        }

        // A null background clears a badge left from an earlier bind before the view is hidden.
        view.setBackground(adultImageDrawable);
        view.setVisibility(null != adultImageDrawable ? View.VISIBLE : View.GONE);
    }
}
