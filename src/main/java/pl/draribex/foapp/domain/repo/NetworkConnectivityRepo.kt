/*
 * Declares connectivity checks, both a one-off Boolean read and a Boolean stream.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable

interface NetworkConnectivityRepo {
    fun hasInternetConnectivity(): Boolean
    fun trackInternetConnectivity(): Observable<Boolean>
}
