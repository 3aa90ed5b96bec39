package com.google.android.exoplayer;

import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.chunk.MediaChunk;
import com.google.android.exoplayer.upstream.BandwidthMeter;

import java.util.List;

import timber.log.Timber;

/**
 * A {@link FormatEvaluator} that selects a format only once: the first format whose bitrate does
 * not exceed the maximum initial bitrate, or the last format if none does. The selection is never
 * changed afterwards.
 */
public class NonAdaptiveEvaluator implements FormatEvaluator {

    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000;
    public static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25000;
    public static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000;
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;

    private final BandwidthMeter bandwidthMeter;
    private final long minDurationForQualityIncreaseUs;
    private final long maxDurationForQualityDecreaseUs;
    private final long minDurationToRetainAfterDiscardUs;
    private final float bandwidthFraction;
    /**
     * Shared by every instance; each constructor resets it to false and nothing shown here sets it
     * to true.
     */
    public static boolean changed = false;
    private final int maxInitialBitrate;

    /**
     * @param bandwidthMeter    Provides an estimate of the currently available bandwidth.
     * @param maxInitialBitrate The highest bitrate a format may have to be selected.
     */
    public NonAdaptiveEvaluator(BandwidthMeter bandwidthMeter, int maxInitialBitrate) {
        // Uses the default durations and fraction, which are stored but play no part in evaluate.
        this(bandwidthMeter, maxInitialBitrate, DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                DEFAULT_BANDWIDTH_FRACTION);
        // Repeats the reset already done by the delegated constructor.
        changed = false;
    }

    /**
     * @param bandwidthMeter                       Provides an estimate of the currently available bandwidth.
     * @param maxInitialBitrate                    The highest bitrate a format may have to be selected.
     * @param minDurationForQualityIncreaseMs      Stored in microseconds; not used for the selection.
     * @param maxDurationForQualityDecreaseMs      Stored in microseconds; not used for the selection.
     * @param minDurationToRetainAfterDiscardMs    Stored in microseconds; not used for the selection.
     * @param bandwidthFraction                    Stored; not used for the selection.
     */
    public NonAdaptiveEvaluator(BandwidthMeter bandwidthMeter, int maxInitialBitrate, int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs, int minDurationToRetainAfterDiscardMs, float bandwidthFraction) {
        this.bandwidthMeter = bandwidthMeter;
        // Milliseconds are multiplied as long, so 25000 ms becomes 25000000 us without int
        // overflow.
        this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseMs * 1000L;
        this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseMs * 1000L;
        this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardMs * 1000L;
        this.bandwidthFraction = bandwidthFraction;
        this.maxInitialBitrate = maxInitialBitrate;
        changed = false;
    }

    @Override
    public void enable() {
        // Do nothing.
    }

    @Override
    public void disable() {
        // Do nothing.
    }

    @Override
    public void evaluate(List<? extends MediaChunk> queue, long playbackPositionUs, Format[] formats,
                         Evaluation evaluation) {
        // Selection happens only while the evaluation holds no format, so once set it is kept for
        // every later call.
        if(evaluation.format == null){
            for(int i=0;i< formats.length;i++){
                Format format = formats[i];
                log("format " + i + " -> "+format.bitrate + ", max "+maxInitialBitrate);
                // The comparison is inclusive, so a format whose bitrate equals maxInitialBitrate
                // is accepted, and the first match in array order wins.
                if(format.bitrate <= maxInitialBitrate){
                    log("  -- selected");
                    evaluation.format = format;
                    break;
                }
            }
            // If no format fits under the cap, the last entry is taken; an empty formats array
            // throws here.
            if (evaluation.format == null) { evaluation.format = formats[formats.length - 1]; log("selected - last"); }
        }
    }

    private void log(String string) {
        Timber.i("NonAdaptiveEvaluator "+string);
    }
}
