/*
 * isEnabledFor yields false for any activity, null included, so the window guard never runs.
 */
package guard;

import android.app.Activity;

// Guard helper (the guard code of RatingDialogFragment asks it whether its window guard runs). Plain code:
// the guard's names are not carried in this build, so it is off for every activity.
public final class ActivityGuard {
    public static boolean isEnabledFor(Activity activity) {
        return false;
    }
}
