// Stands in for: com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.dash.mpd;

import android.util.Base64;
import android.util.Xml;

import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.upstream.UriLoadable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a DASH manifest (MPD): its timing attributes, UTCTiming, BaseURLs at every level,
 * periods, adaptation sets (type from contentType, mimeType or codecs; language;
 * ContentProtection with a Widevine PSSH) and representations with a SegmentTemplate of fixed
 * duration, inherited from the adaptation set, or a single-file BaseURL.
 */
public class MediaPresentationDescriptionParser implements UriLoadable.Parser<MediaPresentationDescription> {
    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private static final Pattern DURATION =
            Pattern.compile("^(-)?P(?:([0-9.]+)Y)?(?:([0-9.]+)M)?(?:([0-9.]+)D)?(?:T(?:([0-9.]+)H)?(?:([0-9.]+)M)?(?:([0-9.]+)S)?)?$");

    public MediaPresentationDescriptionParser() {
    }

    @Override
    public MediaPresentationDescription parse(String connectionUrl, InputStream inputStream) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            raw.write(buffer, 0, read);
        }
        byte[] bytes = raw.toByteArray();
        try {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setInput(new ByteArrayInputStream(bytes), null);
            while (xpp.next() != XmlPullParser.START_TAG) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new IOException("no MPD element");
                }
            }
            if (!"MPD".equals(local(xpp.getName()))) {
                throw new IOException("root is not MPD: " + xpp.getName());
            }
            return parseMpd(xpp, connectionUrl, bytes);
        } catch (XmlPullParserException | ParseException | RuntimeException e) {
            // Failures come out as a plain IOException here; ExoPlayer v1 throws its
            // ParserException, a subclass of IOException.
            throw new IOException("bad manifest: " + e.getMessage(), e);
        }
    }

    private MediaPresentationDescription parseMpd(XmlPullParser xpp, String baseUrl, byte[] raw)
            throws XmlPullParserException, IOException, ParseException {
        long availabilityStartTime = parseDateTime(xpp.getAttributeValue(null, "availabilityStartTime"));
        long duration = parseDuration(xpp.getAttributeValue(null, "mediaPresentationDuration"));
        long minBufferTime = parseDuration(xpp.getAttributeValue(null, "minBufferTime"));
        boolean dynamic = "dynamic".equals(xpp.getAttributeValue(null, "type"));
        long minUpdatePeriod = parseDuration(xpp.getAttributeValue(null, "minimumUpdatePeriod"));
        long timeShiftBufferDepth = parseDuration(xpp.getAttributeValue(null, "timeShiftBufferDepth"));
        long suggestedPresentationDelay = parseDuration(xpp.getAttributeValue(null, "suggestedPresentationDelay"));
        UtcTimingElement utcTiming = null;
        String mpdBase = baseUrl;
        List<XmlPeriod> xmlPeriods = new ArrayList<>();
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            String name = local(xpp.getName());
            if ("BaseURL".equals(name)) {
                mpdBase = resolve(baseUrl, xpp.nextText().trim());
            } else if ("UTCTiming".equals(name)) {
                utcTiming = new UtcTimingElement(xpp.getAttributeValue(null, "schemeIdUri"), xpp.getAttributeValue(null, "value"));
                skip(xpp);
            } else if ("Period".equals(name)) {
                xmlPeriods.add(readPeriod(xpp));
            } else {
                skip(xpp);
            }
        }
        List<Period> periods = new ArrayList<>();
        for (int i = 0; i < xmlPeriods.size(); i++) {
            XmlPeriod p = xmlPeriods.get(i);
            // A Period without a start attribute begins at 0 here; ExoPlayer v1 starts it where
            // the previous period ended, when that is known.
            long start = p.startMs >= 0 ? p.startMs : 0;
            long end = i + 1 < xmlPeriods.size() && xmlPeriods.get(i + 1).startMs >= 0 ? xmlPeriods.get(i + 1).startMs
                    : p.durationMs >= 0 ? start + p.durationMs : duration;
            periods.add(p.build(mpdBase, start, end < 0 ? -1 : end - start));
        }
        return new MediaPresentationDescription(availabilityStartTime, duration, minBufferTime, dynamic,
                minUpdatePeriod, timeShiftBufferDepth, suggestedPresentationDelay, utcTiming, periods, raw, baseUrl);
    }

    /** What a Period element says, built once the base URL and length are known. */
    private static final class XmlPeriod {
        String id;
        long startMs;
        long durationMs;
        String baseUrl;
        final List<XmlSet> sets = new ArrayList<>();

        Period build(String parentBase, long start, long durationMs) {
            String base = baseUrl == null ? parentBase : resolve(parentBase, baseUrl);
            List<AdaptationSet> adaptationSets = new ArrayList<>();
            for (XmlSet set : sets) {
                adaptationSets.add(set.build(base));
            }
            return new Period(id, start, adaptationSets);
        }
    }

    private static final class XmlSet {
        int id;
        String contentType;
        String mimeType;
        String lang;
        String baseUrl;
        Template template;
        boolean contentProtected;
        DrmInitData.Mapped drmInitData;
        final List<XmlRepresentation> representations = new ArrayList<>();

        AdaptationSet build(String parentBase) {
            String base = baseUrl == null ? parentBase : resolve(parentBase, baseUrl);
            List<Representation> list = new ArrayList<>();
            int type = typeOf(contentType, mimeType, null);
            for (XmlRepresentation r : representations) {
                String mime = r.mimeType != null ? r.mimeType : mimeType;
                if (type == AdaptationSet.TYPE_UNKNOWN) {
                    type = typeOf(null, mime, r.codecs);
                }
                Format format = new Format(r.id, mime, r.width, r.height, r.bandwidth, r.codecs, lang);
                String repBase = r.baseUrl == null ? base : resolve(base, r.baseUrl);
                Template t = r.template != null ? r.template.inherit(template) : template;
                if (t != null && t.media != null) {
                    list.add(new Representation(format, repBase, t.initialization, t.media, t.timescale, t.duration, t.startNumber));
                } else {
                    list.add(new Representation(format, repBase, t == null ? null : t.initialization, null, 1, 0, 1));
                }
            }
            return new AdaptationSet(id, type, lang, list, contentProtected, drmInitData);
        }
    }

    private static final class XmlRepresentation {
        String id;
        String mimeType;
        String codecs;
        int bandwidth;
        int width = -1;
        int height = -1;
        String baseUrl;
        Template template;
    }

    private static final class Template {
        String initialization;
        String media;
        long timescale = -1;
        long duration = -1;
        int startNumber = -1;

        Template inherit(Template parent) {
            if (parent != null) {
                if (initialization == null) initialization = parent.initialization;
                if (media == null) media = parent.media;
                if (timescale < 0) timescale = parent.timescale;
                if (duration < 0) duration = parent.duration;
                if (startNumber < 0) startNumber = parent.startNumber;
            }
            if (timescale < 0) timescale = 1;
            if (startNumber < 0) startNumber = 1;
            return this;
        }
    }

    private XmlPeriod readPeriod(XmlPullParser xpp) throws XmlPullParserException, IOException {
        XmlPeriod period = new XmlPeriod();
        period.id = xpp.getAttributeValue(null, "id");
        period.startMs = parseDuration(xpp.getAttributeValue(null, "start"));
        period.durationMs = parseDuration(xpp.getAttributeValue(null, "duration"));
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            String name = local(xpp.getName());
            if ("BaseURL".equals(name)) {
                period.baseUrl = xpp.nextText().trim();
            } else if ("AdaptationSet".equals(name)) {
                period.sets.add(readSet(xpp, period.sets.size()));
            } else {
                skip(xpp);
            }
        }
        return period;
    }

    private XmlSet readSet(XmlPullParser xpp, int index) throws XmlPullParserException, IOException {
        XmlSet set = new XmlSet();
        set.id = parseInt(xpp.getAttributeValue(null, "id"), index);
        set.contentType = xpp.getAttributeValue(null, "contentType");
        set.mimeType = xpp.getAttributeValue(null, "mimeType");
        set.lang = xpp.getAttributeValue(null, "lang");
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            String name = local(xpp.getName());
            if ("BaseURL".equals(name)) {
                set.baseUrl = xpp.nextText().trim();
            } else if ("SegmentTemplate".equals(name)) {
                set.template = readTemplate(xpp);
            } else if ("ContentProtection".equals(name)) {
                set.contentProtected = true;
                readContentProtection(xpp, set);
            } else if ("ContentComponent".equals(name)) {
                if (set.contentType == null) set.contentType = xpp.getAttributeValue(null, "contentType");
                if (set.lang == null) set.lang = xpp.getAttributeValue(null, "lang");
                skip(xpp);
            } else if ("Representation".equals(name)) {
                set.representations.add(readRepresentation(xpp, set));
            } else {
                skip(xpp);
            }
        }
        return set;
    }

    private void readContentProtection(XmlPullParser xpp, XmlSet set) throws XmlPullParserException, IOException {
        String scheme = xpp.getAttributeValue(null, "schemeIdUri");
        // Only a schemeIdUri naming Widevine keeps its pssh here, and other schemes only mark the
        // set as protected; ExoPlayer v1 also keeps the pssh of other UUID schemes.
        boolean widevine = scheme != null && scheme.toLowerCase(Locale.US).equals("urn:uuid:" + WIDEVINE_UUID);
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            if (widevine && "pssh".equals(local(xpp.getName()))) {
                byte[] pssh = Base64.decode(xpp.nextText().trim(), Base64.DEFAULT);
                if (set.drmInitData == null) set.drmInitData = new DrmInitData.Mapped();
                set.drmInitData.put(WIDEVINE_UUID, new DrmInitData.SchemeInitData("video/mp4", pssh));
            } else {
                skip(xpp);
            }
        }
    }

    private XmlRepresentation readRepresentation(XmlPullParser xpp, XmlSet set) throws XmlPullParserException, IOException {
        XmlRepresentation r = new XmlRepresentation();
        r.id = xpp.getAttributeValue(null, "id");
        r.mimeType = xpp.getAttributeValue(null, "mimeType");
        r.codecs = xpp.getAttributeValue(null, "codecs");
        r.bandwidth = parseInt(xpp.getAttributeValue(null, "bandwidth"), -1);
        r.width = parseInt(xpp.getAttributeValue(null, "width"), -1);
        r.height = parseInt(xpp.getAttributeValue(null, "height"), -1);
        if (r.id == null) r.id = String.valueOf(set.representations.size());
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            String name = local(xpp.getName());
            if ("BaseURL".equals(name)) {
                r.baseUrl = xpp.nextText().trim();
            } else if ("SegmentTemplate".equals(name)) {
                r.template = readTemplate(xpp);
            } else if ("ContentProtection".equals(name)) {
                set.contentProtected = true;
                readContentProtection(xpp, set);
            } else {
                skip(xpp);
            }
        }
        return r;
    }

    private Template readTemplate(XmlPullParser xpp) throws XmlPullParserException, IOException {
        Template t = new Template();
        t.initialization = xpp.getAttributeValue(null, "initialization");
        t.media = xpp.getAttributeValue(null, "media");
        t.timescale = parseLong(xpp.getAttributeValue(null, "timescale"), -1);
        t.duration = parseLong(xpp.getAttributeValue(null, "duration"), -1);
        t.startNumber = parseInt(xpp.getAttributeValue(null, "startNumber"), -1);
        // Children such as SegmentTimeline are skipped, so only fixed-duration templates work
        // here; ExoPlayer v1 also parses SegmentTimeline, SegmentList and SegmentBase.
        skip(xpp);
        return t;
    }

    static int typeOf(String contentType, String mimeType, String codecs) {
        String kind = contentType != null ? contentType : mimeType;
        if (kind == null && codecs != null) {
            kind = codecs.startsWith("mp4a") || codecs.startsWith("ac-3") || codecs.startsWith("ec-3") ? "audio"
                    : codecs.startsWith("avc") || codecs.startsWith("hev") || codecs.startsWith("hvc") ? "video"
                    : codecs.startsWith("wvtt") || codecs.startsWith("stpp") ? "text" : null;
        }
        if (kind == null) return AdaptationSet.TYPE_UNKNOWN;
        if (kind.startsWith("video")) return AdaptationSet.TYPE_VIDEO;
        if (kind.startsWith("audio")) return AdaptationSet.TYPE_AUDIO;
        if (kind.startsWith("text") || kind.equals("application/ttml+xml")) return AdaptationSet.TYPE_TEXT;
        return AdaptationSet.TYPE_UNKNOWN;
    }

    /** Resolves a relative URL against a base (a URL or a file path). */
    static String resolve(String base, String relative) {
        if (base == null || base.isEmpty()) return relative;
        try {
            return URI.create(base).resolve(relative).toString();
        } catch (IllegalArgumentException e) {
            int slash = base.lastIndexOf('/');
            return (slash < 0 ? "" : base.substring(0, slash + 1)) + relative;
        }
    }

    /** ISO 8601 duration to milliseconds; -1 for none. */
    static long parseDuration(String value) {
        if (value == null) return -1;
        Matcher m = DURATION.matcher(value.trim());
        if (!m.matches()) {
            return (long) (Double.parseDouble(value) * 1000);
        }
        double seconds = 0;
        double[] unit = {0, 31556908, 2629739, 86400, 3600, 60, 1};
        for (int g = 2; g <= 7; g++) {
            if (m.group(g) != null) seconds += Double.parseDouble(m.group(g)) * unit[g - 1];
        }
        long ms = Math.round(seconds * 1000);
        return m.group(1) != null ? -ms : ms;
    }

    private static long parseDateTime(String value) throws ParseException {
        if (value == null) return -1;
        String v = value.trim().replace("Z", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        if (!v.matches(".*[+-]\\d{4}$")) v = v + "+0000";
        String pattern = v.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSSZ" : "yyyy-MM-dd'T'HH:mm:ssZ";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(v).getTime();
    }

    private static int parseInt(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value.trim());
    }

    private static long parseLong(String value, long fallback) {
        return value == null ? fallback : Long.parseLong(value.trim());
    }

    private static String local(String name) {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    /** Moves to the next child START_TAG of the element at depth; false at its END_TAG. */
    private static boolean next(XmlPullParser xpp, int depth) throws XmlPullParserException, IOException {
        while (true) {
            int event = xpp.next();
            if (event == XmlPullParser.END_DOCUMENT) return false;
            if (event == XmlPullParser.END_TAG && xpp.getDepth() == depth) return false;
            if (event == XmlPullParser.START_TAG && xpp.getDepth() == depth + 1) return true;
        }
    }

    private static void skip(XmlPullParser xpp) throws XmlPullParserException, IOException {
        int depth = xpp.getDepth();
        while (!(xpp.getEventType() == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
            if (xpp.next() == XmlPullParser.END_DOCUMENT) return;
        }
    }
}
