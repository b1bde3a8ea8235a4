/*
 * Chooses which home popup to show from a server list. The constructor groups the popups by
 * template type once. getExposeHomePopup then draws a random candidate from the IMAGE group and
 * falls back to the TEXT group only when no image popup survives filtering. Filtering reads two
 * stored preferences: sequence numbers dismissed forever, and the last closed sequence for this
 * media type.
 */
package com.nhn.android.navertv.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.popup.HomePopupResult;
import com.nhn.android.navertv.preference.DefaultPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePopupProcessor {

    @NonNull
    private final MediaType mediaType;

    @Nullable
    private final List<HomePopupResult> homePopupResultList;

    /**
     * Never holds UNKNOWN. It stays empty when the input list is null, so lookups then return null
     * and no popup is chosen.
     */
    private Map<TemplateType, List<HomePopupResult>> classifyMap;

    public HomePopupProcessor(@NonNull MediaType mediaType, @Nullable List<HomePopupResult> homePopupResultList) {

        this.mediaType = mediaType;
        this.homePopupResultList = homePopupResultList;

        classify();
    }

    private void classify() {

        classifyMap = new HashMap<>();
        List<HomePopupResult> list;
        TemplateType templateType;

        if (homePopupResultList == null) {
            return;
        }

        for (HomePopupResult result : homePopupResultList) {

            templateType = TemplateType.of(result.getHomePopupTemplateType());
            if (TemplateType.UNKNOWN == templateType) {
                continue;
            }

            list = classifyMap.get(templateType);

            if (list == null) {
                list = new ArrayList<>();
            }

            list.add(result);
            classifyMap.put(templateType, list);
        }
    }

    public enum TemplateType {

        IMAGE,
        TEXT,
        UNKNOWN;

        /**
         * Matches the constant name ignoring case, e.g. "image" gives IMAGE; any string matching
         * no name gives UNKNOWN.
         */
        public static TemplateType of(String value) {

            TemplateType[] values = TemplateType.values();

            for (TemplateType item : values) {
                if (StringUtils.equalsIgnoreCase(item.name(), value)) {
                    return item;
                }
            }

            return UNKNOWN;
        }
    }

    private List<HomePopupResult> getDismissForeverExcludeList(@Nullable List<HomePopupResult> list, int prevSeq) {

        List<HomePopupResult> result = new ArrayList<>();

        List<Integer> dismissForeverList = DefaultPreference.INSTANCE.getHomePopupDismissForeverList();

        int homePopupSeq;
        int homePopupMinSize = 1;
        // Counts the whole input list, every type included, not the group being filtered. With one
        // popup in total whose seq equals prevSeq, that popup stays eligible; with two popups in
        // total, it is skipped.
        int homePopupListSize = homePopupResultList.size();

        for (HomePopupResult item : list) {

            homePopupSeq = item.getHomePopupSeq();

            if (dismissForeverList.contains(homePopupSeq)) {
                continue;
            }

            if (homePopupListSize > homePopupMinSize && homePopupSeq == prevSeq) {
                continue;
            }

            result.add(item);
        }

        return result;
    }

    @Nullable
    public HomePopupResult getExposeHomePopup() {

        List<HomePopupResult> imageList = classifyMap.get(TemplateType.IMAGE);

        HomePopupResult popup = getExposeHomePopup(imageList);

        if (popup != null) {
            return popup;
        }

        List<HomePopupResult> textList = classifyMap.get(TemplateType.TEXT);

        return getExposeHomePopup(textList);
    }

    @Nullable
    private HomePopupResult getExposeHomePopup(@Nullable List<HomePopupResult> list) {

        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        int prevSeq = DefaultPreference.INSTANCE.getHomePopupClosePrevSeq(mediaType);

        List<HomePopupResult> excludeList = getDismissForeverExcludeList(list, prevSeq);

        // When every candidate is filtered out this returns null, which makes the public overload
        // try the TEXT group.
        if (CollectionUtils.isEmpty(excludeList)) {
            return null;
        }

        int size = excludeList.size();
        // Math.random is in [0, 1), so the truncated index runs from 0 to size - 1; e.g. size 3
        // and 0.7 give 2.1, so index 2.
        int index = (int) (Math.random() * ((double) size));

        return excludeList.get(index);
    }
}
