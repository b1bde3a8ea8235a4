/*
 * Maps model classes to parsers that copy model details into an McmsLogEvent2.Builder. A static
 * block fills a concurrent registry with one parser instance per supported type, and those
 * instances are shared by all callers. of(model) walks the model's class chain to pick the first
 * registered parser, and falls back to a shared empty parser when the model is null or nothing
 * matches. The static helpers give parsers a common " { key = value } " text format.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.base.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.base.play.validation.ValidationResult;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.player.player.BasePlayer;
import com.nhn.android.navertv.base.player.player.IntegratedLogInfo;
import com.nhn.android.navertv.base.statistics.log.LogParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.BasePlayerParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.CastSessionParsable;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.CastSessionParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.DownloadEntityParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.DownloadItemParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.DownloadedContentParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.FileMigrationInfoParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.FileModelParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.IntegratedLogInfoParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.McmsEmptyLogParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.MediaQueueItemParsable;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.MediaQueueItemParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.MyContentDetailModelParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.MyContentUiModelParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.MyContentUsageModelParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.PlaybackInfoParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.PlayerAnalyticsParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.RightValidationResultParser;
import com.nhn.android.navertv.base.statistics.log.mcms.parser.VodFileParser;
import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.storage.migration.FileMigrationInfo;
import com.nhn.android.navertv.base.ui.model.my.MyContentUiModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class McmsLogParser<T> implements LogParser<McmsLogEvent2.Builder, T> {

    /**
     * Shared fallback returned for null models and unregistered types, so callers of of() never
     * get null.
     */
    private static final McmsLogParser emptyLogParser = new McmsEmptyLogParser();
    /**
     * Keys are exact Class objects. Lookups compare by identity, so a match needs the model's
     * class or one of its superclasses as a key.
     */
    private static final Map<Class, McmsLogParser> parserMap = new ConcurrentHashMap<>();

    static {
        parserMap.put(PlaybackInfo.class, new PlaybackInfoParser());
        parserMap.put(IntegratedLogInfo.class, new IntegratedLogInfoParser());
        parserMap.put(DownloadEntity.class, new DownloadEntityParser());
        parserMap.put(DownloadedContent.class, new DownloadedContentParser());
        parserMap.put(MyContentUiModel.class, new MyContentUiModelParser());
        parserMap.put(MyContentDetailModel.class, new MyContentDetailModelParser());
        parserMap.put(MyContentUsageModel.class, new MyContentUsageModelParser());
        parserMap.put(FileModel.class, new FileModelParser());
        parserMap.put(BasePlayer.class, new BasePlayerParser());
        parserMap.put(DownloadItem.class, new DownloadItemParser());
        parserMap.put(VodFile.class, new VodFileParser());
        parserMap.put(FileMigrationInfo.class, new FileMigrationInfoParser());
        parserMap.put(PlayerAnalytics.class, new PlayerAnalyticsParser());
        parserMap.put(MediaQueueItemParsable.class, new MediaQueueItemParser());
        parserMap.put(CastSessionParsable.class, new CastSessionParser());
        parserMap.put(ValidationResult.class, new RightValidationResultParser());
    }

    /**
     * Appends the same text formatLogMessage returns, to avoid building an extra string at the
     * call site.
     */
    public static void appendFormattedLogMessage(StringBuilder sb, String key, Object value) {
        sb.append(formatLogMessage(key, value));
    }

    public static String formatLogMessage(String key, Object value) {
        // For example, key "id" and value 3 give " { id = 3 } "; a null value prints as "null".
        return " { " + key + " = " + value + " } ";
    }

    /**
     * Raw types let one registry serve every T; the returned parser is assumed to accept the
     * model's type.
     */
    public static <T> McmsLogParser<T> of(T model) {
        if (model == null) {
            return emptyLogParser;
        }

        McmsLogParser parser = null;
        Class clazz = model.getClass();

        // Starts at the runtime class and climbs through getSuperclass, so the most specific
        // registered class wins and Object is never looked up.
        while (clazz != Object.class) {
            // Stops if the superclass chain yields null, so the loop never passes null to the map
            // lookup.
            if (clazz == null) {
                break;
            }
            parser = parserMap.get(clazz);
            if (parser != null) {
                break;
            }
            clazz = clazz.getSuperclass();
        }

        // No registered class was found anywhere on the chain, so the model is logged with the
        // empty parser.
        if (parser == null) {
            return emptyLogParser;
        }
        return parser;
    }
}
