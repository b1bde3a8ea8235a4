/*
 * Raw-typed parser that accepts any destination and any model and writes nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;

import androidx.annotation.NonNull;

public class McmsEmptyLogParser extends McmsLogParser {

    @Override
    public void parse(@NonNull final Object dest, final Object model) {
        // NOOP
    }

}
