/*
 * Sends an application-open analytics event, throttled so that at most one is sent per timeout
 * window. The window length in minutes comes from the platform settings in the API info. The time
 * of the last send is kept per instance. When no API info is available, nothing is sent.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ApplicationOpenEventUseCase(
    private val getApiInfoUseCase: GetApiInfoUseCase,
    private val analyticsRepo: AnalyticsRepo
) {
    private var lastAppOpenTime: Long = 0L

    operator fun invoke(): Completable {
        val apiInfo = getApiInfoUseCase()
        if (apiInfo == null) {
            // Without API info the timeout is unknown, so the event is skipped rather than sent.
            return Completable.complete()
        }

        val currentTimeMillis = System.currentTimeMillis()
        return try {
            // Window in milliseconds: for example, a timeout of 30 gives 30 × 60000 = 1,800,000 ms
            // after the last send. Because lastAppOpenTime starts at 0, the first call passes.
            val timeout = lastAppOpenTime + apiInfo.platformSettings.applicationOpenTimeout * SIXTY_SECONDS
            if (currentTimeMillis > timeout) {
                // The timestamp is recorded when the Completable is built, not when it completes,
                // so a failed send still starts a new window.
                lastAppOpenTime = currentTimeMillis
                analyticsRepo.addApplicationOpenEvent()
            } else
                Completable.complete()
        } catch (e: Throwable) {
            // Exceptions thrown while reading the settings are returned as an error Completable
            // that includes the API info for context.
            Completable.error(RuntimeException("apiInfo = $apiInfo", e))
        }
    }

    companion object {
        private const val SIXTY_SECONDS = 1000 * 60
    }
}
