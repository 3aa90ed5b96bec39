/*
 * Turns ConnectivityManager callbacks into a cold Flow of booleans. Each collector registers its
 * own callback, gets the current state first and unregisters when its collection ends.
 */
package pl.draribex.foapp.view.mobile.gui.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Watches the device's connectivity: emits whether a network with internet is connected. */
class NetworkStateObserver(context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * No active network, or no capabilities for it, counts as disconnected.
     */
    private fun isConnected(): Boolean = connectivityManager.activeNetwork
        ?.let { connectivityManager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** The current state first, then every change. */
    fun observeNetworkConnection(): Flow<Boolean> = callbackFlow {
        // Values are not de-duplicated, so a collector may see true twice in a row.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Sends true for any network that appears, without checking its capabilities;
                // trySend never suspends or throws.
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Another network may still be active, so a loss re-checks instead of sending
                // false: losing Wi-Fi with mobile data still up gives true.
                trySend(isConnected())
            }
        }
        trySend(isConnected())
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
