/*
 * Implements ShowOfflineViewDelegate by posting a MainActivity.ShowDownload event on the app's
 * event bus.
 */
package pl.prilatro.obvolor.portal.navigation

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.view.mobile.gui.navigation.ShowOfflineViewDelegate
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.utils.EventBus

/**
 * Shows the offline view the way the app's screens ask for it: MainActivity opens the downloads
 * list on a ShowDownload event.
 */
class LegacyShowOfflineViewDelegateImpl(
    @Suppress("unused") private val context: Context
) : ShowOfflineViewDelegate, KoinComponent {

    /**
     * Resolved from Koin the first time it is read, so an EventBus must be registered in Koin
     * before show runs.
     */
    private val bus: EventBus by inject()

    override fun show() {
        bus.post(MainActivity.ShowDownload())
    }
}
