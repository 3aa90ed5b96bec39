/*
 * Collects text and date formatting helpers for the UI: error messages with ids, locale-dependent
 * day formats, name normalization, offline availability dates for downloaded items, durations,
 * episode labels, and null-tolerant comparing and joining. Static helpers work without an
 * instance. Instance methods read string resources and rely on the context, loginManager and
 * timeProvider fields, and setup() publishes the object for Strings.get(). Several static methods
 * call TimeProvider.get() to convert instants to local time, so that provider must exist first.
 */
package pl.prilatro.obvolor.portal.utils;

import android.os.Build;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import org.jsoup.Jsoup;
import com.google.common.base.Function;
import org.apache.commons.lang3.StringUtils;
import com.google.common.base.Joiner;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.App;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;

import timber.log.Timber;

public class Strings {

    /**
     * ISO 639-2 code compared against the default locale to decide whether English ordinal
     * suffixes are added.
     */
    private static final String LANG_ENG_ISO3 = "eng";
    /**
     * Shared instance set by setup(); it stays null until setup() runs.
     */
    private static Strings instance;

    /**
     * Day.month and 24-hour time without a year, used for every offline availability and expiry
     * label.
     */
    private static final DateTimeFormatter offlineAvailDate = DateTimeFormatter.ofPattern("dd.MM HH:mm");

    /**
     * Color int used as the foreground color in accentColor(String).
     */
    protected int accentColor;

    /**
     * When null, get(int) returns a placeholder instead of looking up a resource.
     */
    protected App context;

    protected LoginManager loginManager;

    protected TimeProvider timeProvider;


    public App getContext() {
        return context;
    }

    public static Strings get() {
        return instance;
    }

    protected void setup() {
        instance = this;
    }

