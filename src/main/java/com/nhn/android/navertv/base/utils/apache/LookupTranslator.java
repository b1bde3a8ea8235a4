/*
 * Replaces text by table lookup. The constructor stores key-to-value pairs and records the
 * shortest and longest key lengths. translate then tries substrings from the given index, longest
 * first, writes the value of the first key that matches, and reports how many characters it
 * consumed.
 */
package com.nhn.android.navertv.base.utils.apache;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

/**
 * 조회 테이블에 등록된 문자열을 대응하는 문자열로 변환하는 클래스
 *
 */
public class LookupTranslator extends CharSequenceTranslator {
    private final HashMap<CharSequence, CharSequence> lookupMap;
	private final int shortest;
	private final int longest;

	public LookupTranslator(final CharSequence[]... lookup) {
		lookupMap = new HashMap<>();
		// With no pairs, shortest stays MAX_VALUE and longest stays 0, so translate never finds a
		// match.
		int _shortest = Integer.MAX_VALUE;
		int _longest = 0;
		if (lookup != null) {
			for (final CharSequence[] seq : lookup) {
				// Each row holds the key at index 0 and the replacement at index 1. A later row
				// with the same key overwrites the earlier one.
				this.lookupMap.put(seq[0], seq[1]);
				final int sz = seq[0].length();
				if (sz < _shortest) {
					_shortest = sz;
				}
				if (sz > _longest) {
					_longest = sz;
				}
			}
		}
		shortest = _shortest;
		longest = _longest;
	}

	@Override
	public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
		int max = longest;
		// Clamps the length to the characters that remain. For example, with input length 5, index
		// 3 and longest 4, max becomes 2.
		if (index + longest > input.length()) {
			max = input.length() - index;
		}
        // Trying the longest length first means a longer key wins over a shorter key that is its
        // prefix.
        for (int i = max; i >= shortest; i--) {
        	final CharSequence subSeq = input.subSequence(index, index + i);
        	final CharSequence result = lookupMap.get(subSeq);
        	if (result != null) {
        		out.write(result.toString());
        		return i;
        	}
        }
        // Zero means nothing at this index matched and nothing was written.
        return 0;
	}
}
