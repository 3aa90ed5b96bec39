/*
 * Helpers for date and time: they parse RFC 1123 header dates into epoch milliseconds, turn
 * Instants into local-time text through TimeProvider, and decide whether a product or an offline
 * item can be used at a given moment. Playback of a product is checked against a time the caller
 * passes in. Offline availability is checked against ServerTime instead. openDateTimeSettings
 * sends the user to the system date screen.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.threeten.bp.Instant;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.models.Product;

import timber.log.Timber;

public class DateTimeUtils {
    private static final DateTimeFormatter FORMATTER_HH_MM;

    static {
        FORMATTER_HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    }

    /**
     * Parses text such as "Tue, 3 Jun 2008 11:05:30 GMT" into epoch milliseconds. Any exception,
     * such as text that cannot be parsed, is logged and turns into null, so callers must check for
     * null.
     */
    public static Long getEpochMilliFromHeader(String dateTimeAsString) {
        try {
            return DateTimeFormatter.RFC_1123_DATE_TIME
                    .parse(dateTimeAsString, Instant::from)
                    .toEpochMilli();
        } catch (Exception e) {
            // The formatter's text form is logged to show which format was expected.
            Timber.e(e, "header in format: %s", DateTimeFormatter.RFC_1123_DATE_TIME);
        }
        return null;
    }

    /**
     * Converts to local time through TimeProvider, then formats on a 24-hour clock, e.g. "14:05".
     */
    public static String formatToHourMinutes(Instant time) {
        return FORMATTER_HH_MM.format(TimeProvider.get().toLocal(time));
    }

    /**
     * Possible results: "" when both are null, "<since>" when only since is set, "... - <till>"
     * when only till is set, and "<since> - <till>" when both are set.
     */
    public static String formatSinceTill(Instant since, Instant till) {
        StringBuilder dateBuilder = new StringBuilder();

        if (since == null && till == null) {
            return "";
        }

        if (since == null) {
            dateBuilder.append("...");
        } else {
            dateBuilder.append(Strings.getSinceTillFormat().format(TimeProvider.get().toLocal(since)));
        }

        if (till != null) {
            dateBuilder.append(" - ");
            dateBuilder.append(Strings.getSinceTillFormat().format(TimeProvider.get().toLocal(till)));
        }

        return dateBuilder.toString();
    }

    /**
     * Both bounds are exclusive, so an event that starts exactly at currentTime is not playable
     * yet. A null product or a missing bound returns false.
     */
    public static boolean isEventCanBePlayed(Product product, Instant currentTime) {
        return product != null
                && product.getSince() != null
                && product.getCatchupTill() != null
                && currentTime.isAfter(product.getSince())
                && currentTime.isBefore(product.getCatchupTill());
    }

    public static void openDateTimeSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
    }

    /**
     * The end time is createdAt plus the license hours. Once the item has been played and the
     * offline duration is positive, it becomes firstPlayedAt plus that duration. Example: created
     * at 10:00 with 48 hours gives an end of 10:00 two days later; if first played at 12:00 with
     * 24 hours, the end becomes 12:00 the next day.
     */
    public static boolean isOfflineItemAvailable(OfflineItem item) {
        Instant endTime = item.getCreatedAt().plus(item.getDownloadLicenseDuration(), ChronoUnit.HOURS);
        if (item.getFirstPlayedAt() != null && item.getOfflineStartedAvailabilityDuration() > 0) {
            endTime = item.getFirstPlayedAt().plus(item.getOfflineStartedAvailabilityDuration(), ChronoUnit.HOURS);
        }
        // Compares against server time rather than the device clock, and the end moment itself
        // counts as expired.
        Instant currentTime = ServerTime.INSTANCE.asZonedDateTime().toInstant();
        return currentTime.isBefore(endTime);
    }
}
