package pl.prilatro.obvolor.portal.ui.vod

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import io.reactivex.Single
import pl.prilatro.obvolor.portal.models.PagedListResult

class IxdaDorPagingSource<T : Any>(
    val request: PagedRequest<T>,
    val initialKey: Int = 0
) : RxPagingSource<Int, T>() {

    /**
     * Refresh restarts from the page nearest the anchor, reusing its prev key, or its next key
     * when it is the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.let {
                it.prevKey ?: it.nextKey
            }
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, T>> {
        // Keys are item offsets, not page numbers; a null key means the first load and starts at
        // initialKey. A prepend key is the offset where the requested page ends.
        val currentPosition = params.key ?: initialKey
        val startPosition = if (params is LoadParams.Prepend) {
            maxOf(currentPosition - params.loadSize, initialKey)
        } else currentPosition
        val maxResults = if (params is LoadParams.Prepend) currentPosition - startPosition else params.loadSize
        return request.load(
            itemsBefore = startPosition,
            maxResults = maxResults
        )
            .map { responseToLoadResult(startPosition, params, it) }
            .onErrorReturn { LoadResult.Error(it) }
    }

    private fun responseToLoadResult(
        key: Int,
        params: LoadParams<Int>,
        result: PagedListResult<T>
    ): LoadResult<Int, T> {
        return LoadResult.Page(
            data = result.items,
            prevKey = getPrevKey(key, params),
            nextKey = getNextKey(key, params, result),
            itemsBefore = result.meta.itemsBefore,
            itemsAfter = result.meta.itemsAfter
        )
    }

    /**
     * The next offset advances by loadSize, e.g. key 40 with loadSize 20 gives 60; it is null once
     * it reaches totalCount, so 60 of 60 ends paging.
     */
    private fun getNextKey(
        key: Int,
        params: LoadParams<Int>,
        pagedListResult: PagedListResult<T>
    ): Int? = (if (pagedListResult.items.size <= pagedListResult.meta.maxResults) {
        key + params.loadSize
    } else null)
        ?.takeIf { it < pagedListResult.meta.totalCount }

    /**
     * Going back stops at initialKey; the previous key is the page's own start offset, e.g. key 20
     * with initialKey 0 gives 20, while key 0 gives null.
     */
    private fun getPrevKey(key: Int, params: LoadParams<Int>): Int? = key
        .takeIf { it > initialKey }

    fun interface PagedRequest<T : Any> {

        fun load(itemsBefore: Int, maxResults: Int): Single<PagedListResult<T>>
    }
}
