/*
 * Supplies the sort order for the purchased-content list, choosing between title order and
 * purchase order from an Mcms sort parameter. Title order is a chain of tie-breakers: title
 * ascending, then episode number descending, then subtitle ascending, then episode info
 * descending. In each text step a blank value sorts after a present one, and when both sides are
 * blank the chain falls through to the next step.
 */
package com.nhn.android.navertv.network.client.model.my;

import com.nhn.android.navertv.base.network.constants.Mcms;
import com.nhn.android.navertv.base.ui.model.my.MyContentListUiModel;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.Comparator;

public class MyContentListUiModelsComparators {

    /**
     * Only ORDER_TITLE selects title sorting; every other value, including unknown ones, falls
     * back to purchase order.
     */
    public static Comparator<MyContentListUiModel> getComparator(int sorter) {
        // 2: 제목순, 그 외: 구매일순
        if (sorter != Mcms.Parameter.ORDER_TITLE) {
            return getComparatorByPurchasedDate();
        }
        return getComparatorByTitle();
    }

    /**
     * a-z 순 정렬
     */
    private static Comparator<MyContentListUiModel> getComparatorByTitle() {
        // Returns 0 only when every step ties, so the order of fully equal rows depends on the
        // sort algorithm's stability.
        return (model, otherModel) -> {

            if (StringUtils.isBlank(model.getTitle()) && StringUtils.isNotBlank(otherModel.getTitle())) {
                return 1;
            }

            if (StringUtils.isNotBlank(model.getTitle()) && StringUtils.isBlank(otherModel.getTitle())) {
                return -1;
            }

            if (StringUtils.isNotBlank(model.getTitle()) && StringUtils.isNotBlank(otherModel.getTitle())) {
                int titleCompare = model.getTitle().compareTo(otherModel.getTitle());
                if (titleCompare != 0) {
                    return titleCompare;
                }
            }

            // Higher episode first; for example, episode 3 against 5 gives 5 - 3 = 2, so episode 3
            // sorts after episode 5.
            if  (model.getEpisodeNumber() != otherModel.getEpisodeNumber()) {
                return otherModel.getEpisodeNumber() - model.getEpisodeNumber();
            }

            if (StringUtils.isBlank(model.getSubTitle()) && StringUtils.isNotBlank(otherModel.getSubTitle())) {
                return 1;
            }

            if (StringUtils.isNotBlank(model.getSubTitle()) && StringUtils.isBlank(otherModel.getSubTitle())) {
                return -1;
            }

            if (StringUtils.isNotBlank(model.getSubTitle()) && StringUtils.isNotBlank(otherModel.getSubTitle())) {
                int subtitleCompare = model.getSubTitle().compareTo(otherModel.getSubTitle());
                if (subtitleCompare != 0) {
                    return subtitleCompare;
                }
            }

            if (StringUtils.isBlank(model.getEpisodeInfo()) && StringUtils.isNotBlank(otherModel.getEpisodeInfo())) {
                return 1;
            }

            if (StringUtils.isNotBlank(model.getEpisodeInfo()) && StringUtils.isBlank(otherModel.getEpisodeInfo())) {
                return -1;
            }

            if (StringUtils.isNotBlank(model.getEpisodeInfo()) && StringUtils.isNotBlank(otherModel.getEpisodeInfo())) {
                // The operands are swapped, so episode info strings sort in reverse lexicographic
                // order.
                return otherModel.getEpisodeInfo().compareTo(model.getEpisodeInfo());
            }

            return 0;
        };
    }



    private static Comparator<MyContentListUiModel> getComparatorByPurchasedDate() {
        // Larger purchase ids first; for example, id 10 against 20 gives 20 - 10 = 10, so id 10
        // sorts later, putting the newest purchases at the top.
        return (model, otherModel) -> otherModel.getPurchaseId() - model.getPurchaseId();
    }
}
