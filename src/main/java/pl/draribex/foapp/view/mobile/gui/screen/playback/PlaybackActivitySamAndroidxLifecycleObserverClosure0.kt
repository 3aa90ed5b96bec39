/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each emitted value straight to the
 * lambda.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PlaybackActivitySamAndroidxLifecycleObserverClosure0<T> internal constructor(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(p0: T) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Two wrappers are equal when they wrap the same function, and hashCode follows the same rule.
     * An observer can therefore be removed with a fresh wrapper around the same lambda.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }
}
