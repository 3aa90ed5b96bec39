package pl.prilatro.obvolor.portal.ui.vod

import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener

/**
 * Logs a view event with the catalog params and section reference every time the fragment starts,
 * and declares no in-app destinations.
 */
open class CatalogScreenFragment : CatalogFragment(), InAppDestinationListener {

    override fun getInAppDestinations() = listOf<String>()

    override fun onStart() {
        super.onStart()
        viewModel.logViewEvent(catalogParams, sectionReference)
    }
}
