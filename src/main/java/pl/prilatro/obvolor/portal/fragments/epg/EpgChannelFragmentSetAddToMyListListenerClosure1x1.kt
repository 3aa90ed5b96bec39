/*
 * Hands a favourite-added event from an AddToMyListButton to the fragment's addToFavorite action,
 * built from metadata of the programme captured when the listener was created.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.prilatro.obvolor.portal.models.Epg
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.analytics.parameter.Parameters
import pl.prilatro.obvolor.portal.views.AddToMyListButton

/**
 * Listener for "Add to My List" (favourites) actions; reports the current programme's metadata.
 */
class EpgChannelFragmentSetAddToMyListListenerClosure1x1 internal constructor(
    private val currentEpg: Epg?,
    private val fragment: EpgChannelFragment
) : AddToMyListButton.OnFavouriteChangeListener {

    override fun onFavouriteAdded() {
        // A null programme makes the callback do nothing.
        currentEpg?.let { epg ->
            val params = Parameters.videoMetaData(epg as Product, false)
            // The value returned by fireAndForget is discarded, and nothing here waits on it.
            fragment.addToFavorite.invoke(params).fireAndForget()
        }
    }
}
