/*
 * isEnabled is false for every activity, null included, and reads nothing from it, so the sizing
 * step it gates never runs.
 */
package common;

import android.app.Activity;

// Guard helper: the gate in front of a dialog's guarded window setting, whose names are stored encoded.
// Plain code: those names are not carried in this build (the tables are empty), so the gate stays closed.
public final class WindowSizing {
    public static boolean isEnabled(Activity activity) {
        return false;
    }
}
