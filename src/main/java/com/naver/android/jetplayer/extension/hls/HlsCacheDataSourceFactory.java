/*
 * Adapts a plain DataSource.Factory to ExoPlayer's HlsDataSourceFactory, so HlsMediaSource can
 * load through it and the upstream factory alone decides how bytes are fetched.
 */
package com.naver.android.jetplayer.extension.hls;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Creates the data sources of an HLS stream (playlists, segments, keys) from one upstream factory,
 * whatever the data type (a C.DATA_TYPE_* value).
 */
public final class HlsCacheDataSourceFactory implements HlsDataSourceFactory {

    private final DataSource.Factory upstreamFactory;

    public HlsCacheDataSourceFactory(DataSource.Factory upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public DataSource createDataSource(int dataType) {
        // dataType is not read, so every call yields a fresh upstream source and all data types
        // are handled alike.
        return upstreamFactory.createDataSource();
    }
}
