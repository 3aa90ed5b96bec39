package pl.prilatro.obvolor.portal.models

data class Meta(
    val firstResult: Int = 0,
    val maxResults: Int = 50,
    val totalCount: Int = 1,
) {
    /**
     * A negative value, or a zero maxResults, throws IllegalArgumentException at construction.
     */
    init {
        require(firstResult >= 0)
        require(maxResults > 0)
        require(totalCount >= 0)
    }

    val itemsBefore: Int by lazy { firstResult.takeIf { it >= 0 } ?: 0 }
    /**
     * Clamped at zero: with firstResult 40, maxResults 50 and totalCount 60, nothing remains
     * after.
     */
    val itemsAfter: Int by lazy { (totalCount - (firstResult + maxResults)).takeIf { it >= 0 } ?: 0 }
}
