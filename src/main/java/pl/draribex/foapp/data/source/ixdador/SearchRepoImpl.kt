/*
 * Runs searches against IxdaDorRemoteService and turns the responses into domain lists. The three
 * kids-aware methods each pass the query and kids flag to the service and move the call onto the
 * IO scheduler. They send failures through mapNetworkExceptions and convert the response items.
 * Nothing is stored between calls.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.SearchDocumentConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ProgrammeConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.search.SearchDocument
import pl.draribex.foapp.domain.repo.SearchRepo
import timber.log.Timber

class SearchRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : SearchRepo {

    override fun getSearchLiveProgrammesResult(query: String): Single<List<Live>> {
        return Single.just(emptyList())
    }

    override fun getSearchLivesResult(
        query: String,
        isKids: Boolean
    ): Single<List<Programme>> {
        // subscribeOn puts the request on the IO pool, and results arrive on that thread unless
        // the caller adds observeOn. Logging runs before map, so the success log counts raw
        // response items. The error log prints only the class name of the error that leaves
        // mapNetworkExceptions.
        return ixdaDorRemoteService.getSearchLiveProgrammes(
            query, kids = isKids
        )
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .doOnSuccess { Timber.d("getSearchLivesResult query=${query} isKids=${isKids} item.size=${it.items.size}") }
            .doOnError { Timber.e("getSearchLivesResult query=${query} isKids=${isKids} error=${it.javaClass.simpleName}"); }
            .map { ProgrammeConverter.pojoListToDomainList(it.items) }
    }

    override fun getSearchVodsResult(
        query: String,
        isKids: Boolean
    ): Single<List<IxdaDorItem>> {
        // Uses the same chain as getSearchLivesResult, but IxdaDorItemConverter types the results
        // as IxdaDorItem rather than Programme.
        return ixdaDorRemoteService.getSearchVods(
            query, kids = isKids
        )
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .doOnSuccess { Timber.d("getSearchVodsResult query=${query} isKids=${isKids} item.size=${it.items.size}") }
            .doOnError { Timber.e("getSearchVodsResult query=${query} isKids=${isKids} error=${it.javaClass.simpleName}"); }
            .map { IxdaDorItemConverter.pojoListToDomainList(it.items) }
    }

    override fun getAllSearchItem(
        query: String,
        isKids: Boolean
    ): Single<List<IxdaDorItem>> {
        // Nothing is logged here. Conversion runs before mapNetworkExceptions, so an error thrown
        // by the converter also passes through that operator.
        return ixdaDorRemoteService.getAllSearchItems(
            query, kids = isKids
        )
            .subscribeOn(Schedulers.io())
            .map { IxdaDorItemConverter.pojoListToDomainList(it.items) }
            .mapNetworkExceptions()
    }

    /**
     * This is a getter, so every read builds a fresh chain and calls getSearchDocument() again.
     * Keep the Single if you need one fetch.
     */
    override val searchDocument: Single<SearchDocument> get() {
        return ixdaDorRemoteService.getSearchDocument()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { SearchDocumentConverter.pojoToDomain(it) }
    }
}
