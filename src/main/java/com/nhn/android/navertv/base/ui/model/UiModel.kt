/*
 * Marker type shared by the UI models.
 */
package com.nhn.android.navertv.base.ui.model

interface UiModel
