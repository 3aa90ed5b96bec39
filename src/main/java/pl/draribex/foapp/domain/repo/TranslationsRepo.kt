/*
 * Declares translation fetching for a nullable language and a synchronous initialized flag.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable

interface TranslationsRepo {
    val translationInitialized: Boolean
    fun fetchTranslations(language: String?): Completable
}
