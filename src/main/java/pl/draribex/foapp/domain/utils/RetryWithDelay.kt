/*
 * Delays each error by retryDelayMillis so that retryWhen resubscribes, until maxRetries are used;
 * after that the error passes on.
 */
package pl.draribex.foapp.domain.utils

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

class RetryWithDelay(
    private val maxRetries: Int,
    private val retryDelayMillis: Int,
) : Function<Flowable<out Throwable>, Flowable<*>> {

    private var retryCount: Int = 0

    override fun apply(throwables: Flowable<out Throwable>): Flowable<*> {
        return throwables.flatMap { e ->
            if (retryCount++ < maxRetries) {
                Flowable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                Flowable.error<Any>(e)
            }
        }
    }
}
