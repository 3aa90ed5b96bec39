@file:JvmName("CompletableLogger")

package o

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import timber.log.Timber

/**
 * Subscribes to a Completable with logging capabilities.
 *
 * @param debugMessage Message to log on completion. If provided, logs with Timber.d()
 * @return Disposable representing the subscription
 */
fun Completable.subscribeWithLog(debugMessage: String? = null): Disposable = this.subscribe(
    Action { debugMessage?.let { Timber.d(it) } },
    Timber::e,
)
