package com.nhn.android.navertv.base.player.subtitle.parser;

import com.nhn.android.navertv.base.player.subtitle.format.SubtitleFormat;

/**
 * 자막 파서 객체 팩토리.
 */
public class SubtitleParserFactory {

    private SubtitleParserFactory() {

    }

    /**
     * Parser 객체를 생성시켜줌.
     * @param type 자막 포맷
     * @param path 자막파일 path
     * @param secretKey 자막파일 암호화 키
     * @return 자막 포맷에 맞는 파서
     */
    public static SubtitleParser create(SubtitleFormat type, String path, String secretKey) {
        // Only SAMI has a parser. Any other format, null included, throws rather than returning a
        // null parser.
        if (type == SubtitleFormat.SAMI) {
            return new SamiParser(path, secretKey);
        }

        throw new IllegalArgumentException("subtitle type is invalid");
    }
}
