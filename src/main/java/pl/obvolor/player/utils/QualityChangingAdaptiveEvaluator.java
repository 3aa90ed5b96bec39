package pl.obvolor.player.utils;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.chunk.MediaChunk;
import com.google.android.exoplayer.upstream.BandwidthMeter;

import java.lang.reflect.Method;
import java.util.List;

import o.ByteStringAbstractByteIterator;
import o.ByteStringArraysByteArrayCopier;

import timber.log.Timber;

/**
 * An {@link FormatEvaluator} for video, which attempts to raise or lower quality to
 * account for bandwidth conditions.
 */
public final class QualityChangingAdaptiveEvaluator implements FormatEvaluator {

    private static int DEFAULT_MAX_INITIAL_BITRATE = 4800000; // Bitrate assumed when no bandwidth estimate is available.

    /**
     * The default minimum duration of media that needs to be buffered for a switch to a higher
     * quality variant to be considered.
     */
    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 6000;
    /**
     * The default minimum duration of media that needs to be buffered for a switch to a higher
     * quality variant to be considered for live.
     */
    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_FOR_LIVE_MS = 6000;

    /**
     * The default maximum duration of media that needs to be buffered for a switch to a lower
     * quality variant to be considered.
     */
    public static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25000;
    /**
     * The default duration of buffered media that is retained when already buffered chunks are
     * discarded for a switch to a higher quality variant.
     */
    public static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000;
    /**
     * The default bandwidth fraction that media data should be able to utilize when choosing a
     * variant to switch to, after accounting for other overheads.
     */
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.8f;

    public static final long FIRST_START_LOW_BITRATE_DELAY = 1 * 1000; // delay for detect minimum bitrate on first time after start.

    /** Table from which the names of the reflective helper methods are decoded. */
    private static final byte[] NAME_TABLE = {};

    private static long stringKey = -5609170120153121489L;

    private final BandwidthMeter bandwidthMeter;
    private final long minDurationForQualityIncreaseUs;
    private final long maxDurationForQualityDecreaseUs;
    private final long minDurationToRetainAfterDiscardUs;
    private final float bandwidthFraction;
    private final Long maxBitrate;
    private long firstTimeEvaluateFormatMs;

    /**
     * @param bandwidthMeter                          Provides an estimate of the currently available bandwidth.
     * @param minDurationForQualityIncreaseMs         The minimum duration of media that needs to be buffered for a switch to a
     *                                                higher quality variant to be considered.
     * @param maxBitrate                              preferred bitrate
     */
    public QualityChangingAdaptiveEvaluator(BandwidthMeter bandwidthMeter,
                                            int minDurationForQualityIncreaseMs, Long maxBitrate) {
        this(bandwidthMeter, DEFAULT_MAX_INITIAL_BITRATE, minDurationForQualityIncreaseMs,
                DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS, DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                DEFAULT_BANDWIDTH_FRACTION, maxBitrate);
    }

    /**
     * @param bandwidthMeter Provides an estimate of the currently available bandwidth.
     * @param maxBitrate     preferred bitrate
     */
    public QualityChangingAdaptiveEvaluator(BandwidthMeter bandwidthMeter, Long maxBitrate) {
        this(bandwidthMeter, DEFAULT_MAX_INITIAL_BITRATE,
                DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS, DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, DEFAULT_BANDWIDTH_FRACTION, maxBitrate);
    }

    /**
     * @param bandwidthMeter                          Provides an estimate of the currently available bandwidth.
     * @param maxInitialBitrate                       Not used.
     * @param minDurationForQualityIncreaseMs         The minimum duration of media that needs to be buffered for a switch to a
     *                                                higher quality variant to be considered.
     * @param maxDurationForQualityDecreaseMs         The maximum duration of media that needs to be buffered for a switch to a lower
     *                                                quality variant to be considered.
     * @param minDurationToRetainAfterDiscardMs       When a higher quality format is selected, media that has already been buffered
     *                                                within this duration in the buffer is retained rather than being discarded.
     * @param bandwidthFraction                       The fraction of the available bandwidth that the selection should consider
     *                                                available for use.
     * @param maxBitrate                              preferred bitrate
     */
    public QualityChangingAdaptiveEvaluator(
            BandwidthMeter bandwidthMeter,
            int maxInitialBitrate,
            int minDurationForQualityIncreaseMs,
            int maxDurationForQualityDecreaseMs,
            int minDurationToRetainAfterDiscardMs,
            float bandwidthFraction,
            Long maxBitrate) {
        this.bandwidthMeter = bandwidthMeter;
        this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseMs * 1000L;
        this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseMs * 1000L;
        this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardMs * 1000L;
        this.bandwidthFraction = bandwidthFraction;
        this.maxBitrate = maxBitrate;
        log("created, maxBitrate=" + maxBitrate);
    }

