/*
 * Declares the settings list as a stream, plus six calls that each take a SettingsItem and emit a
 * SettingsItem once.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.SettingsItem

interface SettingsRepo {
    fun getSettings(): Observable<List<SettingsItem>>
    /**
     * Each call here maps one SettingsItem to another through a Single, emitting once or failing.
     */
    fun getInfoAboutApp(settingsItem: SettingsItem): Single<SettingsItem>
    fun getDecoding(settingsItem: SettingsItem): Single<SettingsItem>
    fun getHelpAndContact(settingsItem: SettingsItem): Single<SettingsItem>
    fun getLanguageSettings(settingsItem: SettingsItem): Single<SettingsItem>
    fun getPrivacyPolicy(settingsItem: SettingsItem): Single<SettingsItem>
    fun getRegulation(settingsItem: SettingsItem): Single<SettingsItem>
}
