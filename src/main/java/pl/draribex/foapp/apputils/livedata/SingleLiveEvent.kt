/*
 * Wraps each observer so that it fires only while pending is true, and the first wrapped observer
 * to fire clears the flag, so each value reaches at most one observer.
 */
package pl.draribex.foapp.apputils.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value set once: an observer that comes back (e.g. after a
 * configuration change) does not get the last event again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Set before super.setValue, because LiveData dispatches to active observers inside that
        // call and the wrapper must already see true.
        pending.set(true)
        super.setValue(value)
    }

    /** For events without data. */
    @MainThread
    fun call() {
        value = null
    }
}
