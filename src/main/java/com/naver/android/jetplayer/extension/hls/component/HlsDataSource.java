/*
 * Serves a master playlist built in memory as if it had been loaded. The constructor encodes the
 * manifest text to bytes once and wraps them in a single stream, open reports their total length,
 * read drains that stream, and getUri returns the manifest's base URI.
 */
package com.naver.android.jetplayer.extension.hls.component;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 미리 제작된 m3u8 파일을 대상으로 수행하는 DataSoruce 이다.
 * 데이터를 읽을 때는 제작된 byte 를 하나로 취급한다.
 */
public class HlsDataSource implements DataSource {
    private final HlsMasterPlaylistManifest manifest;
    private final InputStream inputStream;
    private final byte[] manifestBytes;

    public HlsDataSource(HlsMasterPlaylistManifest manifest) {
        this.manifest = manifest;
        this.manifestBytes = this.manifest.getM3u8Manifest().getBytes();
        this.inputStream = new ByteArrayInputStream(manifestBytes);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {

    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // The DataSpec is not consulted, so any position or length in the request is ignored and
        // the full byte count is always reported.
        return this.manifestBytes.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Reads continue where earlier reads stopped because open never resets the stream, and -1
        // comes back once every byte has been read.
        return inputStream.read(buffer, offset, readLength);
    }

    @Nullable
    @Override
    public Uri getUri() {
        // A manifest built without a base URI yields an empty string here, never null.
        return Uri.parse(manifest.getBaseUri());
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }

    @Override
    public Map getResponseHeaders() {
        return DataSource.super.getResponseHeaders();
    }
}
