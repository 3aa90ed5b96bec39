/*
 * Turns FavoritesManager.onLoadFailed into a one-argument function: invoke casts the argument to a
 * non-null Throwable, reports it to the receiver and returns Unit.
 */
package pl.prilatro.obvolor.portal.managers

import kotlin.jvm.internal.FunctionReferenceImpl

internal class `FavoritesManager$load$3`(o: Any?) : FunctionReferenceImpl(
        1, o, FavoritesManager::class.java, "onLoadFailed", "onLoadFailed(Ljava/lang/Throwable;)V", 0
), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        invoke(o as Throwable)
        return Unit
    }

    fun invoke(e: Throwable) {
        (receiver as FavoritesManager).onLoadFailed(e)
    }
}
