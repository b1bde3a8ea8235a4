/*
 * Declares a final class in the subtitle package that has no members.
 */
package com.nhn.android.navertv.base.player.subtitle;

public final class SubtitleConstants {
}
