/*
 * Binds the top of an event detail list in two stages. bind stores the model, paints the poster
 * background and starts a Fresco load of the top image, resized to at most the content width. The
 * rest of the header (link area, notification and delivery registration boxes) is bound only after
 * the first image has been sized, either from the image listener or directly on any later bind.
 * Image success and failure go to posterImageLoadCallback, and each tap is forwarded to the event
 * click listener with the URL it needs.
 */
package com.nhn.android.navertv.ui.adapter.holder;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DeliveryType;
import com.nhn.android.navertv.databinding.LayoutEventProductHeaderBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.event.EventDetailResult;
import com.nhn.android.navertv.ui.adapter.paging.EventProductPagedAdapter;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.TextHighlighter;
import com.nhn.android.navertv.utils.apache.ColorUtils;
import com.nhn.android.navertv.utils.apache.NumberUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 참가 이벤트 헤더뷰 홀더클래스
 */

public class EventDetailHeaderViewHolder extends BindViewHolder<EventDetailResult> {

    /**
     * Used when there is no event data or when its background color cannot be read.
     */
    @ColorRes
    private static final int DEFAULT_BACKGROUND_COLOR_RES = R.color.color_base_background;

    private final LayoutEventProductHeaderBinding binding;
    private final EventProductPagedAdapter.OnEventProductClickListener onEventProductClickListener;
    private final EventProductPagedAdapter.PosterImageLoadCallback posterImageLoadCallback;
    /**
     * Passed into every image resize request as the texture size limit.
     */
    private final int maxTextureSize;

    @ColorInt
    private final int defaultBackgroundColor;

    @Nullable
    private EventDetailResult eventDetailResult;

    /**
     * Flips to true once, on the first image that sizes successfully, and never resets for this
     * holder; it gates bindRestOfHeaderView.
     */
    private final AtomicBoolean firstImageLoadComplete = new AtomicBoolean(false);

    public EventDetailHeaderViewHolder(@NonNull final LayoutEventProductHeaderBinding binding,
            @NonNull final EventProductPagedAdapter.PosterImageLoadCallback posterImageLoadCallback,
            @NonNull final EventProductPagedAdapter.OnEventProductClickListener onEventProductClickListener, final int maxTextureSize) {
        super(binding);
        this.binding = binding;
        this.posterImageLoadCallback = posterImageLoadCallback;
        this.onEventProductClickListener = onEventProductClickListener;
        this.maxTextureSize = maxTextureSize;
        this.defaultBackgroundColor = ResourceUtils.getColorInt(binding.getRoot().getContext(), DEFAULT_BACKGROUND_COLOR_RES);
    }

    @Override
    public void bind(@Nullable final EventDetailResult model) {
        // Kept in a field because the image listener calls bindRestOfHeaderView later, after the
        // load finishes.
        eventDetailResult = model;

        // The image is bound first. On the very first bind the rest of the header is skipped here
        // and filled in from the image callback instead, so those views stay unbound until the
        // poster has loaded.
        bindHeaderTopImageView();
        bindRestOfHeaderView();
    }

    private void onLinkClicked(final String schemeUrl, final String externalLinkUrl, final View view) {
        // scheme url 이 있으면 scheme 클릭리스너를, 없고 external url이 있으면 외부 링크 클릭리스너를 호출.
        if (StringUtils.isNotBlank(schemeUrl)) {
            onEventProductClickListener.onSchemeClicked(schemeUrl);
        } else if (StringUtils.isNotBlank(externalLinkUrl)) {
            onEventProductClickListener.onExternalLinkClicked(externalLinkUrl);
        }
    }

    private void bindHeaderTopImageView() {
        if (eventDetailResult == null) {
            return;
        }

        binding.eventPosterBackground.setBackgroundColor(getBackgroundColor());
        loadImage(eventDetailResult.getTopImageUrl());
    }

