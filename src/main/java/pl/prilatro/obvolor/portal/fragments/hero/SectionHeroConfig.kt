/*
 * Holds what a hero section shows for one product: its navigation state, badge, and video,
 * download, reminder and rating flags. Factory.create derives these fields for a given product
 * from the badge helper, product navigator, profile manager and reminders manager.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import pl.prilatro.obvolor.portal.managers.ProductNavigator
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.ProductBadgeUi
import pl.prilatro.obvolor.portal.utils.BadgeHelper

/**
 * Factory.create never passes ratingActive, so configs built through it keep the default false.
 */
data class SectionHeroConfig(
    val product: Product,
    val productState: ProductNavigator.ProductState,
    val badge: ProductBadgeUi?,
    val videoAvailable: Boolean,
    val downloadEnabled: Boolean,
    val isReminderAvailable: Boolean,
    val ratingActive: Boolean = false
) {
    class Factory(
        val productNavigator: ProductNavigator,
        val badgeHelper: BadgeHelper,
        val profileManager: ProfileManager,
        val remindersManager: RemindersManager
    ) {
        fun create(product: Product): SectionHeroConfig {
            val badge = badgeHelper.getBadgeFromProduct(product)
            val detail = profileManager.subscriberDetail
            // Download is enabled only when a subscriber detail exists and both the product and
            // the subscriber status allow downloads; with no detail it is false.
            val isDownloadAvailable = detail?.let {
                // both flags are read before combining them
                val productDownloadAvailable = product.isDownloadAvailable()
                val subscriberDownload = it.status.download
                productDownloadAvailable && subscriberDownload
            } ?: false
            return SectionHeroConfig(
                product = product,
                productState = productNavigator.getProductState(product),
                badge = badge,
                videoAvailable = badge !is ProductBadgeUi.Soon,
                downloadEnabled = isDownloadAvailable,
                isReminderAvailable = remindersManager.isReminderAvailableForTheProduct(product)
            )
        }
    }
}
