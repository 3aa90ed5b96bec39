/*
 * Adapts a plain function to a LiveData Observer whose equality follows the wrapped function.
 */
package pl.prilatro.obvolor.portal.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class NavigationFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Two wrappers around the same function compare equal, which lets LiveData match them when an
     * observer is removed or added again.
     */
    override fun equals(other: Any?): Boolean {

        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        return false
    }

    override fun getFunctionDelegate(): Function<*> = function
}
