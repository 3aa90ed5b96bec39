/*
 * Function object that hands a loaded list of TvStationModel channels to onChannelsLoaded of the
 * EpgLiveViewModel it holds.
 */
package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import pl.prilatro.obvolor.portal.models.TvStationModel

internal class EpgLiveViewModelLoadChannelsClosure(
    private val viewModel: EpgLiveViewModel
) : (List<TvStationModel>) -> Unit {

    override fun invoke(channels: List<TvStationModel>) {
        viewModel.onChannelsLoaded(channels)
    }
}
