/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.nhn.android.navertv.base.download;

public final class DownloadPlaceholderK {
}
