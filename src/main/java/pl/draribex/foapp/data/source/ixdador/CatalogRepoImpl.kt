/*
 * Fetches catalog sections from the remote service by label and optional id, then converts the
 * response into domain Sections.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.CatalogRepo

private const val CATALOG_SUFFIX = "_catalog"

/**
 * Repository implementation for catalog operations
 */
internal class CatalogRepoImpl(
  private val ixdaDorRemoteService: IxdaDorRemoteService
) : CatalogRepo {

  override fun getCatalog(label: String, id: String?): Observable<List<Section>> {
    // A blank id counts as absent. With an id, the label gains the suffix: ("home", "42") requests
    // "home_catalog" with id "42", while ("home", " ") requests "home" with a null id.
    val automaticId = if (id.isNullOrBlank()) null else id
    val automaticLabel = if (automaticId == null) label else "$label$CATALOG_SUFFIX"

    // The request runs on the IO scheduler, and its errors go through mapNetworkExceptions before
    // the list is converted.
    return ixdaDorRemoteService.getCatalogByLabelAndId(automaticLabel, automaticId, true)
      .subscribeOn(Schedulers.io())
      .mapNetworkExceptions()
      .map { SectionConverter.pojoListToDomainList(it) }
  }
}
