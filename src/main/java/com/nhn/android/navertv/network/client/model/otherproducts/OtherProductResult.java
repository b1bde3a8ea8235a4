/*
 * Holds the recommendation lists of one product response (related titles, the cast's other titles,
 * same-genre titles and an also-bought block) on top of ErrorResult's fields.
 * OtherProductResultUiModel reads these lists to pick which one to show.
 */
package com.nhn.android.navertv.network.client.model.otherproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.BaseProduct;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.network.client.model.alsobought.AlsoBoughtResult;

import java.util.Collections;
import java.util.List;

public class OtherProductResult extends ErrorResult {

    /**
     * Each list starts empty so a response without that key still yields an iterable list.
     */
    @SerializedName("relatedMovies")
    @Expose
    private List<BaseProduct> relatedMovies = Collections.emptyList();

    @SerializedName("actorsOtherMovies")
    @Expose
    private List<BaseProduct> actorsOtherMovies = Collections.emptyList();

    @SerializedName("genreMovies")
    @Expose
    private List<BaseProduct> genreMovies = Collections.emptyList();

    /**
     * No initializer, so this is null when the response omits "alsoBought".
     */
    @SerializedName("alsoBought")
    @Expose
    private AlsoBoughtResult alsoBoughtResult;

    @SerializedName("purchasedWith")
    @Expose
    private boolean purchasedWith = false;

    public List<BaseProduct> getActorsOtherMovies() {
        return actorsOtherMovies;
    }

    public AlsoBoughtResult getAlsoBoughtResult() {
        return alsoBoughtResult;
    }

    public List<BaseProduct> getGenreMovies() {
        return genreMovies;
    }

    public List<BaseProduct> getRelatedMovies() {
        return relatedMovies;
    }

    public boolean isPurchasedWith() {
        return purchasedWith;
    }


    @Override
    public String toString() {
        // Appends the superclass string at the end so ErrorResult's fields appear in the same
        // output.
        return "OtherProductResult{" +
                "relatedMovies=" + relatedMovies +
                "', actorsOtherMovies=" + actorsOtherMovies +
                "', genreMovies=" + genreMovies +
                "', alsoBoughtResult=" + alsoBoughtResult +
                "', purchasedWith=" + purchasedWith +
                "} " + super.toString();
    }

    /**
     * Each call returns a new UI model that reads this result without copying it.
     */
    public OtherProductResultUiModel toUiModel() {
        return new OtherProductResultUiModel(this);
    }
}
