/*
 * Loads categories from the remote service as reactive streams and converts the returned objects
 * into domain categories. Every request is subscribed on the IO scheduler and passed through
 * mapNetworkExceptions before conversion. The string lookup reuses the top-level and sub-category
 * streams and filters their combined contents.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.SubCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DetailSportConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.category.CategorySport
import pl.draribex.foapp.domain.repo.CategoryRepo

class CategoryRepoImpl(private val ixdaDorRemoteService: IxdaDorRemoteService) : CategoryRepo {

    // Searches both the top-level categories and the sub-categories of the given id for a matching category.
    override fun getCategoryById(id: String): Observable<Category?> {
        // concat waits for the top-level request to complete before starting the sub-category
        // request. flatMap then emits each category one at a time, and filter keeps those whose id
        // matches. For example, id "5" emits every category with id 5 from either list, so the
        // same id can appear twice, or nothing is emitted at all. A non-numeric id throws while
        // the stream is being built.
        return Observable
            .concat(
                topLevelCategories,
                getSubCategoriesById(id.toInt())
            )
            .flatMap { Observable.fromIterable(it) }
            .filter { it.id == id.toInt() }
    }

    /**
     * The Int overload returns a single detailed sport category rather than a list.
     */
    override fun getCategoryById(id: Int): Single<CategorySport> {
        return ixdaDorRemoteService.getCategoryById(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(DetailSportConverter::pojoToDomain)
    }

    /**
     * The getter builds a new stream on every read, so each access calls getAllCategories again.
     */
    override val topLevelCategories: Observable<List<Category>> get() {
        return ixdaDorRemoteService.getAllCategories()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { pojos -> pojos.map { MainCategoryConverter.pojoToDomain(it) } }
    }

    override fun getCategoriesByType(type: String, withLogo: Boolean): Observable<List<Category>> {
        return ixdaDorRemoteService.getCategoriesByType(type, withLogo)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { pojos -> pojos.map { SubCategoryConverter.pojoToDomain(it) } }
    }

    override fun getSubCategoriesById(id: Int): Observable<List<Category>> {
        return ixdaDorRemoteService.getCategories(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { pojos -> pojos.map { SubCategoryConverter.pojoToDomain(it) } }
    }

    override fun getCategoriesByLabel(label: String): Observable<List<Category>> {
        return ixdaDorRemoteService.getCategoriesByLabel(label)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { pojos -> pojos.sortedBy { it.name }.map { SubCategoryConverter.pojoToDomain(it) } }
    }
}
