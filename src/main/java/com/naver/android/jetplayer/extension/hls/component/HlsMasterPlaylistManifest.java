/*
 * Holds a finished master playlist as text together with the base URI it belongs to. The nested
 * Builder collects track infos, and build sorts them and renders the text, so the resulting object
 * is immutable and can be serialized.
 */
package com.naver.android.jetplayer.extension.hls.component;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HlsMasterPlaylistManifest implements Serializable {

    @Nullable
    private final String baseUri;
    private final String m3u8Manifest;

    public String getBaseUri() {
        // An empty string replaces null so callers such as Uri.parse always receive a non-null
        // value.
        return baseUri == null ? "" : baseUri;
    }

    public String getM3u8Manifest() {
        return m3u8Manifest;
    }

    private HlsMasterPlaylistManifest(@Nullable String baseUri, String m3u8Manifest) {
        this.baseUri = baseUri;
        this.m3u8Manifest = m3u8Manifest;
    }

    public static class Builder {
        @Nullable
        private String baseUri;
        private List<AdaptiveTrackInfo> streamInfos = new ArrayList<>();

        public Builder setBaseUri(@Nullable String baseUri) {
            this.baseUri = baseUri;
            return this;
        }

        public Builder addStreamInfo(AdaptiveTrackInfo streamInfo) {
            streamInfos.add(streamInfo);
            return this;
        }

        /**
         * Each call sorts the builder's own list in place and renders a fresh string, so tracks
         * added after an earlier build appear in the next one.
         */
        public HlsMasterPlaylistManifest build() {
            return new HlsMasterPlaylistManifest(baseUri, toM3u8String());
        }

        /**
         * An empty builder still yields the two header lines. A 640x360 track at 1000000 bit/s
         * becomes '#EXT-X-STREAM-INF:BANDWIDTH=1000000,RESOLUTION=640x360' followed by its
         * streamUrl on its own line.
         */
        private String toM3u8String() {
            sortStreams();

            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append("#EXTM3U\n");
            stringBuilder.append("#EXT-X-VERSION:3\n");
            for (int i = 0; i < streamInfos.size(); i++) {
                AdaptiveTrackInfo strmInfo = streamInfos.get(i);
                String streamInfo = String.format(
                        "#EXT-X-STREAM-INF:BANDWIDTH=%d,RESOLUTION=%dx%d\n",
                        strmInfo.bandwidth, strmInfo.resolutionX, strmInfo.resolutionY);
                stringBuilder.append(streamInfo);
                stringBuilder.append(strmInfo.streamUrl);
                stringBuilder.append("\n");
            }

            return stringBuilder.toString();
        }

        /**
         * Tracks are ordered by ascending bandwidth, so a 500000 track is written before a 2000000
         * one.
         */
        private static final Comparator<AdaptiveTrackInfo> BANDWIDTH_COMPARATOR =
                new Comparator<AdaptiveTrackInfo>() {
                    @Override
                    public int compare(AdaptiveTrackInfo o1, AdaptiveTrackInfo o2) {
                        return o1.bandwidth - o2.bandwidth;
                    }
                };

        private void sortStreams() {
            Collections.sort(streamInfos, BANDWIDTH_COMPARATOR);
        }
    }
}
