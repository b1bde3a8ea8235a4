/*
 * Splits content into movie and broadcast, and converts several model types into that split. Each
 * constant holds a numeric code and a label resource. The overloaded of() factories read a code, a
 * category, a product type string, a search type, product metadata or a download item. Most fall
 * back to MOVIE when nothing matches. The SearchType overload returns null instead, and the
 * ProductMeta overload defaults to BROADCASTING.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.ui.model.ProductMeta;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.model.my.constants.Category;
import com.nhn.android.navertv.utils.StringUtils;

public enum MediaType {
    MOVIE(1, R.string.movie),
    BROADCASTING(2, R.string.broadcast);

    private final int code;
    @StringRes
    private final int strResId;

    MediaType(int code, int strResId) {
        this.code = code;
        this.strResId = strResId;
    }

    public static MediaType of(int code) {
        // Example: of(2) returns BROADCASTING; an unknown code such as 0 falls back to MOVIE.
        for (MediaType mediaType : values()) {
            if (mediaType.getCode() == code) {
                return mediaType;
            }
        }
        return MOVIE;
    }

    public int getCode() {
        return code;
    }

    public int getStrResId() {
        return strResId;
    }

    public static MediaType of(Category productCategory) {
        MediaType mediaType;
        // TV 카테고리만 방송이고, 나머지 영화, 애니메이션이나 DRAMA 카테고리도 영화
        mediaType = productCategory == Category.TV ? MediaType.BROADCASTING : MediaType.MOVIE;

        return mediaType;
    }

    public static MediaType of(@NonNull BaseProduct product) {
        // Delegates to the String overload with the product's type string, so an unknown or null
        // type becomes MOVIE.
        return of(product.getProductType());
    }

    @NonNull
    public static MediaType of(@Nullable String productTypeString) {
        for (MediaType mediaType : MediaType.values()) {
            // The comparison uses the constant's toString, which here is its name, so
            // "broadcasting" matches BROADCASTING regardless of case.
            if (StringUtils.equalsIgnoreCase(mediaType.toString(), productTypeString)) {
                return mediaType;
            }
        }
        return MOVIE;
    }

    public static MediaType of(@NonNull ContentUiModel mediaItem) {

        Category mediaItemCategory = mediaItem.getCategory();
        // TV 카테고리만 방송이고, 나머지 영화, 애니메이션이나 DRAMA 카테고리도 영화
        return mediaItemCategory == Category.TV ? MediaType.BROADCASTING : MediaType.MOVIE;
    }

    public static MediaType of(@NonNull SearchType searchType) {
        if (searchType == SearchType.MOVIE) return MOVIE;
        if (searchType == SearchType.BROADCASTING) return BROADCASTING;
        // Search types other than MOVIE and BROADCASTING return null, so callers must check the
        // result.
        return null;
    }

    public static MediaType of(@NonNull ProductMeta productMeta) {
        // Anything that is not a ProductMeta.Movie instance counts as broadcast.
        return productMeta instanceof ProductMeta.Movie ?
                MOVIE : BROADCASTING;
    }

    public static MediaType of(@NonNull DownloadItem downloadItem) {
        // downloadItem 에서 playablemodel 을 꺼내서 media type 을 구분한다.
        MyPlayableContentModel playableContentModel = downloadItem.getPlayableModel();
        // A download with no playable model counts as MOVIE.
        if (playableContentModel == null) return MOVIE;
        return of(playableContentModel);
    }
}
