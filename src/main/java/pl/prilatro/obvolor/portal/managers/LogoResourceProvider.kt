/*
 * Sets the main logo on an image view: the tenant logo URL from the offline cache when the user is
 * logged in, otherwise the bundled transparent toolbar drawable loaded through Coil.
 */
package pl.prilatro.obvolor.portal.managers

import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge

open class LogoResourceProvider {
    /**
     * These lateinit fields are never assigned here, so a subclass must set all three before
     * setMainLogoFor runs, or the first read throws.
     */
    protected lateinit var offlineCache: OfflineCache
    protected lateinit var loginManager: LoginManager
    protected lateinit var imageLoaderBridge: ImageLoaderBridge

    fun setMainLogoFor(imageView: ImageView) {
        val tenantLogo = offlineCache.getTenantLogoUrl()

        if (loginManager.isLoggedIn() && !tenantLogo.isNullOrEmpty()) {
            imageLoaderBridge.fromUrl(tenantLogo).loadInto(imageView)
        } else {
            val loader = Coil.imageLoader(imageView.context)

            val request =
                ImageRequest.Builder(imageView.context)
                    .data(R.drawable.logo_toolbar_transparent)
                    .target(imageView)
                    .build()

            loader.enqueue(request)
        }
    }
}
