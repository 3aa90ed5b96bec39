/*
 * Passes a list of bookmark wrappers through TransformBookmarksForContinueWatchingUseCase. That
 * use case is built lazily from three Koin-injected config use cases and an IsFullyWatchedUseCase.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.bookmark

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.prilatro.obvolor.portal.models.Bookmarks
import timber.log.Timber

class GetBookmarksForContinueWatchingUseCase : KoinComponent {

    private val getBookmarkMaxAgeUseCase : GetBookmarkMaxAgeUseCase by inject()
    private val getBookmarkMinTimeUseCase : GetBookmarkMinTimeUseCase by inject()
    private val getBookmarkPercentageWatchedUseCase : GetBookmarkPercentageWatchedUseCase by inject()
    /**
     * Built on first use, so Koin resolves the percentage-watched dependency only then. A new
     * Timber.DebugTree is created for it here.
     */
    private val isFullyWatched by lazy {
        IsFullyWatchedUseCase(
            getBookmarkPercentageWatchedUseCase,
            Timber.DebugTree()
        )
    }
    /**
     * The first invoke constructs this, which touches all three injected fields, so a missing Koin
     * definition fails at that call and not when the class is constructed.
     */
    private val transformBookmarksForContinueWatchingUseCase by lazy {
        TransformBookmarksForContinueWatchingUseCase(
            getBookmarkMinTimeUseCase,
            getBookmarkMaxAgeUseCase,
            isFullyWatched
        )
    }

    /**
     * Returns the transformer's result as is.
     */
    operator fun invoke(bookmarks: List<Bookmarks.ProductWrapper>): List<Bookmarks.ProductWrapper> =
        transformBookmarksForContinueWatchingUseCase(bookmarks)

}
