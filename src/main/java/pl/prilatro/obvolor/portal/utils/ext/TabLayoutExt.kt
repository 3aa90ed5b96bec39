/*
 * Registers one TabLayout listener built from three optional lambdas, each defaulting to a no-op,
 * so callers pass only the callbacks they need.
 */
package pl.prilatro.obvolor.portal.utils.ext

import com.google.android.material.tabs.TabLayout

fun TabLayout.addOnTabSelectedListeners(
    onTabSelected: (TabLayout.Tab) -> Unit = {},
    onTabUnselected: (TabLayout.Tab) -> Unit = {},
    onTabReselected: (TabLayout.Tab) -> Unit = {},
) {
    addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Each callback asserts the tab non-null before passing it on, so a null tab
                // throws NullPointerException.
                onTabReselected.invoke(tab!!)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                onTabUnselected.invoke(tab!!)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabSelected.invoke(tab!!)
            }
        },
    )
}
