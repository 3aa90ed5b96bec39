/*
 * Declares searches over all items, VODs, lives and live programmes, each returning a Single list.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.search.SearchDocument

interface SearchRepo {
    fun getAllSearchItem(value: String, text: Boolean): Single<List<IxdaDorItem>>
    /**
     * Returns Live items even though it is named for programmes, while getSearchLivesResult
     * returns Programme items.
     */
    fun getSearchLiveProgrammesResult(text: String): Single<List<Live>>
    fun getSearchVodsResult(value: String, text: Boolean): Single<List<IxdaDorItem>>
    fun getSearchLivesResult(value: String, text: Boolean): Single<List<Programme>>
    val searchDocument: Single<SearchDocument>
}
