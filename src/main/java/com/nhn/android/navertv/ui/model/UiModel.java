/*
 * Marker interface with no methods; it bounds the model type that Visual implementations produce.
 */
package com.nhn.android.navertv.ui.model;

public interface UiModel {
}