    /**
     * Walks ApiException chains. The first exception with an error id gets that id prefixed to
     * fallback, and an id-less one is retried on its cause. Any other throwable, or a chain that
     * ends without an id, yields fallback unchanged.
     */
    public static String formatErrorMessage(Throwable throwable, String fallback) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            final String apiErrorId = apiException.getErrorId();
            if (apiErrorId != null) {
                return formatErrorMessage(apiErrorId, fallback);
            } else if (apiException.getCause() != null) {
                return formatErrorMessage(apiException.getCause(), fallback);
            }
        }
        return fallback;
    }

    /**
     * A null or empty id leaves the message as is; otherwise, e.g., id "E12" and message "Failed"
     * give "[E12] Failed".
     */
    public static String formatErrorMessage(String errorId, String message) {
        if (errorId == null || errorId.isEmpty()) {
            return message;
        }
        return "[" + errorId + "] " + message;
    }

    /**
     * Two-line day labels with the abbreviated weekday above the date; the LT variant puts the
     * year first.
     */
    private static final DateTimeFormatter DAY_DATE = DateTimeFormatter.ofPattern("EEE\ndd.MM.yy");
    private static final DateTimeFormatter DAY_DATE_LT = DateTimeFormatter.ofPattern("EEE\nyy.MM.dd");
    private static final DateTimeFormatter DAY_NAME = DateTimeFormatter.ofPattern("EEEE");
    private static final DateTimeFormatter DAY_NAME_WITH_NUMBER = DateTimeFormatter.ofPattern("EEE dd");

    /**
     * Lithuanian users get the year-first layout "yy.MM.dd"; all others get the day first.
     */
    public static DateTimeFormatter getDayDateFormat() {
        if (isLithuanian()){
            return DAY_DATE_LT;
        } else {
            return DAY_DATE;
        }
    }

    public static DateTimeFormatter getDayNameWithNumberFormat() {
        // Formats in UTC, so an Instant can be passed directly and the day shown is the UTC day,
        // not the device's.
        return DAY_NAME_WITH_NUMBER.withZone(ZoneId.of("UTC"));
    }

    public static DateTimeFormatter getDayNameFormat() {
        return DAY_NAME;
    }
    private static Boolean isLithuanian() {
        // Compares only the language code of the primary locale.
        return getCurrentLanguage().equals(LITHUANIAN);
    }

    private static final String LITHUANIAN = "lt";

    private static String getCurrentLanguage() {
        // From API 24 the first entry of the user's locale list is used; older versions fall back
        // to the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           return LocaleList.getDefault().get(0).getLanguage();
        } else {
           return Locale.getDefault().getLanguage();
        }
    }

    /**
     * Trims, then upper-cases the first character and lower-cases the rest, e.g. " hELLO " becomes
     * "Hello". Null stays null and a blank string becomes empty.
     */
    public static String toFirstLetterUpperCase(String s) {
        if (s == null) {
            return s;
        }

        s = s.trim();
        if (s.length() == 1) {
            return s.toUpperCase();
        }
        if (s.length() >= 2) {
            return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        }
        return s;
    }

    public static String normalize(String string) {
        if (string == null) {
            return null;
        }
        // Produces a key for loose matching: lower-cased, trimmed, accents stripped and ł mapped
        // to l, e.g. " Łódź " gives "lodz".
        return StringUtils.stripAccents(string.toLowerCase().trim()).trim().toLowerCase().replace('ł','l');
    }

    private static final DateTimeFormatter FALLBACK_DATE_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    /**
     * Abbreviated month, day, a middle dot and 24-hour time, e.g. "Mar 05 · 18:30" in an English
     * locale.
     */
    private static final DateTimeFormatter FORMAT_TV_PLAY_SINCE_TILL = DateTimeFormatter.ofPattern("MMM dd' · 'HH:mm");

    public static DateTimeFormatter getSinceTillFormat() {
        return FORMAT_TV_PLAY_SINCE_TILL;
    }

    public static String formatTvPlaySince(Instant since) {
        if (since == null) {
            return null;
        }

        DateTimeFormatter dateTimeFormatter = Strings.getSinceTillFormat();

        // Converts to local time, capitalizes the first letter and strips every dot, so a month
        // written "mar." becomes "Mar".
        return StringUtils.capitalize(dateTimeFormatter.format(TimeProvider.get().toLocal(since)))
                .replaceAll("\\.", "");
    }

    public static String unhtml(String input) {
        // Returns only the visible text of the HTML, with tags removed; null and empty input come
        // back unchanged.
        return !TextUtils.isEmpty(input) ? Jsoup.parse(input).text() : input;
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            return null;
        }
        // Null input yields null rather than being passed to Html.fromHtml.
        return Html.fromHtml(html);
    }

    public static String getAppVersion() {
        return String.format("%s-(%s)", "1.22.6", Integer.valueOf(386));
    }

    /**
     * Returns when an offline item stops being playable, or null if that moment has already passed
     * by the device clock. The license runs downloadLicenseSeconds from createdAt. Once the item
     * is played, the content also expires offlineStartedAvailabilityHours after playedAt, and the
     * earlier of the two applies. For example, created 10:00 with a 48-hour license and played
     * 12:00 with a 24-hour window: the license ends at 10:00 two days later and the content at
     * 12:00 the next day, so the content end is returned until it passes.
     */
    private static Instant getOfflineAvailabilityDate(Instant playedAt, Instant createdAt, int offlineStartedAvailabilityHours, int downloadLicenseSeconds) {
        Instant now = Instant.now();
        Instant licenseExpire = createdAt.plus(downloadLicenseSeconds, ChronoUnit.SECONDS);
        if (playedAt == null) {
            if (now.isAfter(licenseExpire)) {
                return null;
            } else {
                return licenseExpire;
            }
        }
        Instant contentExpire = playedAt.plus(offlineStartedAvailabilityHours, ChronoUnit.HOURS);
        if (licenseExpire.isBefore(contentExpire)) {
            if (now.isAfter(licenseExpire)) {
                return null;
            } else {
                return licenseExpire;
            }
        } else {
            if (now.isAfter(contentExpire)) {
                return null;
            } else {
                return contentExpire;
            }
        }
    }

    public static Instant getOfflineAvailabilityDate(OfflineItem offlineItem) {
        // Passes the item's start-availability duration as hours and its license duration as
        // seconds.
        return getOfflineAvailabilityDate(offlineItem.getPlayedAt(), offlineItem.getCreatedAt(), offlineItem.getOfflineStartedAvailabilityDuration(), offlineItem.getDownloadLicenseDuration());
    }

    public static String getOfflineAvailability(OfflineItem offlineItem) {
        // Null means the item has already expired, and the caller then gets null instead of a
        // formatted date.
        Instant licenseExpire = getOfflineAvailabilityDate(offlineItem);
        if (licenseExpire == null) {
            return null;
        }
        return offlineAvailDate.format(TimeProvider.get().toLocal(licenseExpire));
    }

    /**
     * Computes the same earlier-of-license-and-content end as the private
     * getOfflineAvailabilityDate, but without comparing with now, so a moment that has already
     * passed is still returned.
     */
    public static Instant getOfflineExpiredDate(Instant playedAt, Instant createdAt, int offlineStartedAvailabilityHours, int downloadLicenseDuration) {
        Timber.i("offline expired " + playedAt + " " + createdAt);
        Instant offlineExpired;
        Instant licenseExpire = createdAt.plus(downloadLicenseDuration, ChronoUnit.SECONDS);
        if (playedAt == null) {
            offlineExpired = licenseExpire;
        } else {
            Instant contentExpire = playedAt.plus(offlineStartedAvailabilityHours, ChronoUnit.HOURS);
            if (licenseExpire.isBefore(contentExpire)) {
                offlineExpired = licenseExpire;
            } else {
                offlineExpired = contentExpire;
            }
        }
        return offlineExpired;
    }


    public static String getOfflineExpiration(OfflineItem offlineItem) {
        Instant licenseExpire = getOfflineExpiredDate(offlineItem.getPlayedAt(),
                offlineItem.getCreatedAt(),
                offlineItem.getOfflineStartedAvailabilityDuration(),
                offlineItem.getDownloadLicenseDuration());
        // Unlike getOfflineAvailability, this always formats a date, whether expired or not.
        return offlineAvailDate.format(TimeProvider.get().toLocal(licenseExpire));
    }

    public static String getOfflineStartedAtAvailability(OfflineItem offlineItem) {
        // Uses the first playback time, not the latest, and gives null when the item was never
        // played or has no positive availability window.
        if ((offlineItem.getFirstPlayedAt() == null || offlineItem.getOfflineStartedAvailabilityDuration() <= 0)) {
            return null;
        }
        Instant contentAvailTill = offlineItem.getFirstPlayedAt().plus(offlineItem.getOfflineStartedAvailabilityDuration(), ChronoUnit.HOURS);
        return offlineAvailDate.format(TimeProvider.get().toLocal(contentAvailTill));
    }

    /**
     * Returns the placeholder "(none)" while context is unset; the lookup itself goes through
     * ResProvider, not context.
     */
    public String get(int id) {
        if (context == null) {
            return "(none)";
        }
        return ResProvider.INSTANCE.getString(id);
    }

    /**
     * Builds a month-name date with an ordinal suffix, e.g. day 21 in English gives the pattern
     * "MMM dd'st', yyyy". It then upper-cases only the first character and lower-cases the rest.
     * On any exception it logs and falls back to "dd.MM.yyyy".
     */
    public String paymentDateFormat(Instant since) {
        try {
            LocalDate localDate = timeProvider.toLocal(since).toLocalDate();
            int dayOfMonth = localDate.getDayOfMonth();
            String suffix = getDaySuffix(dayOfMonth);
            // The suffix is quoted so the formatter takes its letters literally instead of as
            // pattern symbols.
            String dayOfMonthWithSuffix = (suffix.isEmpty() ? "" : ("'" + suffix + "'"));
            String dateFormat = "MMM dd" + dayOfMonthWithSuffix + ", yyyy";
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(dateFormat);
            String dateFormatted = localDate.format(dateTimeFormatter);
            return dateFormatted.substring(0, 1).toUpperCase() + dateFormatted.substring(1).toLowerCase();
        } catch (Exception e) {
            Timber.e(e);
        }
        return FALLBACK_DATE_FORMAT.format(timeProvider.toLocal(since));
    }

    private String getDaySuffix(int dayOfMonth) {
        // Suffixes apply only when the default locale's language is English; elsewhere the day
        // stays a bare number.
        if (!LANG_ENG_ISO3.equals(java.util.Locale.getDefault().getISO3Language())) {
            return "";
        }

        // Days 11, 12 and 13 fall through to the th suffix, as do all days not listed.
        if (dayOfMonth == 1 || dayOfMonth == 21 || dayOfMonth == 31) {
            return context.getString(R.string.number_st_suffix);
        }

        if (dayOfMonth == 2 || dayOfMonth == 22) {
            return context.getString(R.string.number_nd_suffix);
        }

        if (dayOfMonth == 3 || dayOfMonth == 23) {
            return context.getString( R.string.number_rd_suffix);
        }

        return context.getString(R.string.number_th_suffix);
    }

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1 h, 2 min and 5 s. Hours
     * are not capped at 24, and without hours a shorter resource format is used.
     */
    public String formatDurationFromSecondsWithName(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(get(R.string.format_duration_hms_with_names), hours, minutes, seconds);
        }
        return String.format(get(R.string.format_duration_no_h_ms_with_names), minutes, seconds);
    }

    /**
     * Builds a countdown from days down to seconds. Zero days, hours and minutes are omitted, but
     * the result always ends with seconds, and every earlier part is followed by the separator.
     * For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second.
     */
    public String formatCounterDurationFromSeconds(int totalSeconds) {
        int minutes = (totalSeconds / 60) % 60;
        int totalHours = totalSeconds / 3600;
        int hours = totalHours % 24;
        int totalDays = totalHours / 24;
        StringBuilder counterBuilder = new StringBuilder();
        String separator = get(R.string.format_events_counter_separator);
        if (totalDays > 0) {
            counterBuilder.append(String.format(get(R.string.format_events_counter_days), totalDays));
            counterBuilder.append(separator);
        }
        if (hours > 0) {
            counterBuilder.append(String.format(get(R.string.format_events_counter_hours), hours));
            counterBuilder.append(separator);
        }
        if (minutes > 0) {
            counterBuilder.append(String.format(get(R.string.format_events_counter_minutes), minutes));
            counterBuilder.append(separator);
        }
        counterBuilder.append(String.format(get(R.string.format_events_counter_seconds), totalSeconds % 60));
        return counterBuilder.toString();
    }

    public String get(int id, Object... args) {
        // Unlike get(int), this does not check context first.
        return ResProvider.INSTANCE.getString(id, args);
    }

    public String getDuration(Integer duration) {
        // Null or zero yields null rather than a zero label; any other value is inserted as is
        // into the minutes resource.
        if (duration == null || duration == 0) {
            return null;
        }

        return String.format(get(R.string.minutes_decimal), duration);
    }

    /**
     * Picks the largest unit present: hours with minutes, else minutes alone, else seconds. For
     * example, 7260 gives 2 h 1 min, 150 gives 2 min with the remaining seconds dropped, and 45
     * gives 45 s. Zero or negative input yields an empty string.
     */
    public String formatToHoursAndMinutesOrSeconds(int totalSeconds) {
        if (totalSeconds <= 0) {
            return "";
        }
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(get(R.string.format_time_h_min), hours, minutes);
        }
        if (minutes > 0) {
            return String.format(get(R.string.format_time_min), minutes);
        }

        return String.format(get(R.string.format_time_sec), totalSeconds);
    }

    /**
     * Uses the same unit choice as formatToHoursAndMinutesOrSeconds, with the long-form resources.
     */
    public String formatToHoursAndMinutesOrSecondsLongVariant(int totalSeconds) {
        if (totalSeconds <= 0) {
            return "";
        }
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(get(R.string.format_time_h_min_long), hours, minutes);
        }
        if (minutes > 0) {
            return String.format(get(R.string.format_time_min_long), minutes);
        }

        return String.format(get(R.string.format_time_sec_long), totalSeconds);
    }

    public String getEpisodeBottomTitle(Product product, boolean isOffline) {
        // The product's own show flags decide whether season and episode numbers appear.
        return getEpisodeBottomTitle(product, product.getShowSerialSeasonNumber(), product.getShowSerialEpisodeNumber(), isOffline);
    }

    public String getSeasonAndEpisodeFormatTitle(Integer seasonNumber, Integer episodeNumber) {
        // Both numbers must be positive; otherwise an empty string, never null, is returned.
        if(seasonNumber != null && seasonNumber > 0 && episodeNumber != null && episodeNumber > 0) {
            return get(R.string.season_and_episode_no, seasonNumber, episodeNumber);
        } else {
            return "";
        }
    }

    /**
     * @param product           For getting season and episode number's
     * @param showSeasonNumber  Whether the season number is shown
     * @param showEpisodeNumber Whether the episode number is shown
     * @param isOffline         Whether the offline variants of the labels are used
     */
    private String getEpisodeBottomTitle(Product product, boolean showSeasonNumber, boolean showEpisodeNumber, boolean isOffline) {
        // Offline labels come from context.getString, online ones through ResProvider.
        String season = null;
        String episode = null;

        if (showSeasonNumber && product.getSeasonNumber() != null) {
            season = isOffline ? context.getString(R.string.product_season_number_offline, product.getSeasonNumber()) : get(R.string.product_season_number, product.getSeasonNumber());
        }

        if (showEpisodeNumber && product.getEpisode() != null) {
            episode = isOffline ? context.getString(R.string.episode_number_offline, product.getEpisode()) : get(R.string.episode_number, product.getEpisode());
        }

        // Joins whichever labels are present with ", ", giving both, one or none.
        String prefix = Joiner.on(",\u0020").skipNulls().join(season, episode);

        // With no labels the plain title is returned, and with an episode label only the prefix. A
        // season label alone is followed on a new line by the title, but only when the title is
        // non-empty and differs, ignoring case, from the serial title.
        if (TextUtils.isEmpty(prefix)) {
            return product.getTitle();
        }
        if (episode != null) {
            return prefix;
        }
        if (!TextUtils.isEmpty(product.getTitle()) && !product.getTitle().equalsIgnoreCase(product.getSerialTitle())) {
            return Joiner.on("\n").skipNulls().join(prefix, product.getTitle());
        }
        return prefix;
    }

    /**
     * Login is never required for a logged-in user or a null product. Otherwise it is required
     * when the product flags login, its live part flags login or is payable, or the product itself
     * is payable.
     */
    public boolean isLoginRequired(Product product) {
        if (product != null && !loginManager.isLoggedIn()) {
            boolean isPayable = product.getLoginRequired() != null && product.getLoginRequired();
            boolean isPayableLive = product.getLive() != null
                    && product.getLive().getLoginRequired() != null
                    && product.getLive().getLoginRequired()
                    || (product.getLive() != null && product.getLive().isPayable());
            return isPayable || isPayableLive || product.isPayable();
        }
        return  false;
    }

    public CharSequence accentColor(String s) {
        if (s == null) {
            return null;
        }

        // The whole string is colored, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // end uncolored.
        Spannable spannable = new SpannableStringBuilder(s);
        spannable.setSpan(new ForegroundColorSpan(accentColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * Nulls sort first by default.
     */
    public static int compare(String a, String b) {
        return compare(a, b, true);
    }

    /**
     * Null-tolerant ordering: the same reference or two nulls give 0. A null sorts before any
     * string when aSortedFirst is true and after it otherwise, and two strings use natural String
     * order.
     */
    public static int compare(String a, String b, boolean aSortedFirst) {
        if (a == b) {
            return 0;
        }

        if (a == null) {
            return aSortedFirst ? -1 : 1;
        }

        if (b == null) {
            return aSortedFirst ? 1 : -1;
        }

        return a.compareTo(b);
    }


    /**
     * Joins mapped elements with delimiter, treating a null mapper as toString and a null
     * delimiter as empty. A null iterable or iterator gives null, and an empty iterable or a null
     * first element gives "". The first element's mapping is kept as is, even when it is null or
     * blank. Later elements are skipped when null, mapped to null or blank, and trimmed otherwise;
     * e.g. [" a", null, " b "] with "," gives " a,b".
     */
    public static <T> String join(Iterable<? extends T> iterable, String delimiter, Function<? super T, ? extends String> elementToStringMapper) {
        if (iterable == null) {
            return null;
        }

        Iterator<? extends T> iterator = iterable.iterator();

        if (iterator == null) {
            return null;
        } else if (!iterator.hasNext()) {
            return "";
        }

        T firstElement = iterator.next();

        if (firstElement == null) {
            return "";
        }

        // The method reference is adapted to Guava's Function interface.
        Function<? super T, ? extends String> mapper = elementToStringMapper != null ? elementToStringMapper : Objects::toString;

        String firstMapped = mapper.apply(firstElement);

        if (!iterator.hasNext()) {
            return firstMapped;
        }

        delimiter = (delimiter != null) ? delimiter : "";

        StringBuilder buffer = new StringBuilder(256);

        buffer.append(firstMapped);

        // A do-while fits because hasNext was already checked true above; each continue still goes
        // through the while test.
        do {
            T next = iterator.next();

            if (next == null) {
                continue;
            }

            String str = mapper.apply(next);

            if (str == null) {
                continue;
            }

            str = str.trim();

            if (str.isEmpty()) {
                continue;
            }

            buffer.append(delimiter).append(str);

        } while (iterator.hasNext());

        return buffer.toString();
    }
}
