/*
 * install reads nothing from the activity and returns at once.
 */
package protection;

import android.app.Activity;

// Guard helper (the guard code of CameraBarcodeActivity_ calls it on create). Plain code: it installs nothing.
public final class Guard {
    public static void install(Activity activity) {
    }
}
