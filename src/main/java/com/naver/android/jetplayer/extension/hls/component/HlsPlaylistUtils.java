package com.naver.android.jetplayer.extension.hls.component;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;
import com.naver.android.jetplayer.extension.hls.HlsCacheDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

import annotation.ExposedApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link HlsPlaylist} 를 분석하는 유틸리티.
 */
public class HlsPlaylistUtils {
    private static final HlsPlaylistParser parser = new HlsPlaylistParser();

    /**
     * Builds an http source using the package name as user agent, wrapped in the HLS cache
     * factory.
     */
    private static DataSource createDataSource(Context context, Map<String, String> httpRequestProperties) {
        String userAgent = context.getPackageName();
        HttpDataSource.BaseFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null);
        // A null or empty map leaves the default request properties unchanged.
        if(httpRequestProperties != null && !httpRequestProperties.isEmpty()) {
            httpDataSourceFactory.getDefaultRequestProperties().set(httpRequestProperties);
        }
        // http 소스를 캐시 처리되는 팩토리로 감싼다.
        HlsCacheDataSourceFactory cacheDataSourceFactory = new HlsCacheDataSourceFactory(
                new DefaultDataSourceFactory(context, null, httpDataSourceFactory));
        return cacheDataSourceFactory.createDataSource(C.DATA_TYPE_MANIFEST);
    }

    /**
     * 특정 HLS 의 URL 로부터 총재생시간을 가져온다.
     * @throws IOException URL 의 컨텐츠에 문제가 있어서 파싱이 실패할 때 발생.
     * @throws ParserException URL 의 컨턴트가 HLS 컨텐츠가 아니고, 파싱에는 문제가 없으나 필요한 정보를 가져오지 못할 때 발생.
     */
    @ExposedApi
    public static long getDurationUs(Context context, String url, Map<String, String> httpRequestProperties) throws IOException, ParserException {
        DataSource dataSource = createDataSource(context, httpRequestProperties);
        DataSpec dataSpec = new DataSpec(Uri.parse(url), DataSpec.FLAG_ALLOW_GZIP);
        DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(dataSource, dataSpec);
        // The stream must be opened before parsing, because the source's uri is only read after
        // open.
        dataSourceInputStream.open();

        // Parses against the uri the source reports after open rather than the requested url, so
        // relative entries resolve from where the data came from.
        HlsPlaylist playlist = parser.parse(dataSource.getUri(), dataSourceInputStream);
        Util.closeQuietly(dataSourceInputStream);

        if(playlist instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) playlist;
            // master playlist 일 경우, 0 번째 URL 을 대상으로 재생시간을 조사한다.
            List<HlsMasterPlaylist.Variant> variantList = masterPlaylist.variants;
            if(variantList == null || variantList.isEmpty()) {
                throw new ParserException("masterPlaylit variants is empty. url : " + url);
            }
            // The variant url is made absolute against the master's base uri before it is fetched.
            String resolvedFirstVariantUrl = UriUtil.resolveToUri(masterPlaylist.baseUri,
                    masterPlaylist.variants.get(0).url.toString()).toString();

            // Recurses with the same request properties; if the variant is itself a master, it
            // recurses again.
            return getDurationUs(context, resolvedFirstVariantUrl, httpRequestProperties);
        } else if(playlist instanceof HlsMediaPlaylist) {
            HlsMediaPlaylist mediaPlaylist = (HlsMediaPlaylist) playlist;
            // media playlist 일 경우, 총재생시간을 바로 확인한다.
            return mediaPlaylist.durationUs;
        } else {
            throw new ParserException("parsing fail. unmatched m3u8 format. url : " + url);
        }
    }

    /**
     * 특정 HLS Master 의 URL 로부터 variant(bitrate 별) url 리스트를 가져온다.
     * @throws IOException URL 의 컨텐츠에 문제가 있어서 파싱이 실패할 때 발생.
     * @throws ParserException URL 의 컨턴트가 Master HLS 컨텐츠가 아닐 때 발생
     */
    @ExposedApi
    public static List<String> getVariantUrls(Context context, String url, Map<String, String> httpRequestProperties) throws IOException, ParserException {
        DataSource dataSource = createDataSource(context, httpRequestProperties);
        DataSpec dataSpec = new DataSpec(Uri.parse(url), DataSpec.FLAG_ALLOW_GZIP);
        DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(dataSource, dataSpec);
        // open 을 호출세얀 하는 상태.
        dataSourceInputStream.open();

        HlsPlaylist playlist = parser.parse(dataSource.getUri(), dataSourceInputStream);
        Util.closeQuietly(dataSourceInputStream);

        if(playlist instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) playlist;
            List<String> resultVariants = new ArrayList<>();
            // master playlist 일 경우, variants 를 전부 더한다.
            for(HlsMasterPlaylist.Variant variant : masterPlaylist.variants) {
                // Holds the resolved url of each variant in turn, not only the first.
                String resolvedFirstVariantUrl = UriUtil.resolveToUri(masterPlaylist.baseUri,
                        variant.url.toString()).toString();
                resultVariants.add(resolvedFirstVariantUrl);
            }
            return resultVariants;
        } else {
            throw new ParserException("parsed result is not master playlist. url : " + url);
        }
    }

}
