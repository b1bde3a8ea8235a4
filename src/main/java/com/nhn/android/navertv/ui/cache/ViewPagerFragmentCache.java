/*
 * Keeps fragments under string keys in the order each key was first added, so a pager can rebuild
 * its page list in that order. Callers fill it with put or the two update methods, read pages back
 * with get or getFragmentList, and drop entries with remove or clear.
 */
package com.nhn.android.navertv.ui.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nhn.android.navertv.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <pre>
 * LinkedHashMap을 이용하여 FragmentPager의 형태를 관리하는 Cache Map 클래스
 * </pre>
 * 
 */
public class ViewPagerFragmentCache<T extends BaseFragment> {
    
    /**
     * LinkedHashMap keeps first-insertion order, and replacing the value of an existing key does
     * not move that key.
     */
    private final Map<String, T> cache = new LinkedHashMap<>();
    
    public void clear() {
        cache.clear();
    }
    
    @Nullable
    public Fragment get(@NonNull String key) {
        return cache.get(key);
    }
    
    public List<T> getFragmentList() {
        // A new list is built on each call, so adding to or removing from it leaves the cache
        // unchanged.
        List<T> cacheList = Collections.synchronizedList(new ArrayList<T>());
        Set<String> keySet = cache.keySet();
        for (String key : keySet) {
            cacheList.add((T) cache.get(key));
        }
        return cacheList;
    }
    
    public void put(@NonNull String key, @NonNull T value, boolean overwrite) {
        T prevValue = (T) cache.get(key);
        // With overwrite false an existing key keeps its fragment; for example, putting "a" twice
        // with false keeps the first fragment.
        if (prevValue == null || overwrite) {
            cache.put(key, value);
        }
    }
    
    public void remove(@NonNull String key) {
        cache.remove(key);
    }
    
    public void update(@NonNull String key, @NonNull T value) {
        put(key, value, true);
    }
    
    /**
     * Keys come from each fragment's getKey, so for duplicate keys in the list the last fragment
     * wins when overwrite is true and the first stays when it is false.
     */
    public void update(@NonNull List<T> fragmentList, boolean overwrite) {
        for (T fragment : fragmentList) {
            put(fragment.getKey(), fragment, overwrite);
        }
    }
}
