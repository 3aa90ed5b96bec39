/*
 * Singleton function object that only logs the received category list at debug level through
 * Timber.
 */
package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import pl.draribex.foapp.domain.model.Category
import timber.log.Timber

internal object EpgLiveViewModelLoadCategoriesClosure : (List<Category>) -> Unit {

    override fun invoke(categories: List<Category>) {
        Timber.d("loadCategories result=$categories")
    }
}
