/*
 * Downloads translations through I18N and records whether a fetch has completed.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.domain.repo.TranslationsRepo
import pl.galverex.android.i18n.I18N

class TranslationsRepoImpl : TranslationsRepo {

    override var translationInitialized: Boolean = false

    /**
     * A null language becomes an empty string; the flag is set only on completion, never on error.
     */
    override fun fetchTranslations(language: String?): Completable {
        return I18N
            .fetchI18N(language.orEmpty())
            .doOnComplete { translationInitialized = true }
            .subscribeOn(Schedulers.io())
    }
}
