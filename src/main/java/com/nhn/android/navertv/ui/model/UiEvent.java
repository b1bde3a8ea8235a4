/*
 * Contract for an event object that reports its kind as a UiEventType value.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.constants.UiEventType;

public interface UiEvent {
	UiEventType getUiEventType();
}
