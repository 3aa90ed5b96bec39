/*
 * Int property delegate that refreshes the held adapter after an assignment raises the value.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MultiTypeAdapterSpecialInlinedObservableClosure(initial: Int, private val adapter: MultiTypeAdapter) : ObservableProperty<Int>(initial) {

	override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
		// Going from 5 to 7 refreshes; 7 to 5, or 5 to 5, does not.
		if (oldValue < newValue) {
			adapter.notifyDataSetChanged()
		}
	}
}
