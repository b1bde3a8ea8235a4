/*
 * Maps a SubtitleFormat to a parser for the file at path. SAMI, the only format handled, gets a
 * SamiParser that decrypts the file with secretKey when the key is not blank.
 */
package com.nhn.android.navertv.player.subtitle.parser;

import com.nhn.android.navertv.player.subtitle.format.SubtitleFormat;

public class SubtitleParserFactory {

    private SubtitleParserFactory() {}

    public static SubtitleParser create(SubtitleFormat format, String path, String secretKey) {
        switch (format) {
            case SAMI:
                return new SamiParser(path, secretKey);

            default:
                throw new IllegalArgumentException("subtitle type is invalid");
        }
    }
}
