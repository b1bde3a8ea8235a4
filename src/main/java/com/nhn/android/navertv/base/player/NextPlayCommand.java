/*
 * Describes an action for the next play of a media type: play or update with an episode sequence,
 * or cancel with a trailer flag. Instances come only from the three static factories, since both
 * constructors are private, and fields are set only in those constructors.
 */
package com.nhn.android.navertv.base.player;

import com.nhn.android.navertv.base.constants.MediaType;

public class NextPlayCommand {
    private final MediaType mediaType;
    private int nextEpisodeViewSeq;
    private final Status status;
    private boolean isTrailer;

    /**
     * The type is package-private, so code outside this package cannot name the value getStatus
     * returns.
     */
    static enum Status {
        PLAY,
        UPDATE,
        CANCEL
    }

    public static NextPlayCommand createPlayCommand(MediaType mediaType, int episodeSeq) {
        return new NextPlayCommand(Status.PLAY, mediaType, episodeSeq);
    }

    public static NextPlayCommand createUpdateCommand(MediaType mediaType, int episodeSeq) {
        return new NextPlayCommand(Status.UPDATE, mediaType, episodeSeq);
    }

    public static NextPlayCommand createCancelCommand(MediaType mediaType, boolean isTrailer) {
        return new NextPlayCommand(Status.CANCEL, mediaType, isTrailer);
    }

    /**
     * Leaves isTrailer at its default false; the cancel constructor likewise leaves
     * nextEpisodeViewSeq at 0.
     */
    private NextPlayCommand(Status status, MediaType mediaType, int nextEpisodeViewSeq) {
        this.mediaType = mediaType;
        this.status = status;
        this.nextEpisodeViewSeq = nextEpisodeViewSeq;
    }

    private NextPlayCommand(Status status, MediaType mediaType, boolean isTrailer) {
        this.mediaType = mediaType;
        this.status = status;
        this.isTrailer = isTrailer;
    }

    public MediaType getMediaType() {
        return this.mediaType;
    }

    public int getNextEpisodeViewSeq() {
        return this.nextEpisodeViewSeq;
    }

    public boolean isTrailer() {return this.isTrailer;}

    public Status getStatus() {
        return this.status;
    }
}
