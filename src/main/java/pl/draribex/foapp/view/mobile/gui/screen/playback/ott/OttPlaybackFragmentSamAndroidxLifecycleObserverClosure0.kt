package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import kotlin.jvm.internal.FunctionAdapter
import o.ValueObserver

internal class OttPlaybackFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : ValueObserver, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        other is ValueObserver && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int =
        functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function(value)

    override val functionDelegate: Function<*>
            get() = function
}
