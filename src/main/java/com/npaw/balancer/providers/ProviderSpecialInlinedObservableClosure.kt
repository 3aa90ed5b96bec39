/*
 * Property delegate counting ban transitions on the given provider: false to true increments
 * bannedCount, true to false increments unbannedCount, and assigning an unchanged value counts
 * nothing.
 */
package com.npaw.balancer.providers

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ProviderSpecialInlinedObservableClosure(
    initialValue: Boolean,
    private val provider: Provider
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (!oldValue && newValue) {
            provider.bannedCount++
        } else if (oldValue && !newValue) {
            provider.unbannedCount++
        }
    }
}
