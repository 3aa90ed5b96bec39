/*
 * Lists the stored user settings: login identity and tokens, consent and mode flags, bookmark
 * hashes and HTTP session times. PreferencesManager_ exposes a field with the same name for each
 * of these.
 */
package pl.prilatro.obvolor.portal.managers;

import java.util.Set;

public interface PreferencesManager {

    String email();

    String msisdn();

    int userId();

    Set<String> role();

    String profileUid();

    String profile();

    int previouslyLoggedInUserId();

    String language();

    String applicationHash();

    String customerHash();

    int ipressoContactType();

    String ipressoContactId();

    String ipressoContactEmail();

    String ipressoPushToken();

    String ipressoTenant();

    String apiToken();

    String tokenType();

    boolean privacyAccepted();

    boolean hasSeenCameraPermissionRationale();

    Set<String> firstLoginOnDevice();

    boolean isKidsModeEnabled();

    String cachedLoginResponse();

    String bookmarkWatchedHash();

    String bookmarkFavouriteHash();

    String bookmarksWatchedCache();

    String bookmarkRatingHash();

    String bookmarkReminderHash();

    /**
     * Kept as longs; PreferencesManager_ defaults both to -1.
     */
    long httpSessionNow();

    long httpSessionTill();
}
