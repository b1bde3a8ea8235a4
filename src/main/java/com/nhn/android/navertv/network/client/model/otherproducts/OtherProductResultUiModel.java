/*
 * Adapts an OtherProductResult for display by choosing one recommendation list and a matching
 * localized title. The choice is a fixed priority over the four sources, and isListAllEmpty reuses
 * the same selection to decide whether anything can be shown.
 */
package com.nhn.android.navertv.network.client.model.otherproducts;

import androidx.core.util.Pair;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.network.client.model.BaseProduct;
import com.nhn.android.navertv.network.client.model.alsobought.AlsoBoughtResult;
import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherProductResultUiModel implements UiModel {

    private final OtherProductResult otherProductResult;

    public OtherProductResultUiModel(final OtherProductResult otherProductResult) {
        this.otherProductResult = otherProductResult;
    }

    /**
     * Returns the first non-empty product list together with its title.
     * The title is chosen by the media type of the list's first item.
     *
     * @return title and product list
     */
    public Pair<String, List<BaseProduct>> getTitleWithOtherProductListPair() {

        // The priority is also-bought first, then genre, then cast, then related, and the first
        // non-empty source wins even if later ones also have items.
        final AlsoBoughtResult alsoBoughtResult = otherProductResult.getAlsoBoughtResult();
        if (alsoBoughtResult != null && CollectionUtils.isNotEmpty(alsoBoughtResult.getAlsoBoughtList())) {
            // Example: if the first also-bought item has media type MOVIE, the movie string is
            // used; any other type picks the broadcast string for the whole list.
            return Pair.create(MediaType.of(alsoBoughtResult.getAlsoBoughtList().get(0)) == MediaType.MOVIE ?
                            ResourceUtils.getString(R.string.purchased_with_this_movie) :
                            ResourceUtils.getString(R.string.purchased_with_this_broadcast),
                    alsoBoughtResult.getAlsoBoughtList());
        }
        if (CollectionUtils.isNotEmpty(otherProductResult.getGenreMovies())) {
            return Pair.create(MediaType.of(otherProductResult.getGenreMovies().get(0)) == MediaType.MOVIE ?
                            ResourceUtils.getString(R.string.popular_movie_this_genre) :
                            ResourceUtils.getString(R.string.popular_broadcast_this_genre),
                    otherProductResult.getGenreMovies());
        }
        if (CollectionUtils.isNotEmpty(otherProductResult.getActorsOtherMovies())) {
            return Pair.create(MediaType.of(otherProductResult.getActorsOtherMovies().get(0)) == MediaType.MOVIE ?
                            ResourceUtils.getString(R.string.other_movie_cast) :
                            ResourceUtils.getString(R.string.other_broadcast_cast),
                    otherProductResult.getActorsOtherMovies());
        }
        if (CollectionUtils.isNotEmpty(otherProductResult.getRelatedMovies())) {
            return Pair.create(MediaType.of(otherProductResult.getRelatedMovies().get(0)) == MediaType.MOVIE ?
                            ResourceUtils.getString(R.string.related_movie) :
                            ResourceUtils.getString(R.string.related_broadcast),
                    otherProductResult.getRelatedMovies());
        }
        // When every source is empty, the title is an empty string and the list is a new empty
        // list rather than null.
        return Pair.create("", new ArrayList<>());
    }

    public boolean isListAllEmpty() {
        // Runs the full selection again, including the string lookups; the result is true only
        // when all four sources are empty or the also-bought block is missing.
        return CollectionUtils.isEmpty(getTitleWithOtherProductListPair().second);
    }

    @Override
    public String toString() {
        return "OtherProductResultUiModel{" +
                "otherProductResult=" + otherProductResult +
                "'}";
    }
}
