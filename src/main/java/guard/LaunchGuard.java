/*
 * check returns at once for any activity, null included, with no effect.
 */
package guard;

import android.app.Activity;

// Guard helper (the guard code of MainActivity_ calls it on create). Plain code: it checks nothing.
public final class LaunchGuard {
    public static void check(Activity activity) {
    }
}
