/*
 * Persists a forced kid mode flag in StyleDao and mirrors each set value into a BehaviorSubject
 * that observers can follow.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.domain.repo.StyleRepo

class StyleRepoImpl(private val styleDao: StyleDao) : StyleRepo {

    /**
     * Seeded from the DAO at construction, so new subscribers receive the stored value at once.
     */
    private val forcedKidModeTracker: BehaviorSubject<Boolean>
        = BehaviorSubject.createDefault(isForcedKidMode)

    override var isForcedKidMode: Boolean
        get() {
        return styleDao.isForcedKidMode
    }
        set(isForcedKidMode) {
        forcedKidModeTracker.onNext(isForcedKidMode)
        styleDao.isForcedKidMode = isForcedKidMode
    }

    override fun trackForceKidMode(): Observable<Boolean> {
        return forcedKidModeTracker
    }
}
