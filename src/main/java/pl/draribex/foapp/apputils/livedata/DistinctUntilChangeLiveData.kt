package pl.draribex.foapp.apputils.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Equal values are dropped unless listed in passAlways, so observers see only changes plus the
 * listed repeat values.
 */
class DistinctUntilChangeLiveData<T>(private val passAlways: Set<T>) : MutableLiveData<T>() {

    constructor() : this(emptySet())

    constructor(value: T) : this(setOf(value))

    // Values equal to the current one are dropped unless listed in passAlways
    override fun setValue(value: T) {
        if (passAlways.contains(value) || getValue() != value) {
            super.setValue(value)
        }
    }

    /**
     * Compares against the current value at call time, not against values still queued by earlier
     * posts.
     */
    override fun postValue(value: T) {
        if (passAlways.contains(value) || getValue() != value) {
            super.postValue(value)
        }
    }
}
