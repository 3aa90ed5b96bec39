/*
 * Hands out use cases over the data module's repositories: every getter builds a fresh use case on
 * each call. The logo ones all wrap the same logoRepo and the bookmark ones the same bookmarkRepo,
 * since those are lazy single instances in DataModule. Calling any getter first forces that
 * repository to be created.
 */
package pl.galverex.mobile.amb.di

import pl.galverex.mobile.amb.domain.interactor.bookmarks.AddBookmarkByTypeUseCase
import pl.galverex.mobile.amb.domain.interactor.bookmarks.DeleteBookmarksByIdAndTypeUseCase
import pl.galverex.mobile.amb.domain.interactor.bookmarks.GetBookmarkByItemIdAndTypeUseCase
import pl.galverex.mobile.amb.domain.interactor.bookmarks.GetContinueWatchingEpisodeUseCase
import pl.galverex.mobile.amb.domain.interactor.bookmarks.GetContinueWatchingUseCase
import pl.galverex.mobile.amb.domain.interactor.bookmarks.GetFavouritesBookmarkUseCase
import pl.galverex.mobile.amb.domain.interactor.bookmarks.GetRatingUseCase
import pl.galverex.mobile.amb.domain.interactor.bookmarks.GetWatchedBookmarksUseCase
import pl.galverex.mobile.amb.domain.interactor.bookmarks.UpdateAllBookmarksUseCase
import pl.galverex.mobile.amb.domain.interactor.logos.FetchLogosUseCase
import pl.galverex.mobile.amb.domain.interactor.logos.GetLogoByIdUseCase

class DomainModule(private val dataModule: DataModule) {
    fun getFetchLogosUseCase(): FetchLogosUseCase = FetchLogosUseCase(dataModule.logoRepo)
    fun getGetLogoByIdUseCase(): GetLogoByIdUseCase = GetLogoByIdUseCase(dataModule.logoRepo)
    fun getGetContinueWatchingEpisodeUseCase(): GetContinueWatchingEpisodeUseCase = GetContinueWatchingEpisodeUseCase(dataModule.bookmarkRepo)
    fun getGetContinueWatchingUseCase(): GetContinueWatchingUseCase = GetContinueWatchingUseCase(dataModule.bookmarkRepo)
    /**
     * The favourites, rating and watched use cases differ only in the Bookmark.Type they pass to
     * the same repository list query.
     */
    fun getGetFavouritesBookmarkUseCase(): GetFavouritesBookmarkUseCase = GetFavouritesBookmarkUseCase(dataModule.bookmarkRepo)
    fun getGetRatingUseCase(): GetRatingUseCase = GetRatingUseCase(dataModule.bookmarkRepo)
    fun getGetWatchedBookmarkUseCase(): GetWatchedBookmarksUseCase = GetWatchedBookmarksUseCase(dataModule.bookmarkRepo)
    /**
     * Unlike the getters above, the type and ids are supplied at invoke time rather than fixed
     * here.
     */
    fun getDeleteBookmarksByType(): DeleteBookmarksByIdAndTypeUseCase = DeleteBookmarksByIdAndTypeUseCase(dataModule.bookmarkRepo)
    fun getAddBookmarkByTypeUseCase(): AddBookmarkByTypeUseCase = AddBookmarkByTypeUseCase(dataModule.bookmarkRepo)
    /**
     * Its use case clears local bookmarks and then starts the favourites, watched and
     * continue-watching fetches.
     */
    fun getUpdateAllBookmarksUseCase(): UpdateAllBookmarksUseCase = UpdateAllBookmarksUseCase(dataModule.bookmarkRepo)
    fun getGetBookmarkByItemIdAndTypeUseCase(): GetBookmarkByItemIdAndTypeUseCase = GetBookmarkByItemIdAndTypeUseCase(dataModule.bookmarkRepo)
}
