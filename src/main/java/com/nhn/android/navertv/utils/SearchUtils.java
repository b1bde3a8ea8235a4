/*
 * Keeps a keyword list in least-recently-used order, with the most recent keyword at the end.
 */
package com.nhn.android.navertv.utils;

import androidx.annotation.NonNull;

import java.util.List;

public class SearchUtils {

    public static void toLRU(@NonNull List<String> keywordList, @NonNull String keyword) {
        int total = keywordList.size();
        int lastIndex = total - 1;
        int foundIndex = -1;

        for (int i = 0; i < total; i++) {
            if (StringUtils.equals(keywordList.get(i), keyword)) {
                foundIndex = i;
                break;
            }
        }

        // A keyword already last leaves the list unchanged. An earlier match is moved to the end,
        // so [a,b,c] with a gives [b,c,a]. A new keyword added to a list of exactly five first
        // drops index 0.
        if (foundIndex != -1 && foundIndex == lastIndex) {
            return;
        }

        if (foundIndex >= 0 && foundIndex < lastIndex) {
            keywordList.remove(foundIndex);
            keywordList.add(keyword);

        } else if (foundIndex == -1 && total == 5) {
            keywordList.remove(0);
            keywordList.add(keyword);

        } else {
            keywordList.add(keyword);
        }
    }


}
