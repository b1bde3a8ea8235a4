/*
 * Turns the DRM library's key lifecycle callbacks into MCMS log events, one event for each key
 * load, removal, restore or session error. Every event carries the tag and purchase id given at
 * construction, so the entries from one listener can be grouped by purchase. The key-load map and
 * error exceptions are turned into text by WidevineManager before they are attached.
 */
package com.nhn.android.navertv.base.drm;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.pallycon.widevinelibrary.PallyconEventListener;

import java.util.Map;

public class DefaultPallyconEventListener implements PallyconEventListener {
    private final String tag;

    /**
     * Attached to every event through setPurchaseId and fixed for the listener's lifetime, so each
     * purchase needs its own listener.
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
    public void onDrmSessionManagerError(Exception e) {
        // This is the only callback logged at ERROR; the other three use INFO. The exception is
        // attached both as parsed text and as the throwable, so its stack trace goes with the
        // event.
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, tag, "onDrmSessionManagerError()", McmsLogType.WIDEVINE_INFO)
                .addBaseInfo("error Info : " + WidevineManager.INSTANCE.parseMessageOf(e))
                .setPurchaseId(purchaseId)
                .setThrowable(e)
                .build());
    }
}
