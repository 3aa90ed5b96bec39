/*
 * Passes an ApiInfo straight to the local source's updateIpressoConfiguration and returns that
 * Completable unchanged, so completion or error comes from the source.
 */
package pl.draribex.foapp.domain.interactor.ixdador.analytics

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

class SetIpressoCredentialsUseCase(
        private val ipressoLocalSource: IpressoLocalSource
) {

    operator fun invoke(apiInfo: ApiInfo): Completable {
        return ipressoLocalSource.updateIpressoConfiguration(apiInfo)
    }

}
