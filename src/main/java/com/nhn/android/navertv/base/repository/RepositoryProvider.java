/*
 * Hands out one lazily built instance of each supported Repository class. A request first checks a
 * cache keyed by the class object; on a miss it builds the matching repository, stores it and
 * returns it. A class not listed here raises IllegalStateException.
 */
package com.nhn.android.navertv.base.repository;

import com.nhn.android.navertv.base.billing.BillingRepository;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum RepositoryProvider {
    INSTANCE;

    /**
     * Maps each requested class to the repository built for it. It is a ConcurrentHashMap because
     * get can be called from any thread.
     */
    private final Map<Class<? extends Repository>, Repository> cacheMap;

    RepositoryProvider() {
        cacheMap = new ConcurrentHashMap<>();
    }

    @NonNull
    public <T extends Repository> T get(Class<T> clazz) {
        // A cache hit returns the stored instance, so construction work such as opening DAOs
        // happens at most once per stored entry.
        Repository repository = cacheMap.get(clazz);
        if (repository != null) {
            return (T) repository;
        }

        // Create repository
        if (clazz.equals(ContentRepository.class)) {
            repository = new ContentRepository();
        } else if (clazz.equals(DownloadRepository.class)) {
            repository = new DownloadRepository();
        } else if (clazz.equals(BookmarkRepository.class)) {
            repository = new BookmarkRepository();
        } else if (clazz.equals(PlayableContentRepository.class)) {
            repository = new PlayableContentRepository();
        } else if (clazz.equals(EpisodeRepository.class)) {
            repository = new EpisodeRepository();
        } else if (clazz.equals(PushRepository.class)) {
            repository = new PushRepository();
        } else if (clazz.equals(FileMigrationRepository.class)) {
            repository = new FileMigrationRepository();
        } else if (clazz.equals(BillingRepository.class)) {
            repository = new BillingRepository();
        } else {
            // The message carries the class's simple name; an unlisted Repository type fails here
            // every time it is requested, because nothing is cached for it.
            throw new IllegalStateException(clazz.getSimpleName() + " not found");
        }

        // Storing under clazz makes later calls return this same object; the unchecked cast holds
        // because each value was built for the class it is keyed by.
        cacheMap.put(clazz, repository);
        return (T) repository;
    }
}
