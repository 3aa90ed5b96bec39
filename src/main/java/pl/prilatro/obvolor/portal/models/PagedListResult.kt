/*
 * Pairs one page of items with the Meta giving its place in the total.
 */
package pl.prilatro.obvolor.portal.models

data class PagedListResult<T>(
    val meta: Meta,
    val items: List<T>
)
