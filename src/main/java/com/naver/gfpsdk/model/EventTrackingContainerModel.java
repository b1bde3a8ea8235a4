/*
 * Looks up tracking URLs by event type code from a SparseArray that EventTrackingModel builds.
 * Every call builds a fresh filtered list, so the stored lists are never handed out.
 */
package com.naver.gfpsdk.model;

import android.util.SparseArray;

import com.naver.gfpsdk.model.type.EventTrackingType;
import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EventTrackingContainerModel {
    /**
     * Stored exactly as passed to the constructor, without a copy, so later changes to that array
     * show up in lookups.
     */
    @VisibleForTesting
    final SparseArray<List<String>> trackingSparseArray;

    public EventTrackingContainerModel(@NonNull SparseArray<List<String>> trackingSparseArray) {
        this.trackingSparseArray = trackingSparseArray;
    }

    /**
     * Always returns a new, non-null list: a type code with no entry gives an empty list, and
     * entries rejected by StringUtils.isNotBlank are dropped while the rest keep their order.
     */
    public List<String> getEventUrlList(EventTrackingType type) {
        final List<String> eventUrlList = trackingSparseArray.get(type.getCode());
        final List<String> resultList = new ArrayList<>();
        if (eventUrlList != null) {
            for (String eventUrl : eventUrlList) {
                if (StringUtils.isNotBlank(eventUrl)) {
                    resultList.add(eventUrl);
                }
            }
        }
        return resultList;
    }
}
