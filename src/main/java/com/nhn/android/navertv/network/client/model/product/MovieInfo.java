/*
 * Holds movie details parsed from JSON: identifiers, release date, production year, star rating, a
 * global same-time screening flag, and lists of rating entries, images and videos.
 * MovieInfo$$Parcelable carries it between components and assigns these package-private fields
 * directly. The getters return each field as stored, with no defaulting or copying.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class MovieInfo {

    /**
     * The numeric fields default to -1 and stay -1 when the JSON lacks the key, so -1 reads as
     * unset.
     */
    @Expose
    @SerializedName("mcode")
    int mcode = -1; // 원본 코드
    /**
     * Stays null when the key is absent. It is parcelled through Java serialization.
     */
    @Expose
    @SerializedName("movieReleaseDate")
    DateTime movieReleaseDate; // 영화개봉일
    @Expose
    @SerializedName("sameTimeScreening")
    boolean sameTimeScreening = false; // 글로벌 동시 개봉 여부
    @Expose
    @SerializedName("starScore")
    float starScore = -1; // 별점
    @Expose
    @SerializedName("starScoreEvaluatorCount")
    float starScoreEvaluatorCount  = -1; // 별점 평가자수
    @Expose
    @SerializedName("cntsSeq")
    int cntsSeq  = -1; // 원본 고유번호
    @Expose
    @SerializedName("movieProductionYear")
    int movieProductionYear = -1; // 제작년도
    /**
     * The lists default to Collections.emptyList(), which rejects add and remove. A parcel round
     * trip replaces any non-null list with an ArrayList, so the getters may return either kind.
     */
    @Expose
    @SerializedName("kmrbList")
    List<Kmrb> kmrbList = Collections.emptyList(); // 관람 등급
    @Expose
    @SerializedName("movieImages")
    List<MovieImage> movieImages = Collections.emptyList();; // 이미지 리스트
    @Expose
    @SerializedName("movieVideos")
    List<MovieVideo> movieVideos = Collections.emptyList();; // 동영상 리스트

    public int getCntsSeq() {
        return this.cntsSeq;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this object.
     */
    public List<Kmrb> getKmrbList() {
        return this.kmrbList;
    }

    public int getMcode() {
        return this.mcode;
    }

    public List<MovieImage> getMovieImages() {
        return this.movieImages;
    }

    public int getMovieProductionYear() {
        return this.movieProductionYear;
    }

    public DateTime getMovieReleaseDate() {
        return this.movieReleaseDate;
    }

    public List<MovieVideo> getMovieVideos() {
        return this.movieVideos;
    }

    public float getStarScore() {
        return this.starScore;
    }

    public float getStarScoreEvaluatorCount() {
        return this.starScoreEvaluatorCount;
    }

    public boolean isSameTimeScreening() {
        return this.sameTimeScreening;
    }
}
