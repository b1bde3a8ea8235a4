/*
 * Turns an event gift's winner list into one display string of masked names, one per line.
 * getWinnerNameListString hands the gift to refineWinnerNameList, which masks each name through
 * refineWinnerName and drops names whose masked form is blank. getGiftName returns the gift's own
 * name unchanged.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.network.client.model.notice.EventGift;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

public class EventWinnerListViewModel extends ViewModel {

    /**
     * Replaces the last four characters of names longer than four characters.
     */
    private static final String HIDING_SUB_STRING = "****";

    public EventWinnerListViewModel() {
    }

    /**
     * Returns "" when the list is empty per CollectionUtils.isEmpty, and blank names mask to ""
     * and are skipped, so no empty lines appear; e.g. ["kim", "", "johnsmith"] gives
     * "k**\njohn****".
     */
    private String refineWinnerNameList(EventGift eventGift) {
        List<String> winnerNameList = eventGift.getWinnerList();
        if(CollectionUtils.isEmpty(winnerNameList))
            return "";
        List<String> internalList = CollectionUtils.newArrayList();
        for (String winnerName : winnerNameList){
            if(StringUtils.isNotBlank(refineWinnerName(winnerName))){
                internalList.add(refineWinnerName(winnerName));
            }
        }
        return StringUtils.join(internalList, "\n");
    }

    public String getGiftName(EventGift eventGift){
        return eventGift.getGiftName();
    }

    public String getWinnerNameListString(EventGift eventGift){
        return refineWinnerNameList(eventGift);
    }

    /**
     * Non-blank names keep their length: one character becomes "*", two to four keep the first
     * character and star the rest ("abc" gives "a**"), and longer names keep all but the last four
     * ("abcdef" gives "ab****"); blank or null input gives "".
     */
    @VisibleForTesting
    @NonNull
    String refineWinnerName(@Nullable String winnerName) {
        if (StringUtils.isBlank(winnerName)) {
            return "";
        }
        int length = winnerName.length();

        if (length == 1) {
            return "*";

        } else if (length <= 4) {
            StringBuilder builder = new StringBuilder(String.valueOf(winnerName.charAt(0)));

            for (int i = 1; i < length; i++) {
                builder.append("*");
            }
            return builder.toString();

        } else {
            String filteredWinnerName = winnerName.substring(0, length - 4) + HIDING_SUB_STRING;
            return filteredWinnerName;
        }
    }
}
