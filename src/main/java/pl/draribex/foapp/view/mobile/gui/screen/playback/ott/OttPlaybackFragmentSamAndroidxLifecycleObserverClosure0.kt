/*
 * Adapts a Kotlin lambda to the LiveData Observer interface by forwarding each onChanged value to
 * it. Equality and hash code come from the wrapped function, so two adapters over one lambda
 * compare equal.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

internal class OttPlaybackFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function
}
