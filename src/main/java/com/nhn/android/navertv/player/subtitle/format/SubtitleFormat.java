/*
 * Lists the subtitle formats that SubtitleParserFactory can build a parser for.
 */
package com.nhn.android.navertv.player.subtitle.format;

public enum SubtitleFormat {
    SAMI
}
