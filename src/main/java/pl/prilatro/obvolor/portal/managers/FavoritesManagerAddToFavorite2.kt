/*
 * Supplies one shared function that logs a Throwable through Timber.e; invoke casts its argument
 * to a nullable Throwable, so null is passed on, then returns Unit.
 */
package pl.prilatro.obvolor.portal.managers

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

internal class `FavoritesManager$addToFavorite$2` internal constructor() : FunctionReferenceImpl(
        1, Timber::class.java, "", "e(Ljava/lang/Throwable;)V", 0
), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        invoke(o as Throwable?)
        return Unit
    }

    fun invoke(e: Throwable?) {
        Timber.e(e)
    }

    companion object {
        @JvmField
        val INSTANCE = `FavoritesManager$addToFavorite$2`()
    }
}
