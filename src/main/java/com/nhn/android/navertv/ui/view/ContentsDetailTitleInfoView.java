/*
 * Fills the title area of a content detail screen: poster, caption or dubbing badge, title, and a
 * wrapping row of short-info chips. setComposeContentsData picks one of two sources. A product
 * model is used when present, otherwise downloaded content. Each source path sets the media type,
 * poster, badge and title, then submits a list of ShortInfo items to the adapter. The purchaseType
 * field is read while building product chips for the DRM and streaming-only entries, so each path
 * stores it before building the list. Chips are laid out by a Flexbox manager in wrapping rows,
 * with a divider decoration between them.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.ViewContentsDetailTitleInfoBinding;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.ui.adapter.ContentsDetailTitleShortInfoRecyclerAdapter;
import com.nhn.android.navertv.ui.databinder.DownloadedContentBinder;
import com.nhn.android.navertv.ui.decoration.ContentsDetailShortInfoDecoration;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.DiffItem;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.ui.model.my.ContentTextUtils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.SpannableUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;
import java.util.Objects;

public class ContentsDetailTitleInfoView extends ConstraintLayout {
    /**
     * Created with the view and attached to the RecyclerView in init; each submitList call
     * replaces the displayed chips.
     */
    private final ContentsDetailTitleShortInfoRecyclerAdapter shortInfoAdapter = new ContentsDetailTitleShortInfoRecyclerAdapter();
    private ViewContentsDetailTitleInfoBinding binding;
    private ComposeContentsData composeContentsData;
    /**
     * Read by getShortInfos(ProductUiModel); each entry path sets it before the chip list is
     * built.
     */
    private PurchaseType purchaseType;

    /**
     * Applies character wrapping to the title. When a badge is shown, adds a leading-margin span
     * sized from the badge icon width and its horizontal margin, so the text leaves room for the
     * badge.
     */
    private CharSequence getWrappedContentsTitle(final String title, final boolean hasCaption) {
        CharSequence charSequence = StringUtils.applyCharacterWrap(title);
        if (hasCaption) {
            final Context context = getContext();
            final int headDrawableIconWidth =
                    ResourceUtils.getDimensionPixelSize(context, R.dimen.contents_detail_title_head_drawable_width);
            final int headDrawableIconMargin =
                    ResourceUtils.getDimensionPixelSize(context, R.dimen.contents_detail_title_head_drawable_horizontal_margin);

            charSequence = SpannableUtils.getLeadingMarginSpan(charSequence, headDrawableIconWidth, headDrawableIconMargin);
        }

        return charSequence;
    }

    /**
     * Builds chips from downloaded content in this order: release date (movies only), usage age,
     * running time. Blank values are skipped, so the list may be empty.
     */
    private List<ShortInfo> getShortInfos(@NonNull final DownloadedContent downloadedContent) {
        final List<ShortInfo> shortInfoList = CollectionUtils.newArrayList();

        final MediaType mediaType = MediaType.of(downloadedContent);

        if (mediaType == MediaType.MOVIE) {
            final String movieReleaseDate = DownloadedContentBinder.getMovieReleaseDate(downloadedContent);
            if (StringUtils.isNotBlank(movieReleaseDate)) {
                shortInfoList.add(ShortInfo.newPlainText(movieReleaseDate));
            }
        }

        final String usageAge = DownloadedContentBinder.getUsageAge(downloadedContent);
        if (StringUtils.isNotBlank(usageAge)) {
            shortInfoList.add(ShortInfo.newPlainText(usageAge));
        }

        final String runningTime = DownloadedContentBinder.getRunningTime(downloadedContent);
        if (StringUtils.isNotBlank(runningTime)) {
            shortInfoList.add(ShortInfo.newPlainText(runningTime));
        }
        return shortInfoList;
    }

    /**
     * Movie order: star rating, open date, running time, usage age, DRM, streaming-only. Season
     * order: broadcasting period, usage age, running time, DRM, streaming-only. Other metas yield
     * an empty list. For example, a movie with a star score and a running time, no DRM and not
     * streaming-only, gives [Rating(score), PlainText(runningTime)].
     */
    private List<ShortInfo> getShortInfos(@NonNull final ProductUiModel productUiModel) {
        final List<ShortInfo> shortInfoList = CollectionUtils.newArrayList();

        if (productUiModel.isMovieMeta()) {
            final String starScore = productUiModel.getMovieStarScore();
            if (StringUtils.isNotBlank(starScore)) {
                // Only the star score becomes a Rating item; every other entry is PlainText.
                shortInfoList.add(ShortInfo.newRating(starScore));
            }

            final String openDate = productUiModel.getMovieOpenDate();
            if (StringUtils.isNotBlank(openDate)) {
                shortInfoList.add(ShortInfo.newPlainText(openDate));
            }

            final String runningTime = productUiModel.getRunningTime();
            if (StringUtils.isNotBlank(runningTime)) {
                shortInfoList.add(ShortInfo.newPlainText(runningTime));
            }

            final String usageAge = productUiModel.getUsageAge();
            if (StringUtils.isNotBlank(usageAge)) {
                shortInfoList.add(ShortInfo.newPlainText(usageAge));
            }

            // Uses the purchaseType field, so DRM and streaming-only chips follow the last stored
            // purchase type.
            if (productUiModel.isDrm(purchaseType)) {
                shortInfoList.add(ShortInfo.newPlainText(ResourceUtils.getString(R.string.drm)));
            }

            if (productUiModel.isStreamingOnly(purchaseType)) {
                shortInfoList.add(ShortInfo.newPlainText(ResourceUtils.getString(R.string.only_streaming)));
            }
        } else if (productUiModel.isSeasonMeta()) {
            final String broadcastingPeriod = productUiModel.getBroadcastingPeriodWithOnAirState();
            if (StringUtils.isNotBlank(broadcastingPeriod)) {
                shortInfoList.add(ShortInfo.newPlainText(broadcastingPeriod));
            }

            final String usageAge = productUiModel.getUsageAge();
            if (StringUtils.isNotBlank(usageAge)) {
                shortInfoList.add(ShortInfo.newPlainText(usageAge));
            }

            final String runningTime = productUiModel.getRunningTime();
            if (StringUtils.isNotBlank(runningTime)) {
                shortInfoList.add(ShortInfo.newPlainText(runningTime));
            }

            if (productUiModel.isDrm(purchaseType)) {
                shortInfoList.add(ShortInfo.newPlainText(ResourceUtils.getString(R.string.drm)));
            }

            if (productUiModel.isStreamingOnly(purchaseType)) {
                shortInfoList.add(ShortInfo.newPlainText(ResourceUtils.getString(R.string.only_streaming)));
            }
        } else if (productUiModel.isEpisodeMeta()) {
            // 없음
        }

        return shortInfoList;
    }

    private void init() {
        // In the layout editor only the plain layout is inflated; binding stays null and the list
        // is not set up.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_contents_detail_title_info, this, true);
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_contents_detail_title_info, this, true);
        // Row direction with wrapping lets chips flow onto a new line when the row is full.
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        binding.shortInfoRecyclerView.setLayoutManager(layoutManager);
        binding.shortInfoRecyclerView.setAdapter(shortInfoAdapter);

        final Drawable dividerDrawable = ResourceUtils.getDrawable(getContext(), R.drawable.contents_detail_short_info_divider);
        // Dividers are added only if the drawable resolves; otherwise chips are shown without
        // separators.
        if (dividerDrawable != null) {
            final FlexboxItemDecoration dividerItemDecoration = new ContentsDetailShortInfoDecoration(
                    getContext(), dividerDrawable, R.dimen.contents_detail_short_info_divider_width, R.dimen.contents_detail_short_info_divider_height);
            // VERTICAL orientation draws vertical divider lines between neighbouring chips in a
            // row.
            dividerItemDecoration.setOrientation(FlexboxItemDecoration.VERTICAL);
            binding.shortInfoRecyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    public ContentsDetailTitleInfoView(Context context) {
        super(context);
        init();
    }

    public ContentsDetailTitleInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentsDetailTitleInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void setDownloadedContent(@NonNull final DownloadedContent downloadedContent) {
        // Derives the purchase type from the downloaded content, replacing the value
        // setComposeContentsData stored.
        purchaseType = PurchaseType.of(downloadedContent);

        final MediaType mediaType = MediaType.of(downloadedContent);
        binding.setMediaType(mediaType);

        binding.contentsPoster.setImageURI(PhotoInfra.getResizeUrl(downloadedContent.getPosterUrl(), PhotoInfra.Size.F200_286));
        final int captionOrDubbingResId = DownloadedContentBinder.getCaptionOrDubbingRes(downloadedContent);
        Drawable captionOrDubbingDrawable = null;
        // -1 means the content has no badge. The drawable then stays null, which hides the badge
        // and leaves the title unindented.
        if (captionOrDubbingResId != -1) {
            captionOrDubbingDrawable = ResourceUtils.getDrawable(getContext(), captionOrDubbingResId);
        }
        binding.captionOrDubbing.setBackground(captionOrDubbingDrawable);
        binding.captionOrDubbing.setVisibility((captionOrDubbingDrawable != null) ? View.VISIBLE : View.GONE);
        final CharSequence wrappedTitle = getWrappedContentsTitle(ContentTextUtils.getContentFullTitle(downloadedContent), captionOrDubbingDrawable != null);
        binding.contentsTitle.setText(wrappedTitle);
        shortInfoAdapter.submitList(getShortInfos(downloadedContent));
    }

    /**
     * A badge resource of 0 means no badge; setBackgroundResource(0) clears the background and the
     * title gets no indent.
     */
    private void setProductUiModel(@NonNull final ProductUiModel productUiModel, @NonNull final PurchaseType purchaseType) {
        this.purchaseType = purchaseType;

        MediaType mediaType = productUiModel.getMediaType();
        binding.setMediaType(mediaType);

        binding.contentsPoster.setImageURI(productUiModel.getPosterUrl(PhotoInfra.Size.F200_286));
        binding.captionOrDubbing.setBackgroundResource(productUiModel.getCaptionOrDubbingRes());
        final CharSequence wrappedTitle = getWrappedContentsTitle(productUiModel.getProductName(), productUiModel.getCaptionOrDubbingRes() != 0);
        binding.contentsTitle.setText(wrappedTitle);
        shortInfoAdapter.submitList(getShortInfos(productUiModel));
    }

    public void setComposeContentsData(@NonNull final ComposeContentsData composeContentsData) {
        this.composeContentsData = composeContentsData;
        this.purchaseType = composeContentsData.getPurchaseType();

        final ProductUiModel productUiModel = composeContentsData.getProductUiModel();
        final DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();
        // A product model takes precedence over downloaded content. When both are null, only the
        // fields change and the views keep their previous content.
        if (productUiModel != null) {
            setProductUiModel(productUiModel, purchaseType);
        } else {
            if (downloadedContent == null) {
                return;
            }
            setDownloadedContent(downloadedContent);
        }
    }

    public void setShowPoster(final boolean shouldShowPoster, final MediaType mediaType) {
        binding.setShowPoster(shouldShowPoster);
    }

    /**
     * A chip entry; the subclass marks it as plain text or as a rating.
     */
    public static abstract class ShortInfo implements DiffItem<ShortInfo> {
        @NonNull
        final String infoText;

        ShortInfo(@NonNull final String infoText) {
            this.infoText = infoText;
        }

        @NonNull
        public String getInfoText() {
            return infoText;
        }

        public static ShortInfo newPlainText(@NonNull String infoText) {
            return new PlainText(infoText);
        }

        public static ShortInfo newRating(@NonNull String infoText) {
            return new Rating(infoText);
        }

        public static class PlainText extends ShortInfo {
            PlainText(@NonNull String infoText) {
                super(infoText);
            }
        }

        public static class Rating extends ShortInfo {
            Rating(String infoText) {
                super(infoText);
            }
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShortInfo newItems) {
            return Objects.equals(this, newItems);
        }

        /**
         * Items match by text alone, so a Rating and a PlainText with equal text count as the same
         * item.
         */
        @Override
        public boolean areItemsTheSame(@NonNull ShortInfo newItems) {
            return StringUtils.equals(infoText, newItems.infoText);
        }
    }
}