    private void bindRestOfHeaderView() {
        if (eventDetailResult == null) {
            return;
        }

        // Returns early until the first image has finished; after that, every later bind fills
        // these views at once.
        if (!firstImageLoadComplete.get()) {
            return;
        }

        final String schemeUrl = eventDetailResult.getSchemeUrl();
        final String externalLinkUrl = eventDetailResult.getExternalLinkUrl();

        // The link area counts as present when either link is non-blank; which one a tap uses is
        // decided at tap time in onLinkClicked.
        binding.setExistExternalLink(StringUtils.isNotBlank(schemeUrl) || StringUtils.isNotBlank(externalLinkUrl));
        // The lambda captures this bind's URLs rather than the field, so a new model takes effect
        // only on the next bind.
        binding.externalLinkContainer.setOnClickListener(OnSingleClickListener.wrap(view -> onLinkClicked(schemeUrl, externalLinkUrl, view) ));
        binding.backgroundArea.setBackgroundColor(getBackgroundColor());
        binding.externalLinkTitle.setText(StringUtils.emptyIfNull(eventDetailResult.getExternalLinkTitle()));
        binding.externalLinkContent.setText(StringUtils.emptyIfNull(eventDetailResult.getExternalLinkContent()));

        //gathering
        final String gatheringUrl = eventDetailResult.getGatheringUrl();
        final boolean gatheringUrlExist = StringUtils.isNotBlank(gatheringUrl);
        // The notification registration box shows only for a non-blank gathering URL, and its text
        // and click target are set only in that case.
        binding.eventResultNotifyInfoRegister.setVisibility(gatheringUrlExist ? View.VISIBLE : View.GONE);

        if (gatheringUrlExist) {
            binding.eventResultNotifyInfoRegister.setCharacterVisible(false);
            binding.eventResultNotifyInfoRegister.setBoxBackgroundDrawableRes(R.drawable.shape_event_border_outline);
            binding.eventResultNotifyInfoRegister.setRegistrationText(getHighlightedText(R.string.event_result_notify_phone_registration_text, R.string.event_result_notify_phone_registration_highlight_text));
            binding.eventResultNotifyInfoRegister.setClickListener(view -> onGatheringRegisterClicked(gatheringUrl, view));
        }

        //delivery
        final DeliveryType deliveryType = DeliveryType.toDeliveryType(eventDetailResult.getDeliveryType());
        // A null type from toDeliveryType hides the delivery box; otherwise the type supplies both
        // the raw text and its highlighted part.
        final boolean deliveryExist = (deliveryType != null);
        binding.deliveryInfoRegister.setVisibility(deliveryExist ? View.VISIBLE : View.GONE);

        if (deliveryExist) {
            // Unlike the gathering box, this one shows its character image.
            binding.deliveryInfoRegister.setCharacterVisible(true);
            binding.deliveryInfoRegister.setBoxBackgroundDrawableRes(R.drawable.shape_event_border_outline);
            binding.deliveryInfoRegister.setRegistrationText(getHighlightedText(deliveryType.getRawTextRes(), deliveryType.getHighlightTextRes()));
            binding.deliveryInfoRegister.setClickListener(view -> onDeliveryInfoRegisterClicked(view));
        }

        // Applies pending binding variables, such as the link-present flag, now rather than on the
        // next frame.
        binding.executePendingBindings();
    }

    private void loadImage(@Nullable final String imageUrl) {
        final SimpleDraweeView imageView = binding.eventContentImage;

        // Width is capped by a dimension resource while height stays unbounded, so only the width
        // limits the decoded size.
        final int maxContentWidth = ResourceUtils.getDimensionPixelSize(imageView.getContext(), R.dimen.event_detail_max_content_width);
        final ImageRequest imageRequest = buildImageRequest(maxContentWidth, imageUrl);

        final AbstractDraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setControllerListener(postImageLoadControllerListener)
                .setOldController(imageView.getController())
                .build();

        // Passing the old controller lets Fresco reuse it when the view is rebound.
        imageView.setController(controller);
    }

