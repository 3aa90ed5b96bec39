/*
 * Starts an activity for a result by registering a one-shot launcher under the given key and then
 * launching it. When the result arrives, the launcher unregisters itself and passes the result to
 * the callback.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts

class AndroidxActivityResultRegistryOwnerStartActivityDelegate(
    private val activityResultRegistryOwner: ActivityResultRegistryOwner,
    private val activityResultCallback: ActivityResultCallback<ActivityResult>,
    private val requestCode: String
) {
    fun launch(intent: Intent) {
        // The holder lets the callback, which is built before register returns, reach the launcher
        // it belongs to so that it can unregister it.
        val launcherHolder = ActivityResultLauncherHolder()
        launcherHolder.launcher = activityResultRegistryOwner
            .activityResultRegistry
            .register(requestCode,
                ActivityResultContracts.StartActivityForResult()) {
                launcherHolder.launcher?.unregister()
                launcherHolder.launcher = null
                activityResultCallback.onActivityResult(it)
            }
        launcherHolder.launcher?.launch(intent)
    }

    private class ActivityResultLauncherHolder {
        var launcher : ActivityResultLauncher<Intent>? = null
    }
}
