/*
 * Estimates the total byte size of the video and of the audio in a DASH presentation by loading
 * the manifest and summing the segment lengths it declares. estimateSizes checks its inputs, reads
 * only the first period, passes the first representation of each adaptation set to
 * getRepresentationSize, and returns the video and audio totals as a pair.
 */
package player.dash;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSource;

import annotation.ExposedApi;

import java.io.IOException;
import java.util.List;

public class DashSizeEstimator {
    @ExposedApi
    public static Pair<Long, Long> estimateSizes(DataSource.Factory dataSourceFactory, String dashUrl) throws IOException {
        if(dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory is null");
        }

        if(dashUrl == null || dashUrl.length() == 0) {
            throw new IllegalArgumentException("video url is empty");
        }

        DataSource dataSource = dataSourceFactory.createDataSource();

        DashManifest manifest = DashUtil.loadManifest(dataSource, Uri.parse(dashUrl));
        if(manifest.getPeriodCount() == 0) {
            throw new IllegalStateException("periods is empty");
        }

        long videoSizes = 0;
        long audioSizes = 0;
        Period period = manifest.getPeriod(0);
        long periodDurationUs = manifest.getPeriodDurationUs(0);
        List<AdaptationSet> adaptationSets = period.adaptationSets;
        if(adaptationSets.isEmpty()) {
            throw new IllegalStateException("adaptationSets is empty");
        }

        for(AdaptationSet adaptationSet : adaptationSets) {
            // Only the first representation of each set is measured. A single-segment
            // representation here makes the cast throw ClassCastException.
            Representation.MultiSegmentRepresentation rep = (Representation.MultiSegmentRepresentation)adaptationSet.representations.get(0);
            long len = getRepresentationSize(rep.getFirstSegmentNum(), rep.getSegmentCount(periodDurationUs), rep);

            // Sets whose type is neither video nor audio are still measured, but the result is
            // added to neither total.
            if(adaptationSet.type == C.TRACK_TYPE_VIDEO) {
                videoSizes += len;
            } else if(adaptationSet.type == C.TRACK_TYPE_AUDIO) {
                audioSizes += len;
            }
        }

        // first is the video total and second the audio total; both are 0 when no set has a
        // matching type.
        return Pair.create(videoSizes, audioSizes);
    }

    private static long getRepresentationSize(long startSegmentIndex, long segmentCount, Representation.MultiSegmentRepresentation representation) {
        RangedUri initUri = representation.getInitializationUri();
        // The init segment counts only when its length is set; a null init URI or C.LENGTH_UNSET
        // adds 0.
        long len = initUri == null || initUri.length == C.LENGTH_UNSET ? 0 : initUri.length;
        // Inclusive bounds visit exactly segmentCount indices; for example, a start of 1 and a
        // count of 3 visit 1, 2 and 3. Segments of unset length are skipped, so the sum covers
        // only lengths the manifest states.
        for(long segIndex = startSegmentIndex; segIndex <= startSegmentIndex + segmentCount - 1; segIndex++) {
            long segLen = representation.getSegmentUrl(segIndex).length;
            if(segLen != C.LENGTH_UNSET) {
                len += segLen;
            }
        }
        return len;
    }
}
