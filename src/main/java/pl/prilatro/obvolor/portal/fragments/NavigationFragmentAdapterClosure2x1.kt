/*
 * Wraps NavigationFragment.onMenuItemClick as a two-argument function bound to one fragment
 * receiver.
 */
package pl.prilatro.obvolor.portal.fragments

import kotlin.jvm.internal.FunctionReferenceImpl
import pl.prilatro.obvolor.portal.models.DynamicMenuItem

/**
 * Bound function reference to [NavigationFragment.onMenuItemClick].
 */
internal class NavigationFragmentAdapterClosure2x1(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    NavigationFragment::class.java,
    "onMenuItemClick",
    "onMenuItemClick(Lpl/prilatro/obvolor/portal/models/DynamicMenuItem;Lpl/prilatro/obvolor/portal/models/DynamicMenuItem;)V",
    0
), (DynamicMenuItem, DynamicMenuItem?) -> Any? {

    /**
     * Casts the stored receiver on each call, so a receiver that is not a NavigationFragment
     * throws ClassCastException; otherItem may be null.
     */
    override fun invoke(item: DynamicMenuItem, otherItem: DynamicMenuItem?) {
        (receiver as NavigationFragment).onMenuItemClick(item, otherItem)
    }
}
