/*
 * Deprecated paging request for one category: start offset, page size and optional sort.
 */
package pl.draribex.foapp.domain.model

@Deprecated(message = "use Page and PageMetadata")
data class AllProductsRequest(
    val categoryName: String,
    val categoryLabel: String,
    val categoryId: String,
    val firstResult: Int,
    val maxResults: Int,
    val sort: AllProductsSort?
)
