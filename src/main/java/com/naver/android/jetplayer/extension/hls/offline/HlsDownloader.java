/*
 * Lists every file needed to store an HLS stream offline for ExoPlayer's SegmentDownloader.
 * getManifest parses the top playlist, and getSegments expands it into the media playlist files,
 * their segments, initialization segments and encryption keys. One set of resolved key URIs is
 * shared across all media playlists, so each key is listed only once. Parsing uses this package's
 * own HlsPlaylist classes.
 */
package com.naver.android.jetplayer.extension.hls.offline;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.UriUtil;
import com.naver.android.jetplayer.extension.hls.playlist.HlsMasterPlaylist;
import com.naver.android.jetplayer.extension.hls.playlist.HlsMediaPlaylist;
import com.naver.android.jetplayer.extension.hls.playlist.HlsPlaylist;
import com.naver.android.jetplayer.extension.hls.playlist.HlsPlaylistParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class HlsDownloader extends SegmentDownloader<HlsPlaylist> {

    public HlsDownloader(Uri playlistUri, List<StreamKey> streamKeys, DownloaderConstructorHelper constructorHelper) {
        super(playlistUri, streamKeys, constructorHelper);
    }

    // Internal methods.

    private void addSegments(HlsMediaPlaylist playlist, HlsMediaPlaylist.Segment segment, HashSet<Uri> addedUris,
            ArrayList<Segment> out) {
        String baseUri = playlist.baseUri;

        // The absolute start is the playlist start plus the segment offset: a playlist at 10000000
        // us with a segment at 4000000 us gives 14000000 us, and its key gets the same time.
        long startUs = playlist.startTimeUs + segment.relativeStartTimeUs;
        String keyUri = segment.encryptionKeyUri;
        if (keyUri != null) {
            Uri uri = UriUtil.resolveToUri(baseUri, keyUri);
            // 같은 키는 한 번만 받는다.
            if (addedUris.add(uri)) {
                out.add(new Segment(startUs, getCompressibleDataSpec(uri)));
            }
        }

        Uri uri = UriUtil.resolveToUri(baseUri, segment.url);
        // The offset and length come from the segment, so a byte-range segment fetches only its
        // slice of a shared file.
        DataSpec dataSpec = new DataSpec(uri, segment.byterangeOffset, segment.byterangeLength, null);
        out.add(new Segment(startUs, dataSpec));
    }

    private void addMediaPlaylistDataSpecs(List<Uri> mediaPlaylistUrls, List<DataSpec> out) {
        for (int i = 0; i < mediaPlaylistUrls.size(); i++) {
            out.add(getCompressibleDataSpec(mediaPlaylistUrls.get(i)));
        }
    }

    private static HlsPlaylist loadPlaylist(DataSource dataSource, DataSpec playlistDataSpec)
            throws IOException {
        return ParsingLoadable.load(dataSource, new HlsPlaylistParser(), playlistDataSpec,
                C.DATA_TYPE_MANIFEST);
    }

    @Override
    protected HlsPlaylist getManifest(DataSource dataSource, DataSpec dataSpec) throws IOException {
        return loadPlaylist(dataSource, dataSpec);
    }

    @Override
    protected List<Segment> getSegments(DataSource dataSource, HlsPlaylist playlist,
            boolean allowIncompleteList) throws IOException {
        ArrayList<DataSpec> mediaPlaylistDataSpecs = new ArrayList<>();
        if (playlist instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) playlist;
            addMediaPlaylistDataSpecs(masterPlaylist.mediaPlaylistUrls, mediaPlaylistDataSpecs);
        } else {
            // A playlist that is not a master playlist is treated as a media playlist and fetched
            // again from its base URI.
            mediaPlaylistDataSpecs.add(getCompressibleDataSpec(Uri.parse(playlist.baseUri)));
        }

        ArrayList<Segment> segments = new ArrayList<>();
        HashSet<Uri> addedUris = new HashSet<>();
        for (DataSpec mediaPlaylistDataSpec : mediaPlaylistDataSpecs) {
            // The playlist file is listed with start 0 before it is loaded, so it stays in the
            // list even when loading fails below.
            segments.add(new Segment(0, mediaPlaylistDataSpec));
            HlsMediaPlaylist mediaPlaylist;
            try {
                mediaPlaylist = (HlsMediaPlaylist) loadPlaylist(dataSource, mediaPlaylistDataSpec);
            } catch (IOException e) {
                // With allowIncompleteList, a playlist that fails to load is skipped and the
                // others are still listed; otherwise the first failure aborts the whole listing.
                if (allowIncompleteList) {
                    continue;
                } else {
                    throw e;
                }
            }
            HlsMediaPlaylist.Segment lastInitSegment = null;
            List<HlsMediaPlaylist.Segment> hlsSegments = mediaPlaylist.segments;
            for (int i = 0; i < hlsSegments.size(); i++) {
                HlsMediaPlaylist.Segment segment = hlsSegments.get(i);
                HlsMediaPlaylist.Segment initSegment = segment.initializationSegment;
                // Init segments are compared by reference with the last one added, so only a
                // change is listed: a playlist using A, A, B, A lists A, B, then A again.
                if (initSegment != null && initSegment != lastInitSegment) {
                    lastInitSegment = initSegment;
                    addSegments(mediaPlaylist, initSegment, addedUris, segments);
                }

                addSegments(mediaPlaylist, segment, addedUris, segments);
            }
        }

        return segments;
    }

}