    private void log(String msg) {
        Timber.d("AdaptiveEvaluator " + msg);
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
    public void evaluate(List<? extends MediaChunk> queue, long playbackPositionUs,
                         Format[] formats, Evaluation evaluation) {
        if (firstTimeEvaluateFormatMs == 0) {
            firstTimeEvaluateFormatMs = System.currentTimeMillis();
        }

        // prevent change quality on start
        if (firstTimeEvaluateFormatMs + FIRST_START_LOW_BITRATE_DELAY > System.currentTimeMillis()) {
            Format effectiveBitrate = null;
            for (int i = 0; i < formats.length; i++) {
                if (effectiveBitrate == null) {
                    effectiveBitrate = formats[i];
                } else if (formats[i].bitrate < effectiveBitrate.bitrate) {
                    effectiveBitrate = formats[i];
                }
            }
            log("effectiveBitrate=" + effectiveBitrate.bitrate + ", lowest possible till " +
                    (firstTimeEvaluateFormatMs + FIRST_START_LOW_BITRATE_DELAY) + "" + System
                    .currentTimeMillis());
            evaluation.format = effectiveBitrate;
            log("evaluation format lowest as possible");

            return;
        }

        long bufferedDurationUs = queue.isEmpty() ? 0 : queue.get(queue.size() - 1).endTimeUs - playbackPositionUs;
        Format oldFormat = evaluation.format;
        Format idealFormat = determineIdealFormat(formats, bandwidthMeter.getBitrateEstimate());
        boolean isHigher = idealFormat != null && oldFormat != null && idealFormat.bitrate > oldFormat.bitrate;
        boolean isLower = idealFormat != null && oldFormat != null && idealFormat.bitrate < oldFormat.bitrate;
        log("" + decodeString(13063 - (ViewConfiguration.getTouchSlop() >> 8), new char[]{}).intern()
                + (idealFormat == null ? "NULL" : idealFormat.bitrate / 1000) + ", current=" +
                (oldFormat == null ? "NULL" : oldFormat.bitrate / 1000) + ", isHigher=" + isHigher +
                ", isLower=" + isLower);
        log("bufferedDurationUs=" + bufferedDurationUs / 1000 + ", minDurationForQualityIncreaseUs=" + minDurationForQualityIncreaseUs / 1000);
        if (isHigher) {
            if (bufferedDurationUs < minDurationForQualityIncreaseUs) {
                // The selected variant is a higher quality than the current variant. We're not
                // buffered sufficiently to increase quality, so stick to the current variant.
                log("case 1");
                idealFormat = oldFormat;
            } else if (bufferedDurationUs >= minDurationToRetainAfterDiscardUs) {
                log("case 2");
                // We're switching from an SD stream to a stream of higher resolution. Consider
                // discarding already buffered media chunks. Specifically, discard media chunks
                // starting from the first one that is of lower bandwidth, lower resolution and
                // that is not HD.
                for (int i = 1; i < queue.size(); i++) {
                    MediaChunk thisChunk = queue.get(i);
                    long durationBeforeThisSelectedUs = thisChunk.startTimeUs - playbackPositionUs;
                    if (durationBeforeThisSelectedUs >= minDurationToRetainAfterDiscardUs
                            && thisChunk.format.bitrate < idealFormat.bitrate
                            && thisChunk.format.height < idealFormat.height
                            && thisChunk.format.height < 720
                            && thisChunk.format.width < 1280) {
                        evaluation.queueSize = i;
                        break;
                    }
                }
            }
        } else if (isLower && oldFormat != null
                && bufferedDurationUs >= maxDurationForQualityDecreaseUs) {
            // The selected variant has a lower quality than the current one and the current
            // variant is already well buffered
            log("case 3");
            idealFormat = oldFormat;
        } else {
            log("case 4");
        }
        if (oldFormat != null && idealFormat != oldFormat) {
            evaluation.trigger = 3;
        }
        evaluation.format = idealFormat;
        log(decodeString(13063 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}).intern()
                + (idealFormat == null ? "NULL" : idealFormat.bitrate/1000) + ", current=" + (oldFormat == null ? "NULL" : oldFormat.bitrate/1000));
    }

