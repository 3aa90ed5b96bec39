/*
 * Tracks whether the device has a validated internet connection and offers it as an RxJava stream
 * and as a one-off check. Both public methods read a lazy value, so whichever is called first does
 * the setup: it seeds a BehaviorSubject with the current state, then registers a
 * ConnectivityManager callback that pushes later changes into that same subject.
 */
package pl.draribex.foapp.device

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

class NetworkConnectivityObserver(
    private val app: Application,
    private val devLogger: DevLogger
) : NetworkConnectivityRepo {

    /**
     * Replays the latest state, so each new subscriber gets the current value at once.
     */
    private val internetConnectivitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val connectivityManager by lazy {
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Lazy, so the callback is registered only once; seeding first gives the subject a value
     * before any callback can post.
     */
    private val internetConnectivityObservable by lazy {
        postState(hasInternet())
        registerInternetConnectivityObserver()

        internetConnectivitySubject
    }

    private fun postState(isConnected: Boolean) {
        devLogger.d(LOG_TAG, "Internet connectivity: $isConnected")
        internetConnectivitySubject.onNext(isConnected)
    }

    private fun hasInternet(): Boolean {
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // No active network gives null capabilities, which counts as false.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    private fun registerInternetConnectivityObserver() {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // The request below matches only validated networks, so availability here means
            // connected.
            override fun onAvailable(network: Network) {
                postState(true)
            }

            override fun onLost(network: Network) {
                // Another validated network may still be up, so this re-queries instead of posting
                // false.
                postState(hasInternet())
            }
        }

        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build(),
            networkCallback
        )
    }

    override fun trackInternetConnectivity(): Observable<Boolean> {
        return internetConnectivityObservable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    }

    override fun hasInternetConnectivity(): Boolean = internetConnectivityObservable.value ?: false

    companion object {
        private const val LOG_TAG = "NetworkConnectivityObserver"
    }
}
