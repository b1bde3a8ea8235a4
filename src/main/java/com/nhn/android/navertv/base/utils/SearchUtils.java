package com.nhn.android.navertv.base.utils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 검색 관련 최신 리스트 유틸 클래스
 */
public class SearchUtils {

    /**
     * 최신(Recently Used, LRU) 목록으로 변경
     */
    public static void toLRU(@NonNull List<String> originalList, @NonNull String search) {
        // The newest entry always ends up last. Example: [a,b,c,d,e] plus "b" gives [a,c,d,e,b],
        // and plus "f" gives [b,c,d,e,f]. The oldest entry is dropped only when the list holds
        // exactly five.
        int foundIndex = -1;
        int size = originalList.size();
        int lastIndex = size - 1;

        for (int i = 0; i < size; i++) {
            String keyword = originalList.get(i);
            if (StringUtils.equals(keyword, search)) {
                foundIndex = i;
                break;
            }
        }

        // 이미 최신의 자리에 있으면 아무것도 하지 않는다.
        if (foundIndex != -1 && foundIndex == lastIndex) {
            return;
        }

        // 찾아진 곳으로 이동
        if (foundIndex >= 0 && foundIndex < lastIndex) {
            originalList.remove(foundIndex);
            originalList.add(search);

        } else if (foundIndex == -1 && size == 5) {
            // 없는 경우 5개가 모두 차 있으면 가장 앞의 것을 빼고 맨 뒤에 추가
            originalList.remove(0);
            originalList.add(search);

        } else {
            // 5개가 차 있지 않은 경우에는 리스트의 맨 끝에 넣는다.
            originalList.add(search);
        }
    }

}
