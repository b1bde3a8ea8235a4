/*
 * Holds the movie and broadcast hit counts of a search.
 */
package com.nhn.android.navertv.ui.model;

public class SearchResultCount {
    private final int broadcastCount;
    private final int movieCount;

    /**
     * Parameters arrive movie count first, the reverse of the field order.
     */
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
}