    /**
     * Compute the ideal format ignoring buffered duration. This is the first format with a
     * bitrate less than or equal to the effective bitrate, or the last format otherwise.
     */
    private Format determineIdealFormat(Format[] formats, long bitrateEstimate) {
        long effectiveBitrate = bitrateEstimate == BandwidthMeter.NO_ESTIMATE
                ? DEFAULT_MAX_INITIAL_BITRATE : (long) (bitrateEstimate * bandwidthFraction);
        if (maxBitrate != null) {
            effectiveBitrate = maxBitrate;
        }
        log("effectiveBitrate=" + effectiveBitrate/1000);
        for (int i = 0; i < formats.length; i++) {
            Format format = formats[i];
            if (format.bitrate <= effectiveBitrate) {
                return format;
            }
        }
        // No formats have bitrate less than or equal to the required bitrate. Return the
        // last format.
        return formats[formats.length - 1];
    }

    /**
     * Decodes an obfuscated string with the help of reflectively loaded helper methods.
     */
    private static String decodeString(int key, char[] encoded) {
        try {
            ByteStringAbstractByteIterator iterator = new ByteStringAbstractByteIterator();
            iterator.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            iterator.index = 0;
            while (iterator.index < encoded.length) {
                int index = iterator.index;
                char encodedChar = encoded[iterator.index];
                long value;
                try {
                    Object[] args = {(int) encodedChar, iterator, iterator};
                    Object method = ByteStringArraysByteArrayCopier.invoke.get(1219036271);
                    if (method == null) {
                        Class helper = (Class) ByteStringArraysByteArrayCopier.loadClass(
                                (char) TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 17,
                                (ViewConfiguration.getTouchSlop() >> 8) + 385);
                        method = helper.getMethod(decodeName(0, 0, (byte) 0),
                                int.class, Object.class, Object.class);
                        ByteStringArraysByteArrayCopier.invoke.put(1219036271, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                decoded[index] = value ^ (stringKey ^ 0x159597fe0ced04d4L);
                try {
                    Object[] args = {iterator, iterator};
                    Object method = ByteStringArraysByteArrayCopier.invoke.get(1124724429);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class helper = (Class) ByteStringArraysByteArrayCopier.loadClass(
                                (char) (KeyEvent.getMaxKeyCode() >> 16),
                                20 - Long.signum(elapsedCpuTime),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1286);
                        method = helper.getMethod(decodeName(1, 0, (byte) 0), Object.class, Object.class);
                        ByteStringArraysByteArrayCopier.invoke.put(1124724429, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            char[] result = new char[length];
            iterator.index = 0;
            while (iterator.index < encoded.length) {
                result[iterator.index] = (char) (int) decoded[iterator.index];
                try {
                    Object[] args = {iterator, iterator};
                    Object method = ByteStringArraysByteArrayCopier.invoke.get(1124724429);
                    if (method == null) {
                        Class helper = (Class) ByteStringArraysByteArrayCopier.loadClass(
                                (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                TextUtils.indexOf("", '0') + 20,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1286);
                        method = helper.getMethod(decodeName(1, 0, (byte) 0), Object.class, Object.class);
                        ByteStringArraysByteArrayCopier.invoke.put(1124724429, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            return new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Decodes the name of a reflective helper method from {@link #NAME_TABLE}.
     */
    private static String decodeName(int offset, int start, byte count) {
        int length = count * 3 + 1;
        int value = 68 - offset;
        byte[] table = NAME_TABLE;
        int position = 4 - start * 4;
        byte[] name = new byte[length];
        int i = 0;
        if (table == null) {
            value = -value + length;
            position++;
        }
        while (true) {
            name[i++] = (byte) value;
            if (i == length) {
                return new String(name, 0);
            }
            value = -table[position] + value;
            position++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
