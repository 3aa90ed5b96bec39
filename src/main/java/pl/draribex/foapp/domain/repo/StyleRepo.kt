/*
 * Declares a mutable forced kid-mode flag plus a Boolean stream for forced kid mode.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable

interface StyleRepo {
    var isForcedKidMode: Boolean
    fun trackForceKidMode(): Observable<Boolean>
}
