/*
 * Hands out one cached instance per repository class, creating it on first request by matching the
 * class against a fixed list and storing it in a concurrent map. A class outside that list causes
 * an IllegalStateException instead of a result.
 */
package com.nhn.android.navertv.repository;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum RepositoryProvider {
    INSTANCE;

    private final Map<Class<? extends Repository>, Repository> cacheMap = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public <T extends Repository> T get(Class<T> repositoryClass) {
        // Cache hit: the cast holds because each entry is stored under the class it was created
        // for.
        Repository repository = cacheMap.get(repositoryClass);
        if (repository != null) {
            return (T) repository;
        }

        // Matching uses equals on the exact class, so a subclass of a listed repository falls
        // through to the exception.
        if (repositoryClass.equals(ContentRepository.class)) {
            repository = new ContentRepository();
        } else if (repositoryClass.equals(DownloadRepository.class)) {
            repository = new DownloadRepository();
        } else if (repositoryClass.equals(BookmarkRepository.class)) {
            repository = new BookmarkRepository();
        } else if (repositoryClass.equals(PlayableContentRepository.class)) {
            repository = new PlayableContentRepository();
        } else if (repositoryClass.equals(EpisodeRepository.class)) {
            repository = new EpisodeRepository();
        } else if (repositoryClass.equals(PushRepository.class)) {
            repository = new PushRepository();
        } else {
            throw new IllegalStateException(repositoryClass.getSimpleName() + " not found");
        }

        // Stored under the requested class so that later calls return this same instance.
        cacheMap.put(repositoryClass, repository);
        return (T) repository;
    }
}
