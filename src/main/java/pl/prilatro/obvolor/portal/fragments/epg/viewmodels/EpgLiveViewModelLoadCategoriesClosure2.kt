/*
 * Function object that passes a loaded category list on to onLoadCategories of the
 * EpgLiveViewModel it holds.
 */
package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import pl.draribex.foapp.domain.model.Category

internal class EpgLiveViewModelLoadCategoriesClosure2(
    private val viewModel: EpgLiveViewModel
) : (List<Category>) -> Unit {

    override fun invoke(categories: List<Category>) {
        viewModel.onLoadCategories(categories)
    }
}
