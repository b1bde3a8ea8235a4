/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.nhn.android.navertv.base.storage;

public final class StorageHolderA {}
