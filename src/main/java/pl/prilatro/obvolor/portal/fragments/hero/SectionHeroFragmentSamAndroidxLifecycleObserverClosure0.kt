/*
 * Adapts a Kotlin function to an androidx Observer and forwards each changed value to it. Equality
 * and hash code come from the wrapped function, so two adapters around the same function compare
 * equal.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

internal class SectionHeroFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter, so a plain Observer never
     * equals this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate
    }
}
