/*
 * Looks up a TimeZone by id; an unrecognised id yields GMT rather than null.
 */
package guard;

import java.util.TimeZone;

// Helper of guarded files: the time zone of an id.
public final class TimeZoneProvider {
    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
