/*
 * A no-op parser: parse ignores both arguments and writes nothing.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;

public class McmsEmptyLogParser extends McmsLogParser {

    @Override
    public void parse(@NonNull Object builder, Object model) {

    }
}
