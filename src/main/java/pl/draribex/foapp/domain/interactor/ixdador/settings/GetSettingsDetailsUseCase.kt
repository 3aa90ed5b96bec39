/*
 * Resolves the details for one settings entry by switching on its type. Some types are loaded
 * straight from SettingsRepo, and some are returned as given. Regulation, privacy policy and
 * help-and-contact each pair a repo item with a DocumentRepo document through Single.zip.
 */
package pl.draribex.foapp.domain.interactor.ixdador.settings

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.model.Document
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.repo.DocumentRepo
import pl.draribex.foapp.domain.repo.SettingsRepo

class GetSettingsDetailsUseCase(private val settingsRepo: SettingsRepo,
                                private val documentRepo: DocumentRepo) {

    operator fun invoke(settings: SettingsItem): Single<SettingsItem>{
        return when (settings.type){
            SettingsItem.SettingsType.ABOUT_APP -> {
                settingsRepo.getInfoAboutApp(settings)
                }
            SettingsItem.SettingsType.REGULATION -> {
                getRegulationSetting(settings)
                }
            SettingsItem.SettingsType.PRIVACY_POLICY -> {
                getPrivacyPolicySetting(settings)
                }
            SettingsItem.SettingsType.DECODING -> {
                settingsRepo.getDecoding(settings)
                }
            SettingsItem.SettingsType.HELP_AND_CONTACT -> {
                getHelpAndContactSetting(settings)
            }
            SettingsItem.SettingsType.LANGUAGE -> {
                settingsRepo.getLanguageSettings(settings)
            }
            SettingsItem.SettingsType.SYSTEM_SETTINGS,
            SettingsItem.SettingsType.TV_SCAN,
            SettingsItem.SettingsType.LOGOUT-> {
                // These types need no extra data, so the input item is emitted unchanged and
                // neither repo is called.
                Single.just(settings)
            }
            else -> Single.create {  }
        }
    }

    /**
     * Regulation is paired with the terms-and-conditions document, and the two helpers below
     * follow the same pattern with other documents.
     */
    private fun getRegulationSetting(settings: SettingsItem) =
            combineItemAndDocument(settingsRepo.getRegulation(settings), documentRepo.termsAndConditions)

    private fun getPrivacyPolicySetting(settings: SettingsItem) =
            combineItemAndDocument(settingsRepo.getPrivacyPolicy(settings), documentRepo.privacyPolicy)

    private fun getHelpAndContactSetting(settings: SettingsItem) =
            combineItemAndDocument(settingsRepo.getHelpAndContact(settings), documentRepo.helpAndContact)

    /**
     * Zip subscribes to both Singles and emits once each has succeeded. An error from either one
     * fails the combined result.
     */
    private fun combineItemAndDocument(item: Single<SettingsItem>, document: Single<Document>): Single<SettingsItem>{
        return Single.zip(
                item,
                document,
                BiFunction { it: SettingsItem, d: Document -> withTitleAndContent(it, d) }
        )
    }

    /**
     * Only type, title and icon are kept from the repo item. The fourth value becomes an empty
     * string, and the document's content fills the fifth.
     */
    private fun withTitleAndContent(settings: SettingsItem, document: Document): SettingsItem =
            SettingsItem(settings.type, settings.title, settings.icon, "", document.content)
}
