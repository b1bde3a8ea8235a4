/*
 * Supplies sort orders for downloaded content. getComparator turns a sort type code into either a
 * title-based comparator or a purchase-id comparator. Both comparators are stateless lambdas, and
 * a new one is built on each call.
 */
package com.nhn.android.navertv.network.client.model.my;

import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Comparator;

public class DownloadedContentComparators {


    public static Comparator<DownloadedContent> getComparator(int type) {

        switch (type) {
            // 2: 제목순 정렬, 그 외: 구매순 정렬
            case 2:
                return getComparatorByTitle();

            default:
                return getComparatorByPurchasedDate();
        }
    }


    private static Comparator<DownloadedContent> getComparatorByPurchasedDate() {

        return (a, b) -> {
            // Sorts by purchase id, highest first: for ids 7 and 3 this gives 3 - 7 = -4, so 7
            // comes before 3.
            return b.getPurchaseId() - a.getPurchaseId();
        };
    }


    private static Comparator<DownloadedContent> getComparatorByTitle() {

        // Compares title, then episode number, then subtitle, then episode info, and returns at
        // the first field that differs.
        return (a, b) -> {

            // Blank titles sort after non-blank ones; two blank titles count as equal here and
            // fall through to the episode number.
            if (StringUtils.isBlank(a.getTitle()) && StringUtils.isNotBlank(b.getTitle())) {
                return 1;
            }
            if (StringUtils.isNotBlank(a.getTitle()) && StringUtils.isBlank(b.getTitle())) {
                return -1;
            }
            if (StringUtils.isNotBlank(a.getTitle()) && StringUtils.isNotBlank(b.getTitle())) {
                // Non-blank titles are compared with String.compareTo, which is ascending and
                // case-sensitive by UTF-16 code unit.
                int result = a.getTitle().compareTo(b.getTitle());
                if (result != 0) {
                    return result;
                }
            }

            if (a.getEpisodeNumber() != b.getEpisodeNumber()) {
                // Higher episode numbers come first: episodes 5 and 2 give 2 - 5 = -3, so 5 comes
                // before 2.
                return b.getEpisodeNumber() - a.getEpisodeNumber();
            }

            if (StringUtils.isBlank(a.getSubTitle()) && StringUtils.isNotBlank(b.getSubTitle())) {
                return 1;
            }
            if (StringUtils.isNotBlank(a.getSubTitle()) && StringUtils.isBlank(b.getSubTitle())) {
                return -1;
            }
            if (StringUtils.isNotBlank(a.getSubTitle()) && StringUtils.isNotBlank(b.getSubTitle())) {
                int result = a.getSubTitle().compareTo(b.getSubTitle());
                if (result != 0) {
                    return result;
                }
            }

            if (StringUtils.isBlank(a.getEpisodeInfo()) && StringUtils.isNotBlank(b.getEpisodeInfo())) {
                return 1;
            }
            if (StringUtils.isNotBlank(a.getEpisodeInfo()) && StringUtils.isBlank(b.getEpisodeInfo())) {
                return -1;
            }
            if (StringUtils.isNotBlank(a.getEpisodeInfo()) && StringUtils.isNotBlank(b.getEpisodeInfo())) {
                // Unlike title and subtitle, episode info sorts descending, because b is compared
                // against a.
                return b.getEpisodeInfo().compareTo(a.getEpisodeInfo());
            }

            // Reached when every compared field either matches or is blank on both sides, so the
            // two items count as equal.
            return 0;
        };
    }

}
