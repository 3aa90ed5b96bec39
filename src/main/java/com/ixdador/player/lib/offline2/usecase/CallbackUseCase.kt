/*
 * Base class for use cases that run work in a shared main-thread scope and report results to a
 * callback.
 */
package com.ixdador.player.lib.offline2.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren

open class CallbackUseCase<T> {

    fun cancel() {
        // Only the child jobs are cancelled, so the scope stays usable and the instance can be
        // invoked again.
        scope.coroutineContext.cancelChildren()
        callback = null
    }

    val scope = CoroutineScope(Dispatchers.Main.immediate)

    interface Callback<T> {
        fun onSuccess(result: T?)
        fun onError(error: Throwable)
    }

    var callback: Callback<T>? = null

}
