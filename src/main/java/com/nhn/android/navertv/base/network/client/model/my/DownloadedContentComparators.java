/*
 * Supplies sort orders for downloaded content lists. getComparator picks a title-based comparator
 * for order 2 and uses purchase order for every other value. The title comparator works through a
 * fixed cascade of title, episode number, subtitle and episode info, moving to the next field only
 * while the current one ties. At each text step, an item with a blank field goes after one that
 * has it.
 */
package com.nhn.android.navertv.base.network.client.model.my;

import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.Comparator;

public class DownloadedContentComparators {

    /**
     * For example, getComparator(2) sorts by title, while 0, 1 or any other code sorts by purchase
     * id.
     */
    public static Comparator<DownloadedContent> getComparator(int order) {

        Comparator<DownloadedContent> selectedComparator;
        switch (order) {

            case 2:
                selectedComparator = getComparatorByTitle();
                break;
            default:
                selectedComparator = getComparatorByPurchasedDate();
                break;
        }
        return selectedComparator;
    }

    private static Comparator<DownloadedContent> getComparatorByTitle() {
        // Titles and subtitles compare with String.compareTo, so ordering is by UTF-16 code units
        // and is case-sensitive; when both sides are blank, that step counts as a tie.
        return (contents1, contents2) -> {
            // 앞쪽만 제목이 없으면
            if (StringUtils.isBlank(contents1.getTitle()) && StringUtils.isNotBlank(contents2.getTitle())) {
                return 1;
            }

            // 뒤쪽만 제목이 없으면
            if (StringUtils.isNotBlank(contents1.getTitle()) && StringUtils.isBlank(contents2.getTitle())) {
                return -1;
            }

            // 모두 제목이 있으면
            if (StringUtils.isNotBlank(contents1.getTitle()) && StringUtils.isNotBlank(contents2.getTitle())) {
                int compare = contents1.getTitle().compareTo(contents2.getTitle());
                if (compare != 0) {
                    return compare;
                }
            }

            // Higher episode numbers come first: for 3 versus 5 it returns 5 - 3 = 2, so the
            // episode 5 item sorts ahead.
            if (contents1.getEpisodeNumber() != contents2.getEpisodeNumber()) {
                return contents2.getEpisodeNumber() - contents1.getEpisodeNumber();
            }

            // 앞쪽만 회차명이 없으면
            if (StringUtils.isBlank(contents1.getSubTitle()) && StringUtils.isNotBlank(contents2.getSubTitle())) {
                return 1;
            }

            // 뒤쪽만 회차명이 없으면
            if (StringUtils.isNotBlank(contents1.getSubTitle()) && StringUtils.isBlank(contents2.getSubTitle())) {
                return -1;
            }

            // 둘다 회차명이 있으면
            if (StringUtils.isNotBlank(contents1.getSubTitle()) && StringUtils.isNotBlank(contents2.getSubTitle())) {
                int compare = contents1.getSubTitle().compareTo(contents2.getSubTitle());
                if (compare != 0) {
                    return compare;
                }
            }

            // 앞쪽만 회차 정보가 없으면
            if (StringUtils.isBlank(contents1.getEpisodeInfo()) && StringUtils.isNotBlank(contents2.getEpisodeInfo())) {
                return 1;
            }

            // 뒤쪽만 회차 정보가 없으면
            if (StringUtils.isNotBlank(contents1.getEpisodeInfo()) && StringUtils.isBlank(contents2.getEpisodeInfo())) {
                return -1;
            }

            // 둘다 회차 정보가 있으면 역순으로
            if (StringUtils.isNotBlank(contents1.getEpisodeInfo()) && StringUtils.isNotBlank(contents2.getEpisodeInfo())) {
                // The arguments are swapped here, so episode info sorts in descending order,
                // unlike title and subtitle.
                return contents2.getEpisodeInfo().compareTo(contents1.getEpisodeInfo());
            }

            return 0;
        };
    }

    private static Comparator<DownloadedContent> getComparatorByPurchasedDate() {
        // Sorts descending by purchase id: ids 10 and 20 give 20 - 10 = 10, so the item with id 20
        // comes first.
        return (contents1, contents2) -> contents2.getPurchaseId() - contents1.getPurchaseId();
    }
}
