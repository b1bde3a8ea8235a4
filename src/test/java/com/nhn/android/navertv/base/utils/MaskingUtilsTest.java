/*
 * Pins MaskingUtils.applyMaskingUserId to four cases: a blank id gives an empty string, a
 * two-letter id is fully masked, and six- and seven-letter ids keep two and four leading letters.
 */
package com.nhn.android.navertv.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.nhn.android.navertv.AppTestRunner;

@RunWith(AppTestRunner.class)
public class MaskingUtilsTest {
    @Test
    public void masksUserIdByItsLength() {
        assertEquals("", MaskingUtils.applyMaskingUserId("  "));
        assertEquals("**", MaskingUtils.applyMaskingUserId("ab"));
        assertEquals("ab****", MaskingUtils.applyMaskingUserId("abcdef"));
        assertEquals("abcd***", MaskingUtils.applyMaskingUserId("abcdefg"));
    }
}
