/*
 * Decides which interface language to apply and, when an earlier language was actually replaced,
 * refreshes the language-dependent parts of the app. The first set of supported languages is read,
 * then changeLangSync decides on and writes the new language. If it returns true, onLangChanged
 * runs the main menu update, the bookmark refresh and the date locale update together. The whole
 * chain is subscribed on the computation scheduler, so the blocking repo write never runs on the
 * caller's thread.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.utils.DateUtils

class SetLanguageUseCase(
    private val repo: LanguageRepo,
    private val trackSupportedLanguages: TrackSupportedLanguagesUseCase,
    private val updateMainMenu: UpdateMainMenuUseCase,
    private val invalidateBookmarks: InvalidateBookmarksUseCase,
    private val updateBookmarks: UpdateBookmarksUseCase,
    private val logger: DevLogger
) {
    operator fun invoke(newLanguage: String, isUserPreference: Boolean): Single<Boolean> {
        return trackSupportedLanguages()
            .firstOrError()
            .flatMap {
                // fromCallable defers the repo reads and the blocking write until subscription, so
                // they run on the computation scheduler.
                Single.fromCallable { changeLangSync(it, newLanguage, isUserPreference) }
            }
            .flatMap {
                if (it)
                    // mergeArrayDelayError lets all three refreshes finish before any error from
                    // one of them is passed on; only then is true emitted.
                    onLangChanged().toSingleDefault(it)
                else
                    Single.just(it)
            }
            .subscribeOn(Schedulers.computation())
    }

    /**
     * Applies the language change and returns true only when a previously set language was replaced.
     */
    private fun changeLangSync(
        supportedLangs: Collection<String>,
        newLang: String,
        isUserPreference: Boolean
    ): Boolean {
        // Locale.ROOT keeps the uppercasing independent of the device locale, e.g. "en" becomes
        // "EN".
        var langToBeSet: String = newLang.uppercase(Locale.ROOT)
        val currentLang: String = repo.currentLang
        val userChosenLang: String = repo.userChosenLang.orEmpty()
        val defaultLang: String = repo.defaultLang

        logger.d(
            LOG_TAG, "currentLang:$currentLang " +
                    "userChosenLang:$userChosenLang " +
                    "newLang:$langToBeSet " +
                    "supportedLangs:$supportedLangs " +
                    "defaultLang:$defaultLang " +
                    "isUserPreference:$isUserPreference"
        )

        // A request that is not a user preference cannot override a stored user choice. For
        // example, with chosen and current "DE" and a new "EN", the result stays "DE" and the
        // method returns false.
        if (userChosenLang.isNotBlank() && !isUserPreference) {
            logger.d(
                LOG_TAG,
                "User already chosen language and new language was not a user preference - ignoring change"
            )
            langToBeSet = currentLang
        }

        // If the supported list is empty or no default is set, any language is accepted unchecked.
        if (supportedLangs.isNotEmpty() && defaultLang.isNotBlank() && langToBeSet !in supportedLangs) {
            logger.d(LOG_TAG, "New language is not supported - fallback to default language")
            langToBeSet = defaultLang
        }

        if (langToBeSet == currentLang) {
            logger.d(LOG_TAG, "Resulting language is the same as current - ignoring change")
            return false
        }

        logger.i(
            LOG_TAG,
            "CHANGING LANGUAGE currentLang:$currentLang langToBeSet:$langToBeSet isUserPreference:$isUserPreference"
        )
        // A blank current language means nothing was set before: the language is still written,
        // but false is returned so no refresh runs.
        val firstLaunch = currentLang.isBlank()
        // Blocks until the write finishes; a repo error is thrown here and fails the returned
        // Single.
        repo.setLanguage(langToBeSet, isUserPreference).blockingAwait()
        return !firstLaunch
    }

    private fun onLangChanged(): Completable {
        return Completable.mergeArrayDelayError(
            updateMainMenu(true),
            refreshBookmarks(),
            Completable.fromAction { DateUtils.updateLocale() })
    }

    /**
     * Bookmarks are updated only after invalidation completes. That update is subscribed
     * separately, so its errors are only logged and the merged refresh does not wait for it.
     */
    private fun refreshBookmarks(): Completable =
        invalidateBookmarks().doOnComplete {
            updateBookmarks().subscribe({}, { logger.e(LOG_TAG, it) })
        }

    companion object {
        private const val LOG_TAG = "SetLanguageUseCase"
    }
}
