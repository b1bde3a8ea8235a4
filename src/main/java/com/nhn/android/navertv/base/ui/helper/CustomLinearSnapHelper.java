package com.nhn.android.navertv.base.ui.helper;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snap helper of the episode slider (EpisodeSliderLayoutManager): snaps the item nearest the
 * center, and gives the distance that brings a child to the center.
 */
public class CustomLinearSnapHelper extends LinearSnapHelper {
}
