/*
 * Holds the per-event lists of tracking URL models read from JSON and turns them into an
 * EventTrackingContainerModel. getEventTrackingContainer maps each of the six lists to its URL
 * strings and files them under the matching EventTrackingType code. As a side effect it replaces
 * each null list field with an empty list, so the getters called afterwards return empty lists
 * where they would have returned null before. The RxJava chains run synchronously on the calling
 * thread.
 */
package com.naver.gfpsdk.model;

import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.gfpsdk.model.type.EventTrackingType;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown tracking keys in the JSON are skipped instead of failing the bind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventTrackingModel implements Serializable {
    /**
     * Each of these lists stays null until its setter runs or getEventTrackingContainer fills it
     * with an empty list.
     */
    private List<EventTrackingUrlModel> renderedImpressions;
    private List<EventTrackingUrlModel> ackImpressions;
    private List<EventTrackingUrlModel> clicks;
    private List<EventTrackingUrlModel> viewableImpressions;
    private List<EventTrackingUrlModel> loadErrors;
    private List<EventTrackingUrlModel> startErrors;

    public List<EventTrackingUrlModel> getAckImpressions() {
        return ackImpressions;
    }

    public List<EventTrackingUrlModel> getClicks() {
        return clicks;
    }

    /**
     * Builds a new container on every call from the current list contents; changes made to the
     * lists later are not reflected in a container that was built earlier.
     */
    public EventTrackingContainerModel getEventTrackingContainer() {
        // The empty list is written back to the field because Observable.fromIterable throws on a
        // null source; this also means later calls and getters see an empty list.
        if (ackImpressions == null) {
            ackImpressions = new ArrayList<>();
        }
        // blockingGet does not wait here, since fromIterable emits on the calling thread, and the
        // URLs keep the source order. RxJava 2 does not allow null items, so a null from getUrl
        // makes blockingGet throw.
        final List<String> ackImpressionUrls = Observable.fromIterable(ackImpressions)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if (clicks == null) {
            clicks = new ArrayList<>();
        }
        final List<String> clickUrls = Observable.fromIterable(clicks)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if (renderedImpressions == null) {
            renderedImpressions = new ArrayList<>();
        }
        final List<String> renderedImpressionUrls = Observable.fromIterable(renderedImpressions)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if (viewableImpressions == null) {
            viewableImpressions = new ArrayList<>();
        }
        final List<String> viewableImpressionUrls = Observable.fromIterable(viewableImpressions)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if (loadErrors == null) {
            loadErrors = new ArrayList<>();
        }
        final List<String> loadErrorUrls = Observable.fromIterable(loadErrors)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if (startErrors == null) {
            startErrors = new ArrayList<>();
        }
        final List<String> startErrorUrls = Observable.fromIterable(startErrors)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        // All six types get an entry, even when it is empty; a type code that is not put here
        // makes getEventUrlList return an empty list.
        final SparseArray<List<String>> trackingSparseArray = new SparseArray<>();
        trackingSparseArray.put(EventTrackingType.ACK_IMPRESSION.getCode(), ackImpressionUrls);
        trackingSparseArray.put(EventTrackingType.CLICKED.getCode(), clickUrls);
        trackingSparseArray.put(EventTrackingType.RENDERED_IMPRESSION.getCode(), renderedImpressionUrls);
        trackingSparseArray.put(EventTrackingType.VIEWABLE_IMPRESSION.getCode(), viewableImpressionUrls);
        trackingSparseArray.put(EventTrackingType.LOAD_ERROR.getCode(), loadErrorUrls);
        trackingSparseArray.put(EventTrackingType.START_ERROR.getCode(), startErrorUrls);

        return new EventTrackingContainerModel(trackingSparseArray);
    }

    /**
     * May return null if getEventTrackingContainer has not run yet and the JSON had no such list.
     */
    public List<EventTrackingUrlModel> getLoadErrors() {
        return loadErrors;
    }

    public List<EventTrackingUrlModel> getRenderedImpressions() {
        return renderedImpressions;
    }

    public List<EventTrackingUrlModel> getStartErrors() {
        return startErrors;
    }

    public List<EventTrackingUrlModel> getViewableImpressions() {
        return viewableImpressions;
    }

    /**
     * Stores the caller's list itself; the container built later reads whatever it holds at that
     * point.
     */
    public void setAckImpressions(List<EventTrackingUrlModel> ackImpressions) {
        this.ackImpressions = ackImpressions;
    }


    public void setClicks(List<EventTrackingUrlModel> clicks) {
        this.clicks = clicks;
    }

    public void setLoadErrors(List<EventTrackingUrlModel> loadErrors) {
        this.loadErrors = loadErrors;
    }

    public void setRenderedImpressions(List<EventTrackingUrlModel> renderedImpressions) {
        this.renderedImpressions = renderedImpressions;
    }

    public void setStartErrors(List<EventTrackingUrlModel> startErrors) {
        this.startErrors = startErrors;
    }

    public void setViewableImpressions(List<EventTrackingUrlModel> viewableImpressions) {
        this.viewableImpressions = viewableImpressions;
    }
}
