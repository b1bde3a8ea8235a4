/*
 * Tries each translator at the current index in the order given and returns the first non-zero
 * count, so earlier translators win where several match.
 */
package com.nhn.android.navertv.base.utils.apache;

import java.io.IOException;
import java.io.Writer;

/**
 * 등록된 translator를 순서대로 시도하여 처음으로 변환한 translator의 결과를 쓴다.
 */
public class AggregateTranslator extends CharSequenceTranslator {
    private final CharSequenceTranslator[] translators;

    public AggregateTranslator(final CharSequenceTranslator... translators) {
        // Copied so the caller's array can't change it later; with null there are no translators
        // and every call returns 0.
        this.translators = translators == null ? new CharSequenceTranslator[0] : translators.clone();
    }

    @Override
    public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
        for (final CharSequenceTranslator translator : translators) {
            final int consumed = translator.translate(input, index, out);
            if (consumed != 0) {
                return consumed;
            }
        }
        return 0;
    }
}
