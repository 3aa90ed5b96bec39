/*
 * Function object that routes a received Throwable to onError of the view model it holds.
 */
package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

internal class EpgLiveViewModelLoadChannelsClosure2(
    private val viewModel: EpgLiveViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.onError(e)
    }
}
