/*
 * Both checks return false for every activity, null included, and read nothing from it, so neither
 * validity nor window securing is ever reported.
 */
package common;

import android.app.Activity;

// Guard helper: the gate in front of a dialog's guarded window setting, whose names are stored encoded.
// Plain code: those names are not carried in this build (the tables are empty), so the gate stays closed.
public final class ActivityUtils {
    public static boolean isActivityValid(Activity activity) {
        return false;
    }

    public static boolean canSecureWindow(Activity activity) {
        return false;
    }
}
