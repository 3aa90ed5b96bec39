/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value straight to that
 * function.
 */
package pl.prilatro.obvolor.portal.fragments.rent

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RentConfirmationFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (t: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Matches any Observer that is a FunctionAdapter around an equal function, keeping equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate())
    }
}
