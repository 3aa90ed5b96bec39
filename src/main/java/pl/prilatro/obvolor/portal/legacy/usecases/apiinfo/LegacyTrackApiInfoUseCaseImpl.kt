/*
 * Exposes the legacy client's trackApiInfo stream as a TrackApiInfoUseCase; the client is fetched
 * once from LegacySingletonsSupplier at construction, and each invoke returns its Observable.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.apiinfo

import android.content.Context
import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackApiInfoUseCase
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyTrackApiInfoUseCaseImpl constructor(
    context: Context
) : TrackApiInfoUseCase {

    private val client = LegacySingletonsSupplier.getClient(context)

    override operator fun invoke(): Observable<ApiInfo> =
        client.trackApiInfo()
}
