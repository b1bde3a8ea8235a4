/*
 * Walks a string from the front, asking the abstract translate at each position how many code
 * points it handled. When it handled none, one code point is copied through unchanged. The String
 * form wraps the Writer form in a StringWriter.
 */
package com.nhn.android.navertv.base.utils.apache;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 입력 문자열을 앞에서부터 읽으며 변환하는 클래스. 하위 클래스는 index 위치에서 변환한 문자 수를 돌려주고,
 * 0이면 그 문자는 그대로 쓰인다.
 */
public abstract class CharSequenceTranslator {

    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;

    public final String translate(final CharSequence input) {
        if (input == null) {
            return null;
        }
        try {
            // The doubled length is only a starting capacity; the writer grows as needed.
            final StringWriter writer = new StringWriter(input.length() * 2);
            translate(input, writer);
            return writer.toString();
        } catch (final IOException e) {
            // StringWriter does not throw.
            throw new RuntimeException(e);
        }
    }

    public final void translate(final CharSequence input, final Writer out) throws IOException {
        if (input == null) {
            return;
        }
        int pos = 0;
        final int len = input.length();
        while (pos < len) {
            final int consumed = translate(input, pos, out);
            if (consumed == 0) {
                // Nothing matched: copy one code point as it is.
                final int codePoint = Character.codePointAt(input, pos);
                out.write(Character.toChars(codePoint));
                pos += Character.charCount(codePoint);
                continue;
            }
            // consumed counts code points, which may be surrogate pairs.
            for (int pt = 0; pt < consumed; pt++) {
                // Steps over one code point at a time, so a surrogate pair advances pos by 2: a
                // translator returning 1 at an emoji at position 0 moves pos to 2.
                pos += Character.charCount(Character.codePointAt(input, pos));
            }
        }
    }
}