    private ImageRequest buildImageRequest(final int maxWidth, @Nullable final String posterUrl) {
        final int maxHeight = Integer.MAX_VALUE;
        final ResizeOptions resizeOptions = new ResizeOptions(maxWidth, maxHeight, maxTextureSize);
        // A blank or null URL becomes Uri.EMPTY instead of being parsed.
        return ImageRequestBuilder.newBuilderWithSource(StringUtils.isBlank(posterUrl) ? Uri.EMPTY : Uri.parse(posterUrl))
                .setResizeOptions(resizeOptions)
                .build();
    }

    /**
     * Both success and failure report through posterImageLoadCallback; missing image info and a
     * zero height also count as failures, because the height is the divisor of the aspect ratio.
     */
    private final BaseControllerListener<ImageInfo> postImageLoadControllerListener = new BaseControllerListener<ImageInfo>() {

        @Override
        public void onFailure(final String id, final Throwable throwable) {
            posterImageLoadCallback.onImageLoadFailure(throwable);
        }

        @Override
        public void onFinalImageSet(final String id, @Nullable final ImageInfo imageInfo, @Nullable final Animatable animatable) {
            if (binding == null) {
                posterImageLoadCallback.onImageLoadFailure(new IllegalStateException("cannot find binding"));
                return;
            }

            if (imageInfo == null) {
                posterImageLoadCallback.onImageLoadFailure(new IllegalStateException("cannot find imageInfo"));
                return;
            }

            final int imageHeight = imageInfo.getHeight();
            if (imageHeight == 0) {
                posterImageLoadCallback.onImageLoadFailure(new IllegalStateException("cannot find imageHeight. imageHeight : " + imageHeight));
                return;
            }


            // The view's aspect ratio follows the loaded image: 720 by 1080 gives about 0.667, so
            // the view's height tracks the image at whatever width it gets.
            binding.eventContentImage.setAspectRatio((float) imageInfo.getWidth() / (float) imageHeight);
            binding.executePendingBindings();

            // getAndSet makes the finish callback and the deferred header binding run only once,
            // even if an image is set again after a later bind.
            if (!firstImageLoadComplete.getAndSet(true)) {
                posterImageLoadCallback.onImageLoadFinish();
                bindRestOfHeaderView();
            }
        }
    };

    @ColorInt
    private int getBackgroundColor() {
        if (eventDetailResult == null) {
            return defaultBackgroundColor;
        }

        try {
            // A background color that does not parse as an int falls back to the default, and any
            // exception from the conversion also falls back.
            final int backgroundColor = NumberUtils.toInt(eventDetailResult.getBackgroundColor(), defaultBackgroundColor);
            return ColorUtils.colorIntOf(backgroundColor);
        } catch (Exception e) {
            return defaultBackgroundColor;
        }
    }

    private void onGatheringRegisterClicked(@NonNull final String gatheringUrl, @NonNull final View view) {
        onEventProductClickListener.onEventResultNotifyInfoRegisterClick(gatheringUrl);
    }

    /**
     * Forwards only when the current model has a non-blank delivery URL, which is read at tap time
     * rather than captured at bind.
     */
    private void onDeliveryInfoRegisterClicked(@NonNull final View view) {
        if (StringUtils.isNotBlank(eventDetailResult.getDeliveryUrl())) {
            onEventProductClickListener.onDeliveryInfoRegisterClick(eventDetailResult.getDeliveryUrl());
        }
    }

    /**
     * Builds the text from rawRes and colours the part named by highlightRes with the brand text
     * colour.
     */
    private SpannableStringBuilder getHighlightedText(@StringRes final int rawRes, @StringRes final int highlightRes) {
        return new TextHighlighter.Builder(itemView.getContext())
                .setRawText(rawRes)
                .addHighlight(new TextHighlighter.Highlight.Builder(highlightRes)
                                .setColorResId(R.color.color_brand_text_color)
                                .build()
                )
                .build().get();
    }


}
