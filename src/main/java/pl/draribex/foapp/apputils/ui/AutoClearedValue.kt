package pl.draribex.foapp.apputils.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value holder that automatically clears the reference if the Fragment's view has been destroyed.
 * Accessing get() before assigning a value or after the view has been destroyed results in an error.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment, val doBeforeClear: (T) -> Unit = {}) :
    ReadWriteProperty<Fragment, T> {

    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The view owner is observed per view creation, so a fragment whose view is
                // rebuilt registers a fresh destroy observer each time.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        // Runs when the fragment's view is destroyed, not the fragment itself, so
                        // the value is dropped while the fragment instance survives.
                        override fun onDestroy(owner: LifecycleOwner) {
                            // The callback runs before the reference is cleared, and is skipped
                            // when nothing was assigned.
                            _value?.let { doBeforeClear(it) }
                            _value = null
                        }
                    })
                }
            }
        })
    }

    // Throws before the first assignment and after every view destruction until assigned again.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value
            ?: error("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this._value = value
    }
}
