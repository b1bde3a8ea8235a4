/*
 * Wraps the library's default DASH chunk source factory so the player can supply its own
 * DataSource.Factory. The outer class only holds the nested Factory and cannot be instantiated.
 * Factory builds one DefaultDashChunkSource.Factory at construction and hands every
 * createDashChunkSource call to it unchanged.
 */
package com.nhn.android.navertv.base.player.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.PlayerEmsgHandler;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;

/**
 * DASH chunk source of the player: chunks are loaded through the player's data sources (local
 * files or HTTP with the login cookie), one chunk per request.
 */
public final class JetDashChunkSource {

    private JetDashChunkSource() {
    }

    public static final class Factory implements DashChunkSource.Factory {

        /**
         * Built once per Factory from the given data source factory, with the library defaults for
         * every other setting; all chunk sources made here share it.
         */
        private final DefaultDashChunkSource.Factory factory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.factory = new DefaultDashChunkSource.Factory(dataSourceFactory);
        }

        @Override
        public DashChunkSource createDashChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, DashManifest manifest,
                                                     int periodIndex, int[] adaptationSetIndices,
                                                     ExoTrackSelection trackSelection, int type,
                                                     long elapsedRealtimeOffsetMs, boolean enableEventMessageTrack,
                                                     List<Format> closedCaptionFormats,
                                                     @Nullable PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler,
                                                     @Nullable TransferListener transferListener) {
            // Every argument, including the nullable event message handler and transfer listener,
            // is passed through as given, so the chunk sources behave exactly like the library
            // default with this data source.
            return factory.createDashChunkSource(manifestLoaderErrorThrower, manifest, periodIndex, adaptationSetIndices,
                    trackSelection, type, elapsedRealtimeOffsetMs, enableEventMessageTrack, closedCaptionFormats,
                    playerEmsgHandler, transferListener);
        }
    }
}
