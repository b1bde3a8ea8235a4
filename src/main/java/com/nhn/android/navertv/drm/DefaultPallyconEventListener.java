/*
 * Forwards Widevine DRM session events from the Pallycon library into the app's MCMS log, tagging
 * each event with the tag and purchase id given at construction. Loaded keys and session errors
 * are rendered through WidevineManager.parseMessageOf before logging. Removed and restored keys
 * log only the callback name. All four callbacks log under WIDEVINE_INFO at INFO level, except
 * session errors, which use ERROR and also attach the exception.
 */
package com.nhn.android.navertv.drm;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.pallycon.widevinelibrary.PallyconEventListener;

import java.util.Map;

public class DefaultPallyconEventListener implements PallyconEventListener {

    /**
     * Used as the log tag of every event this listener builds.
     */
    private final String tag;
    /**
     * Stored once and set on every event, linking each logged DRM callback to one purchase.
     */
    private final int purchaseId;

    public DefaultPallyconEventListener(String tag, int purchaseId) {
        this.tag = tag;
        this.purchaseId = purchaseId;
    }

    @Override
    public void onDrmKeysLoaded(Map<String, String> map) {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, tag, "onDrmKeysLoaded()", McmsLogType.WIDEVINE_INFO)
                .addBaseInfo("onDrmKeysLoaded : " + WidevineManager.INSTANCE.parseMessageOf(map))
                .setPurchaseId(purchaseId)
                .build());
    }

    @Override
    public void onDrmKeysRemoved() {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, tag, "onDrmKeysRemoved()", McmsLogType.WIDEVINE_INFO)
                .addBaseInfo("onDrmKeysRemoved()")
                .setPurchaseId(purchaseId)
                .build());
    }

    @Override
    public void onDrmKeysRestored() {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, tag, "onDrmKeysRestored()", McmsLogType.WIDEVINE_INFO)
                .addBaseInfo("onDrmKeysRestored()")
                .setPurchaseId(purchaseId)
                .build());
    }

    @Override
    public void onDrmSessionManagerError(Exception error) {
        // Attaching the exception with setThrowable keeps its stack trace next to the parsed
        // message in the base info.
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, tag, "onDrmSessionManagerError()", McmsLogType.WIDEVINE_INFO)
                .addBaseInfo("error Info : " + WidevineManager.INSTANCE.parseMessageOf(error))
                .setPurchaseId(purchaseId)
                .setThrowable(error)
                .build());
    }
}
