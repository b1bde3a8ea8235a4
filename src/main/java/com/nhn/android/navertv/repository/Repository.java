/*
 * Marker type for the classes RepositoryProvider creates and caches by class; it declares no
 * methods.
 */
package com.nhn.android.navertv.repository;

public interface Repository {
}
