/*
 * Function object that passes any Throwable it receives to the held view model's onError.
 */
package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

internal class EpgLiveViewModelLoadCategoriesClosure3(
    private val viewModel: EpgLiveViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.onError(e)
    }
}
