/*
 * Takes page, size and total as plain constructor parameters, not vals, so none of them can be
 * read back from an instance.
 */
package pl.draribex.foapp.domain.model.pagging

class PageMetadata(page: Int, size: Int, total: Int)
