/*
 * Emits the settings list from SettingsRepo and drops the LANGUAGE entry when fewer than two
 * supported languages are reported. It emits again whenever either source stream emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.settings

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.repo.SettingsRepo

class GetSettingsUseCase(private val getLanguages: TrackSupportedLanguagesUseCase,
                         private val repo: SettingsRepo) {

    /**
     * combineLatest produces nothing until both streams have emitted at least once.
     */
    operator fun invoke(): Observable<List<SettingsItem>> =
            Observables.combineLatest(
                repo.getSettings(),
                shouldFilterOutLangSettings())
            { settings, filterOut ->
                if (filterOut)
                    settings.filter { it.type != SettingsItem.SettingsType.LANGUAGE }
                else settings
            }

    /**
     * This is true for zero or one languages. For example, one language gives size 1 < 2, so the
     * language entry is hidden.
     */
    private fun shouldFilterOutLangSettings() = getLanguages().map { it.size < 2 }
}
