package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

/**
 * Singleton bean; the static instance lets code without an injected bean reach it through get(),
 * but only after setup() has run.
 */
@EBean(scope = EBean.Scope.Singleton)
public class TimeProvider {

    private static TimeProvider instance = null;

    /**
     * Returns null until the generated subclass has been created and setup() has run.
     */
    public static TimeProvider get() {
        return instance;
    }

    private Long serverTime;

    private Long elapsedRealtime;

    /**
     * Server epoch millis minus elapsedRealtime at the moment of the last update; adding the
     * current elapsedRealtime gives server time unaffected by changes to the wall clock.
     */
    private long serverTimeMillisOffset = 0L;

    /**
     * Local time offset [milliseconds] from the local system time (local == new Date()).
     * `0` means that the local time === new Date()
     * Practically, the offset is the difference between system time and server time, rounded
     * to minutes.
     * The value is used to ensure that the app displays the correct local time (the one from
     * the server), but only when the user has not enabled automatic date & time.
     */
    private long localTimeMillisOffset = calculateLocalTimeMillisOffset();

    @RootContext
    Context context;

    @AfterInject
    protected void setup() {
        instance = this;
    }

    /**
     * Stores the server time and recalculates the offsets. Not thread safe.
     *
     * @param date Server time in epoch milliseconds; ignored when null.
     */
    public void updateServerTime(Long date) {
        if (date == null) return;
        this.serverTime = date;
        this.elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: server 1,700,000,000,000 ms received at elapsedRealtime 50,000 ms gives an
        // offset of 1,699,999,950,000 ms.
        this.serverTimeMillisOffset = date - elapsedRealtime;
        // Must come after serverTime and elapsedRealtime are set, because the calculation returns
        // 0 while either is null.
        this.localTimeMillisOffset = calculateLocalTimeMillisOffset();
    }

    public static boolean isAutoTimeEnabled(Context ctx) {
        // A missing context is logged and treated as automatic time, which makes the local offset
        // 0.
        if (ctx == null) {
            Timber.e(new IllegalArgumentException("isAutoTimeEnabled: ctx == null, returning true"));
            return true;
        }

        return Settings.Global.getInt(ctx.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * Returns 0 when the server time is not known yet or automatic date & time is enabled.
     *
     * @return {@link #localTimeMillisOffset}
     */
    private long calculateLocalTimeMillisOffset() {
        if (serverTime == null || elapsedRealtime == null) return 0L;
        // With automatic time the system clock is taken as correct, so no correction is applied.
        if (isAutoTimeEnabled(context)) return 0L;

        long systemTimeMillis = System.currentTimeMillis();
        long timeProviderTimeMillis = this.currentTimeMillis();
        double minuteInMillis = TimeUnit.MINUTES.toMillis(1);
        // Rounds the system-minus-server difference up to whole minutes. Example: a difference of
        // 90,500 ms gives ceil(1.508) = 2 minutes, so 120,000 ms.
        return (long) (Math.ceil((systemTimeMillis - timeProviderTimeMillis) / minuteInMillis) * minuteInMillis);
    }

    public ZonedDateTime toLocal(Instant timelineDate) {
        if (localTimeMillisOffset == 0L) {
            return timelineDate.atZone(ZoneId.systemDefault());
        } else {
            // Shifts the instant by the system-minus-server offset so the displayed wall time
            // follows the device clock the user set by hand.
            return timelineDate.plusMillis(localTimeMillisOffset).atZone(ZoneId.systemDefault());
        }
    }

    /**
     * Calculate a new {@link #localTimeMillisOffset}.
     * <p>
     * Call this after the system date & time settings have changed so that the
     * {@link #localTimeMillisOffset} matches the new settings.
     */
    public void notifyDeviceTimeChanged() {
        this.localTimeMillisOffset = calculateLocalTimeMillisOffset();
    }

    public long currentTimeMillis() {
        // Before the first server time arrives this falls back to the device clock.
        if (serverTime == null || elapsedRealtime == null) return System.currentTimeMillis();
        return SystemClock.elapsedRealtime() + serverTimeMillisOffset;
    }

    public Instant instantNow() {
        return Instant.ofEpochMilli(currentTimeMillis());
    }

    public ZonedDateTime zonedDateTimeNow() {
        return toLocal(instantNow());
    }

    public long getLocalTimeMillisOffset() {
        return localTimeMillisOffset;
    }

    /**
     * Is dateFrom and dateTo interval include now();
     *
     * @return true in case dateFrom and dateTo includes now().
     * false in case dateFrom is null or now() is not between dateFrom and dateTo
     * or both not included
     */
    public boolean isCurrent(Instant dateFrom, Instant dateTo) {
        if (dateFrom == null) {
            return false;
        } else {
            // Both bounds are exclusive: now equal to dateFrom is not current. A null dateTo means
            // the interval has no end.
            return (instantNow().isAfter(dateFrom) &&
                    (dateTo == null || instantNow().isBefore(dateTo))
            );
        }
    }

    /**
     * @return true in case date is after now()
     * false in case date is null or not after now()
     */
    public boolean isFuture(Instant date) {
        if (date == null) {
            return false;
        } else {
            return date.isAfter(instantNow());
        }
    }

    /**
     * @return true in case date is before now()
     * false otherwise
     */
    public boolean isPast(Instant date) {
        if (date == null) {
            return false;
        } else {
            return date.isBefore(instantNow());
        }
    }

}
