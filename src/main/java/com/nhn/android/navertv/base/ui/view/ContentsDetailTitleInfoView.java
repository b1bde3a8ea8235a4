/*
 * Renders the title block of a content detail screen: poster, caption/dubbing badge, wrapped title
 * and a wrapping row of short info chips. The source is either a product model or a locally stored
 * downloaded item. setComposeContentsData picks one source, preferring the product model, and each
 * path stores the purchase type, binds media type, poster, badge and title, then builds a
 * ShortInfo list and submits it to the adapter. The adapter compares old and new lists through
 * ShortInfo's DiffItem methods. Every constructor calls init; in the layout editor it only
 * inflates the layout, so the binding is never created there.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.databinding.ViewContentsDetailTitleInfoBinding;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.ui.adapter.ContentsDetailTitleShortInfoRecyclerAdapter;
import com.nhn.android.navertv.base.ui.databinder.DownloadedContentBinder;
import com.nhn.android.navertv.base.ui.decoration.ContentsDetailShortInfoDecoration;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.ui.model.ProductUiModel;
import com.nhn.android.navertv.base.ui.model.my.ContentTextUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.SpannableUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ContentsDetailTitleInfoView extends ConstraintLayout {
    /**
     * Assigned only outside edit mode; every setter below dereferences it.
     */
    private ViewContentsDetailTitleInfoBinding binding;
    private ComposeContentsData composeContentsData;
    // 짧은 정보를 표시하는 어댑터
    private final ContentsDetailTitleShortInfoRecyclerAdapter shortInfoAdapter = new ContentsDetailTitleShortInfoRecyclerAdapter();
    /**
     * Read by getShortInfos(ProductUiModel) for the DRM and streaming-only checks, so each path
     * sets it before building the chip list.
     */
    private PurchaseType purchaseType;

    public ContentsDetailTitleInfoView(Context context) {
        super(context);
        init();
    }

    /**
     * 영화 / 시즌 / 에피소드  Meta 로 부터 짧은 정보(ShortInfo)를 생성한다.
     *
     * @param productUiModel 영화/에피소드/시즌 정보 UIModel
     * @return 짧은 정보의 리스트. 각 정보들은 ShortInfo.infoText 로 접근한다.
     */
    private List<ShortInfo> getShortInfos(@NonNull ProductUiModel productUiModel) {
        // Movie chips appear in this order: rating, release date, running time, usage age, DRM,
        // streaming only. Blank strings are dropped, so the list can be empty.
        List<ShortInfo> shortInfos = CollectionUtils.newArrayList();
        if (productUiModel.isMovieMeta()) {
            // 평점
            String starScore = productUiModel.getMovieStarScore();
            if (StringUtils.isNotBlank(starScore)) {
                shortInfos.add(ShortInfo.newRating(starScore));
            }
            // 개봉일
            String releaseDate = productUiModel.getMovieOpenDate();
            if (StringUtils.isNotBlank(releaseDate)) {
                shortInfos.add(ShortInfo.newPlainText(releaseDate));
            }
            // 영화 재생 시간
            String runningTime = productUiModel.getRunningTime();
            if (StringUtils.isNotBlank(runningTime)) {
                shortInfos.add(ShortInfo.newPlainText(runningTime));
            }
            // 시청 연령
            String usageAge = productUiModel.getUsageAge();
            if (StringUtils.isNotBlank(usageAge)) {
                shortInfos.add(ShortInfo.newPlainText(usageAge));
            }
            // Drm 재생 컨텐츠
            if (productUiModel.isDrm(purchaseType)) {
                shortInfos.add(ShortInfo.newPlainText(ResourceUtils.getString(R.string.drm)));
            }
            if (productUiModel.isStreamingOnly(purchaseType)) {
                shortInfos.add(ShortInfo.newPlainText(ResourceUtils.getString(R.string.only_streaming)));
            }
        } else if (productUiModel.isSeasonMeta()) {
            // 방영기간
            String broadcastingPeriodWithOnAirState = productUiModel.getBroadcastingPeriodWithOnAirState();
            // Seasons show the broadcasting period first and never a rating; the remaining order
            // is usage age, running time, DRM, streaming only.
            if (StringUtils.isNotBlank(broadcastingPeriodWithOnAirState)) {
                shortInfos.add(ShortInfo.newPlainText(broadcastingPeriodWithOnAirState));
            }
            // 시청 연령
            String usageAge = productUiModel.getUsageAge();
            if (StringUtils.isNotBlank(usageAge)) {
                shortInfos.add(ShortInfo.newPlainText(usageAge));
            }
            // 재생시간
            String runningTime = productUiModel.getRunningTime();
            if (StringUtils.isNotBlank(runningTime)) {
                shortInfos.add(ShortInfo.newPlainText(runningTime));
            }
            // Drm 컨텐츠
            if (productUiModel.isDrm(purchaseType)) {
                shortInfos.add(ShortInfo.newPlainText(ResourceUtils.getString(R.string.drm)));
            }
            if (productUiModel.isStreamingOnly(purchaseType)) {
                shortInfos.add(ShortInfo.newPlainText(ResourceUtils.getString(R.string.only_streaming)));
            }
        } else if (productUiModel.isEpisodeMeta()) {
        }
        // For episode metadata, or metadata of none of the three kinds, an empty list is returned.
        return shortInfos;
    }

    /**
     * Title 을 자연스러운 형태로 랩핑하고 captionOrDubbing 아이콘이 보여질 경우 margin 을 준다.
     *
     * @param title                      영화 / 시즌 / 에피소드 Title
     * @param shouldVisibleCaptionBadge captionOrDubbing 아이콘이 보여질 경우 margin 설정
     * @return 랩핑 및 margin 이 적용된 Title
     */
    private CharSequence getWrappedContentsTitle(String title, boolean shouldVisibleCaptionBadge) {
        CharSequence wrappedTitle = StringUtils.applyCharacterWrap(title);

        // When a badge is shown, a leading margin span is built from the badge width and
        // horizontal margin dimensions, keeping the title text clear of the badge.
        if (shouldVisibleCaptionBadge) {
            Context context = getContext();
            int drawableWidth = ResourceUtils.getDimensionPixelSize(context, R.dimen.contents_detail_title_head_drawable_width);
            int horizontalMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.contents_detail_title_head_drawable_horizontal_margin);
            wrappedTitle = SpannableUtils.getLeadingMarginSpan(wrappedTitle, drawableWidth, horizontalMargin);
        }
        return wrappedTitle;
    }

    /**
     * 데이터 바인딩을 초기화한다.
     */
    private void init() {
        // Edit mode only inflates the layout for the preview, with no binding, adapter or
        // decoration.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_contents_detail_title_info, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_contents_detail_title_info, this, true);
            // Row direction with wrapping lets the chips flow left to right and continue on a new
            // line when the width runs out.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
            binding.shortInfoRecyclerView.setLayoutManager(flexboxLayoutManager);
            binding.shortInfoRecyclerView.setAdapter(shortInfoAdapter);

            Drawable drawable = ResourceUtils.getDrawable(getContext(), R.drawable.contents_detail_short_info_divider);
            // The divider decoration is added only if the drawable resolves; without it the chips
            // are laid out with no separators.
            if (drawable != null) {
                FlexboxItemDecoration flexboxItemDecoration =
                        new ContentsDetailShortInfoDecoration(getContext(), drawable, R.dimen.contents_detail_short_info_divider_width, R.dimen.contents_detail_short_info_divider_height);
                flexboxItemDecoration.setOrientation(FlexboxItemDecoration.VERTICAL);
                binding.shortInfoRecyclerView.addItemDecoration(flexboxItemDecoration);
            }
        }
    }

    /**
     * 다운로드 컨텐츠 정보를 View 에 업데이트한다.
     *
     * @param downloadedContent 다운로드 컨텐츠 정보
     */
    private void setDownloadedContent(@NonNull DownloadedContent downloadedContent) {

        // Derived from the stored item itself, replacing the value setComposeContentsData copied
        // just before this call.
        purchaseType = PurchaseType.of(downloadedContent);

        MediaType mediaType = MediaType.of(downloadedContent);

        binding.setMediaType(mediaType);
        // 포스터 이미지
        binding.contentsPoster.setImageURI(PhotoInfra.getResizeUrl(downloadedContent.getPosterUrl(), PhotoInfra.Size.F200_286));

        // 자막/더빙 처리
        int captionOrDubbingRes = DownloadedContentBinder.getCaptionOrDubbingRes(downloadedContent);
        // -1 means the item has no caption or dubbing badge. In that case the background is
        // cleared and the badge is hidden. The same null check also controls the title margin, so
        // badge and margin always appear or disappear together.
        Drawable drawable = captionOrDubbingRes != -1 ? ResourceUtils.getDrawable(getContext(), captionOrDubbingRes) : null;
        binding.captionOrDubbingBadge.setBackground(drawable);
        binding.captionOrDubbingBadge.setVisibility(drawable != null ? VISIBLE : GONE);

        // Contents Title
        binding.contentsTitle.setText(getWrappedContentsTitle(ContentTextUtils.getContentFullTitle(downloadedContent), drawable != null));

        // 부가정보 렌더링
        shortInfoAdapter.submitList(getShortInfos(downloadedContent));
    }

    private void setProductUiModel(@NonNull ProductUiModel productUiModel, @NonNull PurchaseType purchaseType) {

        this.purchaseType = purchaseType;

        MediaType mediaType = productUiModel.getMediaType();

        binding.setMediaType(mediaType);
        // 포스터 이미지
        binding.contentsPoster.setImageURI(productUiModel.getPosterUrl(PhotoInfra.Size.F200_286));

        // 자막/더빙 처리
        binding.captionOrDubbingBadge.setBackgroundResource(productUiModel.getCaptionOrDubbingRes());

        // Title 처리
        binding.contentsTitle.setText(getWrappedContentsTitle(productUiModel.getProductName(), productUiModel.getCaptionOrDubbingRes() != 0));

        // 부가정보 렌더링
        shortInfoAdapter.submitList(getShortInfos(productUiModel));
    }

    /**
     * 컨텐츠 데이터를  변경하고 UI 에 업데이트
     *
     * @param composeContentsData productUiModel 또는 DownloadedContent 중 하나를 가지고 있다.
     */
    public void setComposeContentsData(@NonNull ComposeContentsData composeContentsData) {
        this.composeContentsData = composeContentsData;
        // Copied before branching so the product path can pass it on; the downloaded path later
        // replaces it.
        this.purchaseType = composeContentsData.getPurchaseType();
        ProductUiModel productUiModel = composeContentsData.getProductUiModel();
        DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();

        // The product model takes precedence. When both sources are null the view keeps whatever
        // it showed before, although purchaseType has already been overwritten.
        if (productUiModel == null) {
            if (downloadedContent == null) {
                return;
            }
            setDownloadedContent(downloadedContent);
        } else {
            setProductUiModel(productUiModel, purchaseType);
        }
    }

    public void setShowPoster(boolean showPoster) {
        // Relies on the binding, which exists only outside the layout editor.
        binding.setShowPoster(showPoster);
    }

    public ContentsDetailTitleInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentsDetailTitleInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 다운로드한 Meta 정보로 부터 짧은 정보(ShortInfo)를 생성한다.
     *
     * @param downloadedContent 다운로드한 에피소드/영화 Meta 정보
     * @return 짧은 정보의 리스트. 각 정보들은 ShortInfo.infoText 로 접근한다.
     */
    private List<ShortInfo> getShortInfos(@NonNull DownloadedContent downloadedContent) {
        // Downloaded items give fewer chips than product models: the release date (movies only),
        // usage age and running time. They never include a rating, DRM or streaming-only entry,
        // and they do not read purchaseType.
        List<ShortInfo> shortInfos = CollectionUtils.newArrayList();
        // 영화 개봉일
        if (MediaType.of(downloadedContent) == MediaType.MOVIE) {
            String releaseDate = DownloadedContentBinder.getMovieReleaseDate(downloadedContent);
            if (StringUtils.isNotBlank(releaseDate)) {
                shortInfos.add(ShortInfo.newPlainText(releaseDate));
            }
        }
        // 시청 연령
        String usageAge = DownloadedContentBinder.getUsageAge(downloadedContent);
        if (StringUtils.isNotBlank(usageAge)) {
            shortInfos.add(ShortInfo.newPlainText(usageAge));
        }
        // 재생 시간
        String runningTime = DownloadedContentBinder.getRunningTime(downloadedContent);
        if (StringUtils.isNotBlank(runningTime)) {
            shortInfos.add(ShortInfo.newPlainText(runningTime));
        }
        return shortInfos;
    }

    /**
     * 영화/에피소드 상세 정보 및 다운로드 Meta 정보를 가지고 있는 간략한 정보
     * ex) 2019.08.08 16세 이용가 88분
     */
    public abstract static class ShortInfo implements DiffItem<ShortInfo> {
        /**
         * The only state a chip carries; it is both the displayed text and the key for diffing.
         */
        @NonNull
        final String infoText;

        ShortInfo(@NonNull String infoText) {
            this.infoText = infoText;
        }

        /**
         * 텍스트 정보를 보여주는 ShortInfo
         */
        public static class PlainText extends ShortInfo {
            /**
             * PlainText and Rating add no fields; they differ only in runtime type.
             */
            PlainText(@NonNull String infoText) {
                super(infoText);
            }
        }

        /**
         * 평점을 보여주는 ShortInfo
         */
        public static class Rating extends ShortInfo {
            Rating(String infoText) {
                super(infoText);
            }
        }

        public static ShortInfo newPlainText(@NonNull String infoText) {
            return new ShortInfo.PlainText(infoText);
        }

        public static ShortInfo newRating(@NonNull String starScore) {
            return new ShortInfo.Rating(starScore);
        }

        @NonNull
        public String getInfoText() {
            return this.infoText;
        }

        @Override
        public boolean areItemsTheSame(@NonNull ShortInfo target) {
            // Identity is the text alone, so a Rating "8.5" and a PlainText "8.5" count as the
            // same item.
            return StringUtils.equals(infoText, target.infoText);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShortInfo target) {
            // equals is not overridden in these classes, so this is reference identity. A freshly
            // built chip with the same text as an old one is the same item but has changed
            // content.
            return this.equals(target);
        }
    }
}
