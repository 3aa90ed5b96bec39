/*
 * Launches the send in the given scope so the caller does not suspend; the returned Job tracks it.
 */
package pl.prilatro.obvolor.portal.utils.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

inline fun <E : Any?> Channel<E>.sendIn(scope: CoroutineScope, msg: E): Job = scope.launch {
    send(msg)
}
