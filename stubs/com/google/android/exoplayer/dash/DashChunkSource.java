// Stands in for: com.google.android.exoplayer.dash.DashChunkSource of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.dash;

import android.os.Handler;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.TimeRange;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.chunk.MediaChunk;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.Representation;
import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the chunks of one track of the first period of the manifest its fetcher holds: the
 * track's adaptation set comes from the track selector, its representation from the format
 * evaluator (the first one when there is none). The chunks are read through its data source.
 */
public class DashChunkSource {
    private final ManifestFetcher<MediaPresentationDescription> manifestFetcher;
    private final DefaultDashTrackSelector trackSelector;
    private final DataSource dataSource;
    private final FormatEvaluator formatEvaluator;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final int eventSourceId;
    private MediaPresentationDescription manifest;
    private List<AdaptationSet> tracks = new ArrayList<>();
    private AdaptationSet enabledSet;
    private Representation representation;
    private long periodDurationUs = -1;

    public DashChunkSource(ManifestFetcher<MediaPresentationDescription> manifestFetcher,
                           DefaultDashTrackSelector trackSelector, DataSource dataSource,
                           FormatEvaluator formatEvaluator, long liveEdgeLatencyMs, long elapsedRealtimeOffsetUs,
                           Handler eventHandler, EventListener eventListener, int eventSourceId) {
        // liveEdgeLatencyMs and elapsedRealtimeOffsetUs are ignored here, so live manifests get no
        // live-edge handling; ExoPlayer v1 uses both to place the live window.
        this.manifestFetcher = manifestFetcher;
        this.trackSelector = trackSelector;
        this.dataSource = dataSource;
        this.formatEvaluator = formatEvaluator;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.eventSourceId = eventSourceId;
    }

    /** Takes the fetcher's manifest; false while it has none. */
    public boolean prepare() {
        manifest = manifestFetcher.getManifest();
        if (manifest == null || manifest.getPeriodCount() == 0) {
            return false;
        }
        // Only period 0 is used, and the manifest is taken once per prepare with no refresh;
        // ExoPlayer v1 tracks every period and refreshes dynamic manifests while buffering.
        tracks = trackSelector.selectTracks(manifest.getPeriod(0));
        long periodMs = manifest.getPeriodDuration(0);
        periodDurationUs = periodMs < 0 ? -1 : periodMs * 1000;
        if (eventHandler != null && eventListener != null) {
            final TimeRange range = new TimeRange.StaticTimeRange(0, periodDurationUs);
            eventHandler.post(() -> eventListener.onAvailableRangeChanged(eventSourceId, range));
        }
        return true;
    }

    public int getTrackCount() {
        return tracks.size();
    }

    public void enable(int track) {
        if (track < 0 || track >= tracks.size()) {
            throw new IllegalArgumentException("no track " + track + " of " + tracks.size());
        }
        enabledSet = tracks.get(track);
        List<Representation> representations = trackSelector.representationsOf(enabledSet);
        representation = representations.get(0);
        if (formatEvaluator != null) {
            Format[] formats = new Format[representations.size()];
            for (int i = 0; i < formats.length; i++) {
                formats[i] = representations.get(i).format;
            }
            // The format evaluator runs once here, at position 0 with an empty queue, and its
            // choice then stays fixed; ExoPlayer v1 evaluates again before loading each chunk.
            FormatEvaluator.Evaluation evaluation = new FormatEvaluator.Evaluation();
            formatEvaluator.enable();
            formatEvaluator.evaluate(new ArrayList<MediaChunk>(), 0, formats, evaluation);
            for (Representation r : representations) {
                if (r.format == evaluation.format) {
                    representation = r;
                }
            }
        }
    }

    public void disable() {
        if (formatEvaluator != null && enabledSet != null) {
            formatEvaluator.disable();
        }
        enabledSet = null;
    }

    public Format getFormat() {
        return representation.format;
    }

    public MediaFormat getMediaFormat() {
        Format f = representation.format;
        return new MediaFormat(f.id, f.mimeType, f.bitrate, f.width, f.height, f.language);
    }

    public DrmInitData getDrmInitData() {
        return enabledSet == null ? null : enabledSet.drmInitData;
    }

    public String getInitializationUri() {
        return representation.getInitializationUri();
    }

    public int getChunkCount() {
        return representation.getSegmentCount(periodDurationUs);
    }

    /** The index of the chunk that holds the position. */
    public int getChunkIndex(long positionUs) {
        int count = getChunkCount();
        for (int i = 0; i < count; i++) {
            if (representation.getSegmentEndTimeUs(i, periodDurationUs) > positionUs) {
                return i;
            }
        }
        return count;
    }

    public String getChunkUri(int index) {
        return representation.getSegmentUri(index);
    }

    public long getChunkStartTimeUs(int index) {
        return representation.getSegmentStartTimeUs(index);
    }

    public long getChunkEndTimeUs(int index) {
        return representation.getSegmentEndTimeUs(index, periodDurationUs);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public interface EventListener {
        void onAvailableRangeChanged(int sourceId, TimeRange availableRange);
    }
}
