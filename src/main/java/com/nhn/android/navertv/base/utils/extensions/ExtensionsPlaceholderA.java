/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.nhn.android.navertv.base.utils.extensions;

public final class ExtensionsPlaceholderA {}
