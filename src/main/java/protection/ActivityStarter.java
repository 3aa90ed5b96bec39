/*
 * Passes all four arguments unchanged to ActivityCompat.startActivityForResult. That method starts
 * the activity for a result with the given options bundle.
 */
package protection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

// Helper of the guarded AndroidAnnotations intent builders: starts an activity for a result.
public final class ActivityStarter {
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
