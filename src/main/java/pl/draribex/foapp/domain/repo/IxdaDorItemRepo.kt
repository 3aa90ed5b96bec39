/*
 * Declares lookups of content items by id and type: products, recommendations, serial seasons and
 * their episodes, clips, category pages, OTT live channels with their programmes, and prefix
 * search results.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.AllProductsData
import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.domain.model.Item
import pl.draribex.foapp.domain.model.pagging.Page
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

interface IxdaDorItemRepo {
    fun getProduct(id: Int, type: IxdaDorItem.Type): Single<IxdaDorItem>
    fun getRecommendationsByIdAndType(id: Int, type: IxdaDorItem.Type): Single<List<IxdaDorItem>>
    fun getItemById(id: Int): Single<Item>
    fun getSerialSeasonsById(id: Int): Single<List<Season>>
    /**
     * Takes the serial id as well as the season id.
     */
    fun getSeasonEpisodesById(serialId: Int, seasonId: Int): Single<List<Episode>>
    fun getClips(vodId: Int): Single<List<Clip>>
    fun getVodsByCategory(request: AllProductsRequest): Observable<AllProductsData>
    /**
     * skipCache has no default and must always be passed; this method and getVodsByCategory are
     * the only members here that return an Observable.
     */
    fun getAllOttLives(skipCache: Boolean): Observable<List<Live>>
    /**
     * startTime and endTime bound the programme window for the given live ids.
     */
    fun getProgrammesForOttLives(ids: List<Int>, startTime: ZonedDateTime, endTime: ZonedDateTime): Single<List<Programme>>
    /**
     * startsWith is the prefix, and results come back as one Page rather than as a list.
     */
    fun getItemsByStartsWith(startsWith: String): Single<Page>
}
