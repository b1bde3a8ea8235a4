/*
 * Maps model classes to the parser that writes them into an McmsLogEvent2.Builder. A static table
 * is filled once at class load. of() walks the model's superclass chain to the nearest registered
 * class and falls back to McmsEmptyLogParser for null or unmatched models. Two static helpers
 * format key-value pairs as " { key = value } " for parsers to use.
 */
package com.nhn.android.navertv.statistics.log.mcms;

import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.play.validation.ValidationResult;
import com.nhn.android.navertv.player.PlaybackInfo;
import com.nhn.android.navertv.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.player.player.BasePlayer;
import com.nhn.android.navertv.player.player.IntegratedLogInfo;
import com.nhn.android.navertv.statistics.log.LogParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.BasePlayerParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.CastSessionParsable;
import com.nhn.android.navertv.statistics.log.mcms.parser.CastSessionParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.DownloadEntityParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.DownloadItemParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.DownloadedContentParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.FileModelParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.IntegratedLogInfoParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.McmsEmptyLogParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.MediaQueueItemParsable;
import com.nhn.android.navertv.statistics.log.mcms.parser.MediaQueueItemParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.MyContentDetailModelParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.MyContentUiModelParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.MyContentUsageModelParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.PlaybackInfoParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.PlayerAnalyticsParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.RightValidationResultParser;
import com.nhn.android.navertv.statistics.log.mcms.parser.VodFileParser;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.ui.model.my.MyContentUiModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class McmsLogParser <T> implements LogParser<McmsLogEvent2.Builder, T> {

    /**
     * Shared fallback returned for null models and for classes with no registered class in their
     * chain.
     */
    private static McmsLogParser emptyLogParser = new McmsEmptyLogParser();

    /**
     * Keyed by exact class; a model's own class is tried first, then each superclass.
     */
    private static Map<Class, McmsLogParser> parserMap = new ConcurrentHashMap<>();

    static {
        parserMap.put(PlaybackInfo.class, new PlaybackInfoParser());
        parserMap.put(IntegratedLogInfo.class, new IntegratedLogInfoParser());

        // Storage 관련 Parser
        parserMap.put(DownloadEntity.class, new DownloadEntityParser());
        parserMap.put(DownloadedContent.class, new DownloadedContentParser());
        parserMap.put(MyContentUiModel.class, new MyContentUiModelParser<>());
        parserMap.put(MyContentDetailModel.class, new MyContentDetailModelParser());
        parserMap.put(MyContentUsageModel.class, new MyContentUsageModelParser());
        parserMap.put(FileModel.class, new FileModelParser());

        parserMap.put(BasePlayer.class, new BasePlayerParser<>());
        parserMap.put(DownloadItem.class, new DownloadItemParser());
        parserMap.put(VodFile.class, new VodFileParser());

        // 플레이어 관련 Parser
        parserMap.put(PlayerAnalytics.class, new PlayerAnalyticsParser() );

        // Cast 관련 Parser
        parserMap.put(MediaQueueItemParsable.class, new MediaQueueItemParser());
        parserMap.put(CastSessionParsable.class, new CastSessionParser());

        parserMap.put(ValidationResult.class, new RightValidationResultParser());
    }

    /**
     * Appends the same text that formatLogMessage returns, for parsers building one message from
     * many pairs.
     */
    public static void appendFormattedLogMessage(StringBuilder sb, String key, Object message) {
        sb.append(formatLogMessage(key, message));
    }

    /**
     * Example: formatLogMessage("id", 7) returns " { id = 7 } "; a null message becomes the text
     * null through string concatenation.
     */
    public static String formatLogMessage(String key, Object message) {
        return " { " + key + " = " + message + " } ";
    }

    /**
     * The raw parser found in the table is returned as McmsLogParser<T> without a type check.
     */
    public static <T> McmsLogParser<T> of(final T model) {
        if(model == null) {
            return emptyLogParser;
        }

        McmsLogParser parser = null;
        Class clazz = model.getClass();

        // Walks up from the runtime class, e.g. an unregistered subclass of BasePlayer misses its
        // own class and finds BasePlayerParser one step up; only superclasses are searched, never
        // implemented interfaces, and the loop ends at Object or null.
        while(true) {
            if(clazz == Object.class || clazz == null) {
                break;
            }

            // First match wins, so the most specific registered class is used when several
            // ancestors are registered.
            if((parser = parserMap.get(clazz)) != null) {
                break;
            }
            clazz = clazz.getSuperclass();
        }

        // A chain with no match up to Object yields the empty parser, never null.
        return parser == null ? emptyLogParser : parser;
    }
}
