/*
 * Declares an empty final class with no fields or methods.
 */
package com.nhn.android.navertv.base.ui.view.scalablelist;

public final class ScalableListPlaceholder {}
