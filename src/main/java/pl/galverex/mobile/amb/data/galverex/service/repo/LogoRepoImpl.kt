/*
 * Caches remotely fetched logos in memory, keyed by id, and answers id lookups from that cache
 * alone. fetchLogos fills it on the io scheduler; getLogoById never calls the network, so it finds
 * nothing until a fetch succeeds.
 */
package pl.galverex.mobile.amb.data.galverex.service.repo

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import pl.galverex.mobile.amb.data.galverex.service.GalverexRemoteService
import pl.galverex.mobile.amb.domain.model.logo.Logo
import pl.galverex.mobile.amb.domain.repo.LogoRepo

class LogoRepoImpl(
        private val ixdaDorRemoteService: GalverexRemoteService
) : LogoRepo {
    /**
     * Starts empty so a lookup before any fetch completes without a value instead of failing.
     */
    private val logoSubject: BehaviorSubject<Map<Int, Logo>> = BehaviorSubject.createDefault(emptyMap())

    override fun fetchLogos(): Single<List<Logo>> =
            ixdaDorRemoteService.getLogos()
                    .map(LogoPojoListToLogos)
                    .doOnSuccess { logoList ->
                        val logoMap = logoList.associateBy(Logo::id)
                        // Replaces the whole cache rather than merging; associateBy keeps the last
                        // logo when two share an id.
                        logoSubject.onNext(logoMap)
                    }
                    .subscribeOn(Schedulers.io())

    override fun getLogoById(logoId: Int): Maybe<Logo> {
        return Maybe.create {
            // Reads the latest map when subscribed; an unknown id completes empty.
            logoSubject.value?.get(logoId).apply {
                when (this) {
                    null -> it.onComplete()
                    else -> it.onSuccess(this)
                }
            }
        }
    }
}
