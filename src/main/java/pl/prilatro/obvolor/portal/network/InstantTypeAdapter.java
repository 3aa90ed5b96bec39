/*
 * Converts JSON values to Instant and back for Gson. Reading checks in this order: JSON null, a
 * number taken as epoch milliseconds, an empty string read as null, an ISO offset date-time, and
 * finally a local date-time in the device's zone. That last step uses the pattern when one is
 * given and ISO form otherwise.
 */
package pl.prilatro.obvolor.portal.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Reads an Instant from epoch milliseconds, an ISO-8601 date-time, or (when a pattern is given) a
 * zone-less date-time in the device's zone; writes it in the same form it reads.
 */
public class InstantTypeAdapter extends TypeAdapter<Instant> {

    private final DateTimeFormatter pattern;

    public InstantTypeAdapter() {
        this.pattern = null;
    }

    public InstantTypeAdapter(String pattern) {
        // The attached zone lets the formatter print an Instant, which has no date fields without
        // a zone.
        this.pattern = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault());
    }

    @Override
    public void write(JsonWriter out, Instant value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (pattern != null) {
            out.value(pattern.format(value));
        } else {
            out.value(DateTimeFormatter.ISO_INSTANT.format(value));
        }
    }

    @Override
    public Instant read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() == JsonToken.NUMBER) {
            // For example, 1000 gives one second after the epoch.
            return Instant.ofEpochMilli(in.nextLong());
        }
        String text = in.nextString();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant();
        } catch (DateTimeParseException e) {
            if (pattern == null) {
                // A space between the date and the time is turned into T, so the text parses as an
                // ISO local date-time in the device's zone. Text that matches neither form throws
                // DateTimeParseException out of read.
                return LocalDateTime.parse(text.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant();
            }
            return LocalDateTime.parse(text, pattern).atZone(ZoneId.systemDefault()).toInstant();
        }
    }
}
