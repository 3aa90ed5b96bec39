/*
 * Repository that supplies the settings screen. It combines the sign-in status stream with
 * subscriber details, keeping the email or falling back to the phone, and passes both into
 * getItems to build the list. The per-item getters return the given item unchanged. A lazily
 * computed version string is taken from the package manager.
 */
package pl.draribex.foapp.data.source.ixdador.settings

import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.R
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.repo.SettingsRepo

class SettingsRepoImpl(
    private val ctx: Context,
    private val isSignIn: TrackSignInStatusUseCase,
    private val subscriberDetail: TrackSubscriberDetailUseCase
) : SettingsRepo {

    /**
     * The version is computed once, on first access. It stays null if the package lookup fails.
     */
    private val appVersion: String? by lazy { getAppVersion(ctx) }

    override fun getSettings(): Observable<List<SettingsItem>> =
        isSignIn.invoke()
            .switchMap {
                // ifBlank also treats whitespace-only emails as missing. For example, an email of
                // " " yields the phone value instead.
                subscriberDetail.invoke().map { details ->
                    it to details.email.ifBlank { details.phone }
                }
            }
            .map { (probablySignedIn, emailOrNumber) ->
                getItems(probablySignedIn, emailOrNumber)
            }

    private fun getItems(
        probablySignedIn: Boolean,
        emailOrNumber: String
    ): List<SettingsItem> {
        return ArrayList()
    }

    private fun getAppVersion(context: Context): String? {
        var result: String? = null
        try {
            // A versionName of "1.2" with versionCode 34 formats as "1.2 (34)". A null versionName
            // prints as "null".
            result = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
                .let {
                    "%s (%d)".format(it.versionName, it.versionCode)
                }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * This and the following getters wrap the given item in a Single that emits it unchanged.
     */
    override fun getLanguageSettings(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    override fun getPrivacyPolicy(settingsItem: SettingsItem): Single<SettingsItem>  =
        Single.just(settingsItem)

    override fun getInfoAboutApp(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    override fun getRegulation(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    override fun getDecoding(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    override fun getHelpAndContact(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    private fun MutableList<SettingsItem>.addOptionalDvbScanOption(ctx: Context) {
        // The TV scan entry is added only in builds where IS_STB is true. Otherwise the list is
        // left untouched.
        if (BuildConfig.IS_STB) {
            add(
                SettingsItem(
                    SettingsItem.SettingsType.TV_SCAN,
                    ctx.getString(R.string.settings_dvb_scan),
                    R.drawable.ic_dvbscan,
                    "",
                    ""
                )
            )
        }
    }

}
