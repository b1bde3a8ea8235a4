/*
 * Carries one UiEventType value as a UI event.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.constants.UiEventType

data class UiEvent(val uiEventType: UiEventType)
