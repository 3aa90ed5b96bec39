/*
 * Fetches section, category and index data from IxdaDorRemoteService and converts it for the
 * domain layer. Each request is subscribed on the IO scheduler and passed through
 * mapNetworkExceptions before any conversion. The class holds no state between calls.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DetailSportConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.category.CategorySport
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.SectionRepo

class SectionRepoImpl(private val ixdaDorRemoteService: IxdaDorRemoteService) : SectionRepo {

    companion object {
        const val MAIN_SECTION = "main"
        const val MAIN_KIDS_SECTION = "kids_main"
    }

    /**
     * Returns the service's character list unchanged, with no converter. Because this is a getter,
     * each read starts a new request chain.
     */
    override val alphabetCharacters: Single<List<String>> get() {
        return ixdaDorRemoteService.getVodIndexCharacters()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    /**
     * This returns an Observable, so the converter runs once for each emitted list. The service
     * gets true as its last argument here and in both other section lookups.
     */
    override fun getSectionsByLabelAndCategoryId(label: String, categoryId: Int): Observable<List<CategorySport>> {
        return ixdaDorRemoteService.getSectionsByLabelAndCategoryId(label, categoryId, true)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { DetailSportConverter.pojoListToDomainList(it) }
    }

    override fun getSectionsByCategoryLabel(categoryLabel: String): Observable<List<CategorySport>> {
        return ixdaDorRemoteService.getSectionsByCategoryLabel(categoryLabel, true)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { DetailSportConverter.pojoListToDomainList(it) }
    }

    /**
     * Uses the same chain as the category lookups, but SectionConverter produces Section objects
     * instead of CategorySport.
     */
    override fun getSectionsByLabel(label: String): Observable<List<Section>> =
            ixdaDorRemoteService.getSectionsByLabel(label, true)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map { SectionConverter.pojoListToDomainList(it) }
}
