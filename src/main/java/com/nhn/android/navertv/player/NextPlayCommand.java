/*
 * Immutable request about the next item to play: play it, update it or cancel it, for a purchase
 * identified by media type and purchase id. Each static factory picks a Status and fills only the
 * extra field that status uses, so getStatus tells which of getViewSeq or isTrailer carries a
 * meaningful value.
 */
package com.nhn.android.navertv.player;

import com.nhn.android.navertv.constants.MediaType;

public class NextPlayCommand {

    private final MediaType mediaType;
    private final int purchaseId;
    /**
     * Stays 0 for cancel commands, which take no sequence.
     */
    private int viewSeq;
    /**
     * Only the cancel factory sets this, so play and update commands leave it false.
     */
    private boolean isTrailer;

    private final Status status;

    /**
     * viewSeq keeps its default of 0 here, so readers should check getStatus before relying on
     * getViewSeq.
     */
    public static NextPlayCommand createCancelNextPlay(MediaType mediaType, int purchaseId, boolean isTrailer) {
        return new NextPlayCommand(Status.CANCEL, mediaType, purchaseId, isTrailer);
    }

    public static NextPlayCommand createNextPlay(MediaType mediaType, int purchaseId, int viewSeq) {
        return new NextPlayCommand(Status.PLAY, mediaType, purchaseId, viewSeq);

    }

    public static NextPlayCommand createUpdateNextPlay(MediaType mediaType, int purchaseId, int viewSeq) {
        return new NextPlayCommand(Status.UPDATE, mediaType, purchaseId, viewSeq);

    }


    private NextPlayCommand(Status status, MediaType mediaType, int purchaseId) {
        this.mediaType = mediaType;
        this.status = status;
        this.purchaseId = purchaseId;
    }

    private NextPlayCommand(Status status, MediaType mediaType, int purchaseId, int viewSeq) {
        this.mediaType = mediaType;
        this.status = status;
        this.purchaseId = purchaseId;
        this.viewSeq = viewSeq;
    }

    private NextPlayCommand(Status status, MediaType mediaType, int purchaseId, boolean isTrailer) {
        this.mediaType = mediaType;
        this.status = status;
        this.purchaseId = purchaseId;
        this.isTrailer = isTrailer;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public Status getStatus() {
        return status;
    }

    public int getViewSeq() {
        return viewSeq;
    }

    public boolean isTrailer() {
        return isTrailer;
    }

    /**
     * Declared without an access modifier, so only classes in this package can name these
     * constants.
     */
    enum Status {
        PLAY,
        UPDATE,
        CANCEL,
    }
}
