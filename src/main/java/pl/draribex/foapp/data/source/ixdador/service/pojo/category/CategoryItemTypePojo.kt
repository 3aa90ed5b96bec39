/*
 * Names the four kinds an item of a category can be.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

enum class CategoryItemTypePojo {
  DETAIL,
  COMPETITION,
  COMPETITOR,
  LIVE
}
