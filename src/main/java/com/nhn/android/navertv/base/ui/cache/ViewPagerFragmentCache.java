/*
 * Keeps fragments of one BaseFragment subtype keyed by string in a LinkedHashMap, so every listing
 * comes back in the order the keys were first inserted. put only writes when the key is absent or
 * isForcedUpdate is set. The single-fragment update always overwrites. The list update keys each
 * fragment by its own getKey() and passes the force flag through.
 */
package com.nhn.android.navertv.base.ui.cache;

import androidx.fragment.app.Fragment;

import com.nhn.android.navertv.base.ui.fragment.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerFragmentCache<T extends BaseFragment> {
    private final Map<String, T> cache = new LinkedHashMap<>();

    public void clear() {
        this.cache.clear();
    }

    @Nullable
    public Fragment get(@NonNull String tag) {
        return this.cache.get(tag);
    }

    public List<T> getFragmentList() {
        // Builds a fresh list on each call, so later puts or removes do not show up in a list
        // already returned.
        List<T> list = Collections.synchronizedList(new ArrayList());
        for (String key : this.cache.keySet()) {
            list.add(this.cache.get(key));
        }
        return list;
    }

    public void put(@NonNull String key, @NonNull T fragment, boolean isForcedUpdate) {
        // A key mapped to null counts as absent and is filled even without force; replacing a
        // present key keeps its original position in iteration order.
        if (this.cache.get(key) == null || isForcedUpdate) {
            this.cache.put(key, fragment);
        }
    }

    public void remove(@NonNull String tag) {
        this.cache.remove(tag);
    }

    public void update(@NonNull String tag, @NonNull T fragment) {
        put(tag, fragment, true);
    }

    public void update(@NonNull List<T> fragmentList, boolean isForcedUpdate) {
        for (T fragment : fragmentList) {
            put(fragment.getKey(), fragment, isForcedUpdate);
        }
    }
}
