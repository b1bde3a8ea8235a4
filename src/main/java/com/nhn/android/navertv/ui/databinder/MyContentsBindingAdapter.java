/*
 * Data-binding adapters for library list items that decide the visibility and text of date,
 * delimiter, storage, running-time, episode-count, period and title views. They read a
 * ContentUiModel or MyContentListUiModel, and the second must be assignable to the first because
 * setUsagePeriod passes it on as one. Paired adapters repeat the same test: the open date and its
 * delimiter show only for non-movie, non-season items with an open date, and the storage label and
 * its delimiter need a completed download whose video path maps to a non-internal StorageType. The
 * period adapters each pick one message through an ordered chain of checks. Most adapters return
 * early on a null model.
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
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.listener.LibraryItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.model.my.ContentTextUtils;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.ui.model.my.MyContentListUiModel;
import com.nhn.android.navertv.ui.model.my.constants.Category;
import com.nhn.android.navertv.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Rating;
import com.nhn.android.navertv.ui.model.my.constants.ServerDownloadState;
import com.nhn.android.navertv.ui.view.CircularDownloadButton;
import com.nhn.android.navertv.ui.view.PosterView;
import com.nhn.android.navertv.ui.view.TagView;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.SpannableUtils;

import org.joda.time.base.AbstractInstant;

public class MyContentsBindingAdapter {

    private MyContentsBindingAdapter() {
    }

    @BindingAdapter("delimiter")
    public static void setDelimiter(@NonNull View view, @Nullable ContentUiModel content) {
        if (content == null) {
            return;
        }
        // This is the same condition setOpenDate uses, so the delimiter appears exactly when the
        // date does; change both together.
        if (content.getCategory() != Category.MOVIE && !content.isSeason() && content.getOpenDate() != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"setDownloadMode", "setModel"})
    public static void setDownloadButton(@NonNull CircularDownloadButton view,
                                         boolean isDownloadMode, @Nullable MyContentListUiModel model) {
        if (model == null) {
            return;
        }
        view.setDownloadMode(isDownloadMode);
        view.setModel(model);
    }

    @BindingAdapter("downloadPeriod")
    public static void setDownloadPeriod(@NonNull TextView view,
                                         @Nullable ContentUiModel model) {
        if (model == null) {
            return;
        }
        CharSequence result;

        // Streaming-only is checked before pre-order here, so a streaming-only pre-order shows
        // unable_download in this view, while setPlayPeriod shows the pre-order text for the same
        // item.
        if (model.getDelivery() == Delivery.STREAMING_ONLY) {
            result = ResourceUtils.getString(R.string.unable_download);
        } else if (model.isPreOrder()) {
            // 예약이 가장 우선.
            result = ContentTextUtils.getPreOrder(model);
        } else {
            // Only EXPIRED and TEMPORARY get fixed strings; every other server state falls through
            // to the computed usage period.
            switch (model.getServerDownloadState()) {
                case EXPIRED:
                    result = ResourceUtils.getString(R.string.usage_expired);
                    break;
                case TEMPORARY:
                    result = ResourceUtils.getString(R.string.usage_before);
                    break;
                default:
                    result = ContentTextUtils.getUsagePeriod(view.getContext(), model);
            }
        }
        view.setText(result);
    }

    @BindingAdapter("downloadedStorageType")
    public static void setDownloadedStorageType(@NonNull TextView view, @Nullable ContentUiModel content) {
        if (content == null) {
            return;
        }
        DownloadEntity downloadEntity;
        // downloadEntity is assigned inside the condition, so it is fetched and read only when the
        // local state is DOWNLOAD_COMPLETED.
        if (DownloadState.of(content) == DownloadState.DOWNLOAD_COMPLETED
                && (downloadEntity = content.getDownloadEntity()) != null) {
            StorageType type = StorageType.of(downloadEntity.getVideoPath());
            // A path that StorageType.of cannot classify (null) is treated like internal storage,
            // and the label stays hidden.
            if (type != null && type != StorageType.INTERNAL) {
                view.setText(R.string.external_storage);
                view.setVisibility(View.VISIBLE);
                return;
            }
        }
        // The text is cleared as well as hidden, so a rebound view does not keep an earlier
        // external-storage label.
        view.setVisibility(View.GONE);
        view.setText("");
    }

    @BindingAdapter("downloadedStorageTypeDelimiter")
    public static void setDownloadedStorageTypeDelimiter(@NonNull View view, @Nullable ContentUiModel content) {
        if (content == null) {
            return;
        }
        // Seasons and TEMPORARY items hide the delimiter before any storage check.
        // setDownloadedStorageType has no such guard, so it can show its label while this
        // delimiter stays hidden.
        if (content.isSeason() || content.getServerDownloadState() == ServerDownloadState.TEMPORARY) {
            view.setVisibility(View.GONE);
            return;
        }
        DownloadEntity downloadEntity;
        if (DownloadState.of(content) == DownloadState.DOWNLOAD_COMPLETED
                && (downloadEntity = content.getDownloadEntity()) != null) {
            StorageType type = StorageType.of(downloadEntity.getVideoPath());
            if (type != null && type != StorageType.INTERNAL) {
                view.setVisibility(View.VISIBLE);
                return;
            }
        }
        view.setVisibility(View.GONE);
    }

    @BindingAdapter("fullTitle")
    public static void setFullTitleText(@NonNull TextView textView, @Nullable ContentUiModel content) {
        if (content == null) {
            return;
        }
        Drawable ratingIcon = null;
        Context context = textView.getContext();
        // An adult rating yields an icon only for MOVIE or TV; an adult item of any other category
        // gets no icon and no indent.
        if (Rating.isAdult(content)) {
            if (content.getCategory() == Category.MOVIE) {
                ratingIcon = ResourceUtils.getDrawable(context, R.drawable.icon_grade_3);
            } else if (content.getCategory() == Category.TV) {
                ratingIcon = ResourceUtils.getDrawable(context, R.drawable.icon_19_3);
            }
        }
        CharSequence name = ContentTextUtils.getContentFullTitle(content);
        // The icon is never drawn into the text. It only decides whether the title gets a leading
        // margin built from the title-size and dimen_3 pixel values. The SimpleDraweeView overload
        // of fullTitle makes the same icon choice and shows it as a background.
        if (ratingIcon != null) {
            final int size = ResourceUtils.getDimensionPixelSize(context, R.dimen.my_library_title_size);
            int padding = ResourceUtils.getDimensionPixelSize(context, R.dimen.dimen_3);
            name = SpannableUtils.getLeadingMarginSpan(name, size, padding);
        }
        textView.setText(name);
    }

    @BindingAdapter("poster")
    public static void setModel(@NonNull PosterView view, @Nullable ContentUiModel model) {
        // There is no null guard here, so a null model is handed straight to PosterView.setModel.
        view.setModel(model);
    }

    @BindingAdapter({"onSingleClickLibraryItem", "onSingleClickLibraryItemListener"})
    public static void setOnSingleClickLibraryItem(@NonNull View view,
                                                   @Nullable MyContentListUiModel userContent,
                                                   @Nullable LibraryItemClickListener listener) {
        if (userContent == null || listener == null) {
            return;
        }
        // The cast selects the View.OnClickListener overload of wrap; unlike the continue-watching
        // click adapter, no extra argument is passed.
        view.setOnClickListener(OnSingleClickListener.wrap((View.OnClickListener) v -> listener.onClick(userContent)));
    }

    @BindingAdapter("openDate")
    public static void setOpenDate(@NonNull TextView view, @Nullable ContentUiModel content) {
        if (content == null) {
            return;
        }
        if (content.getCategory() != Category.MOVIE && !content.isSeason() && content.getOpenDate() != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(DateTimeUtils.formattedDotWithDOW(content.getOpenDate()));
        } else {
            view.setVisibility(View.GONE);
            view.setText("");
        }
    }

    @BindingAdapter("playPeriod")
    public static void setPlayPeriod(@NonNull TextView view,
                                     @Nullable ContentUiModel model) {
        if (model == null) {
            return;
        }

        CharSequence result;

        Context context = view.getContext();

        ServerDownloadState serverDownloadState = model.getServerDownloadState();
        DownloadState downloadState = DownloadState.of(model);

        // The checks run in order: pre-order, then expiry judged with the local download state,
        // then rental-DRM or streaming-only, then DRM or DRM_FREE, then the generic usage period.
        // For example, a DRM product that is neither pre-ordered nor expired shows
        // no_restrictions_after_download.
        if (model.isPreOrder()) {
            // 예약이 가장 우선.
            result = ContentTextUtils.getPreOrder(model);
        } else if (model.isExpired(downloadState)) {
            result = ResourceUtils.getString(R.string.usage_expired);
        } else if (model.getProduct() == Product.RENTAL_DRM
                || model.getDelivery() == Delivery.STREAMING_ONLY) {
            // For rental-DRM or streaming-only items, TEMPORARY means the usage period is not yet
            // known, so usage_before replaces the computed period.
            if (serverDownloadState == ServerDownloadState.TEMPORARY) {
                result = ResourceUtils.getString(R.string.usage_before);
            } else {
                result = ContentTextUtils.getUsagePeriod(context, model);
            }
        } else if (model.getProduct() == Product.DRM || model.getProduct() == Product.DRM_FREE) {
            result = ResourceUtils.getString(R.string.no_restrictions_after_download);
        } else {
            result = ContentTextUtils.getUsagePeriod(context, model);
        }

        view.setText(result);
    }

    @BindingAdapter("productTypeLabel")
    public static void setProductTypeLabel(@NonNull TagView view, @Nullable ContentUiModel model) {
        if (model == null) return;
        // Only a positive purchase id shows the label. The tag bullets are still set when the view
        // is hidden, so the content is ready if a later bind makes it visible.
        boolean hasProduct = 0 < model.getPurchaseId();
        view.setVisibility(hasProduct ? View.VISIBLE : View.GONE);
        view.setTagBullets(ContentsTag.build(model));
    }

    @BindingAdapter("runningTime")
    public static void setRunningTime(@NonNull TextView view, @Nullable ContentUiModel model) {
        if (model == null) {
            return;
        }
        // Visibility and text are set independently, so seasons are hidden but still receive
        // running-time text.
        view.setVisibility(model.isSeason() ? View.GONE : View.VISIBLE);
        // A runtime of zero or less shows the not-verifiable text instead of a minute count.
        if (model.getRuntimeInSeconds() > 0) {
            int minute = DateTimeUtils.convertSecondToMinute(model.getRuntimeInSeconds());
            view.setText(view.getContext().getString(R.string.running_time_mins, minute));
        } else {
            view.setText(R.string.running_time_not_verifiable);
        }
    }

    @BindingAdapter("seriesCount")
    public static void setSeriesCount(@NonNull TextView view, @Nullable ContentUiModel content) {
        if (content == null) {
            return;
        }
        // This is the reverse of setRunningTime: only seasons show the episode total, but the text
        // is written either way.
        view.setVisibility(content.isSeason() ? View.VISIBLE : View.GONE);
        view.setText(
                ResourceUtils.getString(R.string.series_episode_total_count, content.getEpisodeCount())
        );
    }

    /**
     * Two overloads are bound to "usagePeriod", and the binding picks one by the bound
     * expression's type. This list-model variant hides and clears the view for seasons and
     * TEMPORARY items; the ContentUiModel variant always writes text and never changes visibility.
     */
    @BindingAdapter("usagePeriod")
    public static void setUsagePeriod(@NonNull TextView view, @Nullable MyContentListUiModel content) {
        if (content == null) {
            return;
        }
        if (content.isSeason() || content.getServerDownloadState() == ServerDownloadState.TEMPORARY) {
            view.setVisibility(View.GONE);
            view.setText("");
            return;
        }
        view.setVisibility(View.VISIBLE);
        setUsagePeriodText(view, content);
    }

    private static void setUsagePeriodText(@NonNull TextView view,
                                           @Nullable ContentUiModel model) {
        if (model == null) {
            return;
        }

        CharSequence result;

        Context context = view.getContext();

        DownloadState downloadState = DownloadState.of(model);
        ServerDownloadState serverDownloadState = model.getServerDownloadState();
        // The checks run in order: pre-order, expiry, TEMPORARY, completed non-rental download,
        // then remaining period. A completed RENTAL_DRM download skips the fourth branch and shows
        // the remaining period, because its playback time still runs out.
        if (model.isPreOrder()) {
            // 예약이 가장 우선.
            result = ContentTextUtils.getPreOrder(model);
        } else if (model.isExpired(downloadState)) {
            // 사용기간이 만료된 경우도 있을수 있고,
            result = ResourceUtils.getString(R.string.usage_expired);
        } else if (serverDownloadState == ServerDownloadState.TEMPORARY) {
            // 임시저장은 다운로드는 되었지만, 이용기간 정보는 파악되지 않음.
            result = ResourceUtils.getString(R.string.usage_before);
        } else if (downloadState == DownloadState.DOWNLOAD_COMPLETED &&
                model.getProduct() != Product.RENTAL_DRM) {
            // A null service end date counts as not passed. For example, a completed DRM download
            // whose server state is not EXPIRED but whose end date was yesterday shows
            // download_complete_and_expired.
            AbstractInstant serviceEndDate = model.getServiceEndDate();
            // 다운로드 완료된 상품은 재생기간 정보 분기해서 표시
            result = (serverDownloadState == ServerDownloadState.EXPIRED
                    || (serviceEndDate != null && serviceEndDate.isBeforeNow()))
                    ? ResourceUtils.getString(R.string.download_complete_and_expired)
                    : ResourceUtils.getString(R.string.download_complete_and_available);
        } else {
            result = ContentTextUtils.getRemainingUsagePeriod(context, model);
        }

        view.setText(result);
    }

    @BindingAdapter("usagePeriod")
    public static void setUsagePeriod(@NonNull TextView view, @Nullable ContentUiModel content) {
        if (content == null) {
            return;
        }
        setUsagePeriodText(view, content);
    }

    @BindingAdapter("fullTitle")
    public static void setFullTitleText(@NonNull SimpleDraweeView poster, @Nullable ContentUiModel content) {
        if (content == null) {
            return;
        }
        Drawable ratingIcon = null;
        if (Rating.isAdult(content)) {
            if (content.getCategory() == Category.MOVIE) {
                ratingIcon = ResourceUtils.getDrawable(poster.getContext(), R.drawable.icon_grade_3);
            } else if (content.getCategory() == Category.TV) {
                ratingIcon = ResourceUtils.getDrawable(poster.getContext(), R.drawable.icon_19_3);
            }
        }
        // The background is set even when no icon applies, which clears an earlier icon, and
        // visibility then follows whether an icon was found.
        poster.setBackground(ratingIcon);
        poster.setVisibility(ratingIcon != null ? View.VISIBLE : View.GONE);
    }
}
