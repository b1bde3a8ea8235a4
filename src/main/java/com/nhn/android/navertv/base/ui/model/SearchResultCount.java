/*
 * Immutable pair of movie and broadcast result counts.
 */
package com.nhn.android.navertv.base.ui.model;

public class SearchResultCount {

    private final int movieCount;
    private final int broadcastCount;

    public SearchResultCount(int movieCount, int broadcastCount) {
        this.movieCount = movieCount;
        this.broadcastCount = broadcastCount;
    }

    public int getBroadcastCount() {
        return broadcastCount;
    }

    public int getMovieCount() {
        return movieCount;
    }

    /**
     * The sum is computed on each call, so 3 movies and 4 broadcasts give 7; int addition wraps
     * for very large counts.
     */
    public int getTotalCount() {
        return movieCount + broadcastCount;
    }
}
