// Stands in for: com.google.android.exoplayer.dash.mpd.Representation of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.dash.mpd;

import com.google.android.exoplayer.chunk.Format;

import java.util.Locale;

/**
 * One representation of an adaptation set: its format and where its segments are. Either a
 * single file (baseUrl, one segment spanning the period) or a SegmentTemplate with a fixed
 * segment duration ($RepresentationID$, $Number$, $Bandwidth$ and $Time$ are filled in).
 */
public class Representation {
    public final Format format;
    public final String baseUrl;
    final String initializationTemplate;
    final String mediaTemplate;
    final long timescale;
    final long segmentDuration;
    final int startNumber;

    /**
     * A concrete class that keeps its own template fields, where ExoPlayer's Representation is
     * abstract, with single- and multi-segment subclasses that answer segment questions through a
     * segment index.
     */
    public Representation(Format format, String baseUrl, String initializationTemplate, String mediaTemplate,
                          long timescale, long segmentDuration, int startNumber) {
        this.format = format;
        this.baseUrl = baseUrl;
        this.initializationTemplate = initializationTemplate;
        this.mediaTemplate = mediaTemplate;
        this.timescale = timescale <= 0 ? 1 : timescale;
        this.segmentDuration = segmentDuration;
        this.startNumber = startNumber;
    }

    /** The initialization segment's URL, or null when there is none. */
    public String getInitializationUri() {
        return initializationTemplate == null ? null : resolve(fill(initializationTemplate, startNumber, 0));
    }

    /** The number of segments in a period of the given length (microseconds; -1 if unknown). */
    public int getSegmentCount(long periodDurationUs) {
        if (mediaTemplate == null || segmentDuration <= 0) {
            return 1;
        }
        if (periodDurationUs < 0) {
            return Integer.MAX_VALUE;
        }
        long segmentUs = segmentDuration * 1000000L / timescale;
        return (int) ((periodDurationUs + segmentUs - 1) / segmentUs);
    }

    public long getSegmentStartTimeUs(int index) {
        return mediaTemplate == null ? 0 : index * segmentDuration * 1000000L / timescale;
    }

    public long getSegmentEndTimeUs(int index, long periodDurationUs) {
        if (mediaTemplate == null || segmentDuration <= 0) {
            return periodDurationUs;
        }
        long end = (index + 1) * segmentDuration * 1000000L / timescale;
        return periodDurationUs >= 0 ? Math.min(end, periodDurationUs) : end;
    }

    /** The URL of the segment at index (0-based). */
    public String getSegmentUri(int index) {
        if (mediaTemplate == null) {
            return baseUrl;
        }
        return resolve(fill(mediaTemplate, startNumber + index, index * segmentDuration));
    }

    private String fill(String template, int number, long time) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < template.length()) {
            int start = template.indexOf('$', i);
            int end = start < 0 ? -1 : template.indexOf('$', start + 1);
            if (end < 0) {
                out.append(template.substring(i));
                break;
            }
            out.append(template, i, start);
            String name = template.substring(start + 1, end);
            String pattern = "%01d";
            int percent = name.indexOf('%');
            if (percent >= 0) {
                pattern = name.substring(percent);
                name = name.substring(0, percent);
            }
            switch (name) {
                case "":
                    out.append('$');
                    break;
                case "RepresentationID":
                    out.append(format.id);
                    break;
                case "Number":
                    out.append(String.format(Locale.US, pattern, number));
                    break;
                case "Bandwidth":
                    out.append(String.format(Locale.US, pattern, format.bitrate));
                    break;
                case "Time":
                    out.append(String.format(Locale.US, pattern, time));
                    break;
                default:
                    out.append(template, start, end + 1);
            }
            i = end + 1;
        }
        return out.toString();
    }

    private String resolve(String relative) {
        return MediaPresentationDescriptionParser.resolve(baseUrl, relative);
    }
}
