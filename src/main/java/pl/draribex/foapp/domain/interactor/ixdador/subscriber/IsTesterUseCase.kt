package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Observable
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.SubscriberDetail

/**
 * Reads the subscriber detail once on construction and exposes a shared observable
 * of its tester flag, falling back to false when empty or on error.
 */
class IsTesterUseCase(getSubscriberDetail: GetSubscriberDetailUseCase, private val devLogger: DevLogger) {
    private val isTesterObservable: Observable<Boolean>

    /**
     * The detail is read only once, here, so any later login or logout is never reflected in this
     * use case's flag.
     */
    init {
        val subscriberDetail = getSubscriberDetail
            .invoke()

        val defaultValue = false
        // Whether the detail holds the flag or not, every subscriber gets exactly one value and
        // then completion, false being the fallback.
        isTesterObservable =
            Observable.fromArray(subscriberDetail)
                .map(SubscriberDetail::isTester)
                .defaultIfEmpty(defaultValue)
                .doOnError { e ->
                    devLogger.e(
                        TAG,
                        e,
                        "onErrorReturnItem: $defaultValue"
                    )
                }
                .onErrorReturnItem(defaultValue)
                .share()
    }

    /**
     * Returns the same shared instance on every call.
     */
    operator fun invoke(): Observable<Boolean> = isTesterObservable

    companion object {
        private const val TAG = "ReportLangChangeToIpressoUseCase"
    }
}
