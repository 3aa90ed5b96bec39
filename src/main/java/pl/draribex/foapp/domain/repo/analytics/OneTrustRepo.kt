/*
 * Declares consent queries: the consent string, checks per purpose, category or SDK id, and
 * whether the banner or the preferences centre should show.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Observable

import pl.draribex.foapp.domain.model.analytics.onetrust.ConsentCategory
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustPurpose
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustVendor

interface OneTrustRepo {

    val gdprConsent: String

    fun isPurposeAllowed(purpose: OneTrustPurpose): Boolean

    fun isCategoryAllowed(category: ConsentCategory): Boolean

    fun isSdkIdAllowed(sdkId: OneTrustSdkId): Boolean

    /**
     * The only check that returns an Observable, so a caller subscribes to it instead of reading a
     * single value.
     */
    fun trackIsVendorAllowed(vendor: OneTrustVendor): Observable<Boolean>

    fun shouldShowBanner(): Boolean

    fun shouldShowPreferencesCenter(): Boolean
}
