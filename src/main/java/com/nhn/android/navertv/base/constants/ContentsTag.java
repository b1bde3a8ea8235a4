/*
 * Turns content models from three sources into ordered lists of labelled tags, each tag pairing a
 * Type with its localized title. Each Type carries a string resource and a bullet drawable
 * resource, and newInstance(Type) resolves the string when the tag is created, so a tag's title is
 * fixed once built. The build overloads read their source's flags in a fixed order and append at
 * most one tag per group. The ContentUiModel and MyContent paths both call getPurchaseTypeTag to
 * pick a single purchase, rental, reservation or possession tag. A null input yields the immutable
 * empty list; any other input gets a new mutable list.
 */
package com.nhn.android.navertv.base.constants;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.network.client.model.purchasehistory.MyPurchasedProduct;
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.base.ui.model.my.constants.Product;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.ui.model.my.constants.Translation;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentsTag {
    /**
     * Means "no drawable" and is used only by ADDITIONAL_VIDEO, so a bullet drawable value of 0
     * means the tag has no bullet image.
     */
    private static final int RESOURCE_ID_NONE = 0;

    private final String title;
    private final Type tagType;

    /**
     * The RELATED_CONTENTS_ variants reuse the subtitle and dubbing strings of SUBTITLE and
     * DUBBING but point at different bullet drawables.
     */
    public enum Type {
        QUALITY_FHD(R.string.fhd, R.drawable.bullet_fhd),
        QUALITY_HD(R.string.hd, R.drawable.bullet_hd),
        SUBTITLE(R.string.subtitle, R.drawable.bullet_subtitle),
        DUBBING(R.string.dubbing, R.drawable.bullet_dubbing),
        RELATED_CONTENTS_SUBTITLE(R.string.subtitle, R.drawable.aos_bullet_list_caption),
        RELATED_CONTENTS_DUBBING(R.string.dubbing, R.drawable.aos_bullet_list_dubbing),
        DRM(R.string.drm, R.drawable.bullet_drm),
        POSSESSION(R.string.possession, R.drawable.bullet_possession),
        RENTAL(R.string.rental, R.drawable.bullet_rental),
        PURCHASE(R.string.purchase, R.drawable.bullet_purchase),
        RESERVATION_PURCHASE(R.string.reservation_purchase, R.drawable.bullet_preorder_purchase),
        RESERVATION_RENTAL(R.string.reservation_rental, R.drawable.bullet_preorder_rental),
        ADDITIONAL_VIDEO(R.string.additional_video, RESOURCE_ID_NONE),
        ONLY_STREAMING(R.string.only_streaming, R.drawable.bullet_only_streaming),
        ONLY_DOWNLOAD(R.string.only_download, R.drawable.bullet_only_download),
        ONLY_MOBILE(R.string.only_mobile, R.drawable.bullet_only_mobile),
        ONLY_PC(R.string.only_pc, R.drawable.bullet_only_pc);


        @StringRes
        private final int stringRes;
        @DrawableRes
        private final int bulletDrawableRes;

        Type(@StringRes int stringRes, @DrawableRes int bulletDrawableRes) {
            this.stringRes = stringRes;
            this.bulletDrawableRes = bulletDrawableRes;
        }

        @DrawableRes
        public int getBulletDrawableRes() {
            return bulletDrawableRes;
        }

        public int getStringRes() {
            return stringRes;
        }
    }


    private ContentsTag(String title, Type type) {
        this.title = title;
        this.tagType = type;
    }

    /**
     * Appends tags in the order quality, translation, DRM, ownership, delivery. The quality and
     * translation groups add nothing for values other than the two they check, but the ownership
     * group always adds exactly one tag, so a non-null model never gives an empty list. Example:
     * FHD, CAPTIONED, no DRM, not additional, not pre-order, PurchaseType.PURCHASE, download
     * completed and STREAMING_ONLY give QUALITY_FHD, SUBTITLE, POSSESSION, ONLY_STREAMING.
     */
    @NonNull
    public static List<ContentsTag> build(@Nullable ContentUiModel contentsGroup) {
        if (contentsGroup == null) {
            return Collections.emptyList();
        }

        List<ContentsTag> result = new ArrayList<>();

        // 화질 (UHD 추가시에는 아래 else if 문에 UHD 추가)
        final Quality quality = contentsGroup.getQuality();
        if (quality == Quality.FHD) {
            result.add(newInstance(Type.QUALITY_FHD));
        } else if (quality == Quality.HD) {
            result.add(newInstance(Type.QUALITY_HD));
        }

        // 자막/더빙
        if (contentsGroup.getTranslation() == Translation.CAPTIONED) {
            result.add(newInstance(Type.SUBTITLE));
        } else if (contentsGroup.getTranslation() == Translation.DUBBED) {
            result.add(newInstance(Type.DUBBING));
        }

        // DRM
        if (contentsGroup.getProduct().isDrm()) {
            result.add(newInstance(Type.DRM));
        }

        // 소유 (추가재생 영상일 경우 소유/대여/구매 필드를 가지지 않는다.)
        final DownloadState downloadState = DownloadState.of(contentsGroup);
        final PurchaseType purchaseType = PurchaseType.of(contentsGroup);
        if (contentsGroup.isAdditional()) {
            result.add(newInstance(Type.ADDITIONAL_VIDEO));
        } else {
            result.add(getPurchaseTypeTag(contentsGroup.isPreOrder(), purchaseType, downloadState));
        }

        // 스트리밍/다운로드전용
        if (contentsGroup.getDelivery() == Delivery.STREAMING_ONLY) {
            result.add(newInstance(Type.ONLY_STREAMING));
        } else if (contentsGroup.getDelivery() == Delivery.DOWNLOAD_ONLY) {
            result.add(newInstance(Type.ONLY_DOWNLOAD));
        }

        return result;
    }

    /**
     * Returns exactly one tag, chosen by priority: pre-order first, then a RENTAL_DRM product,
     * then a completed download, and PURCHASE otherwise. A pre-order therefore always shows
     * RESERVATION_PURCHASE, even for a rental, whereas getPurchaseTypeTag can give
     * RESERVATION_RENTAL.
     */
    @Deprecated
    @NonNull
    public static List<ContentsTag> buildByPurchaseType(@Nullable ContentUiModel contentsGroup) {
        if (contentsGroup == null) {
            return Collections.emptyList();
        }

        List<ContentsTag> result = new ArrayList<>();

        // 타입
        final DownloadState downloadState = DownloadState.of(contentsGroup);
        if (contentsGroup.isPreOrder()) {
            result.add(newInstance(Type.RESERVATION_PURCHASE));
        } else if (contentsGroup.getProduct() == Product.RENTAL_DRM) {
            result.add(newInstance(Type.RENTAL));
        } else if (downloadState == DownloadState.DOWNLOAD_COMPLETED) {
            result.add(newInstance(Type.POSSESSION));
        } else {
            result.add(newInstance(Type.PURCHASE));
        }

        return result;
    }

    /**
     * Any PurchaseType other than PURCHASE counts as a rental, and a pre-order never shows
     * possession. For a purchase that is not a pre-order, POSSESSION needs downloadState to be
     * exactly DOWNLOAD_COMPLETED, so a null or any other state gives PURCHASE: preOrder false,
     * PURCHASE and a null state give PURCHASE.
     */
    @NonNull
    private static ContentsTag getPurchaseTypeTag(boolean preOrder, @NonNull PurchaseType purchaseType, @Nullable DownloadState downloadState) {
        final boolean isPurchase = purchaseType == PurchaseType.PURCHASE;
        if (preOrder) {
            return isPurchase ? newInstance(Type.RESERVATION_PURCHASE) : newInstance(Type.RESERVATION_RENTAL);
        } else {
            if (isPurchase) {
                return downloadState == DownloadState.DOWNLOAD_COMPLETED ? newInstance(Type.POSSESSION) : newInstance(Type.PURCHASE);
            } else {
                return newInstance(Type.RENTAL);
            }
        }
    }

    /**
     * Keeps the given title as is, so the tag's text can differ from its Type's string resource.
     */
    public static ContentsTag newInstance(@NonNull String title, @NonNull Type type) {
        return new ContentsTag(title, type);
    }

    public Type getTagType() {
        return this.tagType;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Resolves the Type's string resource through ResourceUtils at creation time.
     */
    public static ContentsTag newInstance(@NonNull Type type) {
        return new ContentsTag(ResourceUtils.getString(type.getStringRes()), type);
    }

    /**
     * Wrapped content gets no tags at all. Otherwise caption wins over dubbing, exactly one
     * purchase-group tag follows from isReservation, the purchase type and the download state of
     * the downloaded content, and only streaming-only adds a delivery tag. This path has no
     * quality or DRM group.
     */
    @NonNull
    public static List<ContentsTag> build(@Nullable MyContent myContent) {
        if (myContent == null) {
            return Collections.emptyList();
        }

        if (myContent.isWrapped()) {
            return Collections.emptyList();
        }

        List<ContentsTag> result = new ArrayList<>();

        // 자막, 더빙
        if (myContent.isCaption()) {
            result.add(newInstance(Type.SUBTITLE));
        } else if (myContent.isDubbing()) {
            result.add(newInstance(Type.DUBBING));
        }

        // 구매/대여/소유
        result.add(getPurchaseTypeTag(myContent.isReservation(), myContent.getPurchaseType(), DownloadState.of(myContent.getDownloadedContent())));

        // 스트리밍 only
        if (myContent.isStreamingOnly()) {
            result.add(newInstance(Type.ONLY_STREAMING));
        }

        return result;
    }

    /**
     * Unlike the other overloads, caption and dubbing are checked independently, so both tags can
     * appear. The purchase group can add nothing: lending beats sale, and a product that is
     * neither gets no purchase tag. The delivery and platform groups each add at most one tag,
     * with streaming before download and mobile before PC, so an all-false product yields an empty
     * list.
     */
    @NonNull
    public static List<ContentsTag> build(@Nullable MyPurchasedProduct product) {
        if (product == null) {
            return Collections.emptyList();
        }

        List<ContentsTag> result = new ArrayList<>();

        if (product.isCaption()) {
            result.add(newInstance(Type.SUBTITLE));
        }

        if (product.isDubbing()) {
            result.add(newInstance(Type.DUBBING));
        }

        if (product.isLending()) {
            result.add(newInstance(Type.RENTAL));
        } else if (product.isSale()) {
            result.add(newInstance(Type.PURCHASE));
        }

        if (product.isOnlyStreaming()) {
            result.add(newInstance(Type.ONLY_STREAMING));
        } else if (product.isOnlyDownload()) {
            result.add(newInstance(Type.ONLY_DOWNLOAD));
        }

        if (product.isOnlyMobile()) {
            result.add(newInstance(Type.ONLY_MOBILE));
        } else if (product.isOnlyPc()) {
            result.add(newInstance(Type.ONLY_PC));
        }

        return result;
    }


}
