/*
 * Picks the single badge to show for a product, an EPG programme or a section. getBadgeFromProduct
 * tests cases in a fixed priority and returns the first match or null: live and upcoming live EPG,
 * exclusive, custom, premiere, catch-up, soon, new, then last chance. Custom badges come from a
 * ProductBadge title and color and are shown only when the badge's own restriction allows the
 * user, as judged with PaidManager and LoginManager. The limits for new and last chance come from
 * the cached ApiInfo and are compared with the TimeProvider clock.
 */
package pl.prilatro.obvolor.portal.utils;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

import pl.draribex.foapp.domain.model.apiinfo.ApiInfo;
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo;
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeTime;
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeType;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.PaidManager;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadge;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.models.RestrictedItem;
import pl.prilatro.obvolor.portal.models.RestrictedItemKt;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.utils.ext.BadgeTimeExtKt;

public class BadgeHelper {

    protected TimeProvider timeProvider;
    protected ScheduleHelper scheduleHelper;
    protected OfflineCache offlineCache;
    protected ProfileManager profileManager;
    protected PaidManager paidManager;
    protected LoginManager loginManager;

    /**
     * When the display schedule is soon, the custom badge is skipped here and never returned
     * later. Premiere, catch-up or a Soon badge ending at the schedule's till time then applies.
     */
    public ProductBadgeUi getBadgeFromProduct(final Product product) {
        if (product == null) {
            return null;
        }
        if (product.isLiveEpgProgramme() && product.isLiveNow()) {
            return ProductBadgeUi.LiveNow.INSTANCE;
        }
        if (product.isLiveEpgProgramme() && product.isFutureProgramme()) {
            return new ProductBadgeUi.Soon(product.getSince(), product.getType());
        }

        // Null when the product has no current or upcoming schedule. Every schedule-based case
        // below then falls through.
        Product.DisplaySchedule displaySchedules = scheduleHelper.currentDisplaySchedulesOrFirstNext(product);
        if (displaySchedules != null && displaySchedules.isExclusive()) {
            return ProductBadgeUi.BITE_EXCLUSIVE.INSTANCE;
        }

        ProductBadgeUi.Contextual badgeFromProduct = getContextualProductBadgeUi(product);

        boolean isSoon = displaySchedules != null && displaySchedules.isSoon();
        if (badgeFromProduct != null && !isSoon) {
            return badgeFromProduct;
        }

        if (!product.isLiveEpgProgramme() && displaySchedules != null && displaySchedules.isPremiere()) {
            return ProductBadgeUi.PREMIERE.INSTANCE;
        }

        if (product.isCatchUp()) {
            return ProductBadgeUi.CATCH_UP.INSTANCE;
        }

        if (!product.isLiveEpgProgramme() && displaySchedules != null && displaySchedules.isSoon()) {
            return new ProductBadgeUi.Soon(displaySchedules.getTill(), product.getType());
        }

        // Without cached ApiInfo neither NEW nor LAST_CHANCE can be judged, so the result is null.
        ApiInfo apiInfo = offlineCache.getApiInfo();
        if (apiInfo == null) {
            return null;
        }
        List<BadgeTime> badgeTimes = apiInfo.getBadgeTimes();
        Instant now = timeProvider.instantNow();
        BadgeInfo badgeInfo = apiInfo.getBadgeInfo();

        // A BadgeTime in hours for the product type overrides the global day limit. Example: since
        // 10:00 with a 48-hour NEW entry shows NEW until 10:00 two days later.
        if (!product.isLiveEpgProgramme() && displaySchedules != null && displaySchedules.getSince() != null) {
            BadgeTime badgeTime = BadgeTimeExtKt.findByProductType(badgeTimes, product.getType(), BadgeType.NEW);
            Instant instant = product.getType() != null && badgeTime != null ?
                displaySchedules.getSince().plus(badgeTime.getHours(), ChronoUnit.HOURS) :
                displaySchedules.getSince().plus(badgeInfo.getNewDaysLimit(), ChronoUnit.DAYS);

            if (now.isBefore(instant)) {
                return ProductBadgeUi.NEW.INSTANCE;
            }
        }

        if (!product.isLiveEpgProgramme() && displaySchedules != null && displaySchedules.getTill() != null) {
            BadgeTime badgeTime = BadgeTimeExtKt.findByProductType(badgeTimes, product.getType(), BadgeType.LAST_CHANCE);
            Instant instant = product.getType() != null && badgeTime != null ?
                displaySchedules.getTill().minus(badgeTime.getHours(), ChronoUnit.HOURS) :
                displaySchedules.getTill().minus(badgeInfo.getLastChanceDaysLimit(), ChronoUnit.DAYS);

            // Both ends are exclusive. Example: till 20:00 with a 24-hour entry shows LAST_CHANCE
            // after 20:00 the day before and up to, but not at, 20:00.
            if (now.isAfter(instant) && now.isBefore(displaySchedules.getTill())) {
                return ProductBadgeUi.LAST_CHANCE.INSTANCE;
            }
        }

        return null;
    }

    public ProductBadgeUi.Contextual getContextualProductBadgeUi(Product product) {
        if (product == null) {
            return null;
        }

        return getContextualProductBadgeUi(product.getBadge());
    }

    /**
     * Unlike the Product overload, section itself must not be null.
     */
    public ProductBadgeUi.Contextual getBadgeFromSection(Section section) {
        if (section.getBadge() == null) {
            return null;
        }

        return getContextualProductBadgeUi(section.getBadge());
    }

    /**
     * Returns null when the title or color is missing, or when the badge's restriction does not
     * allow the current user.
     */
    public ProductBadgeUi.Contextual getContextualProductBadgeUi(ProductBadge productBadge) {
        ProductBadgeUi.Contextual badgeFromProduct = null;

        if (productBadge != null && productBadge.badgeTitle != null && productBadge.color != null) {
            if (!canUseCustomBadge(productBadge)) {
                return null;
            }

            badgeFromProduct = new ProductBadgeUi.Contextual(productBadge.badgeTitle, productBadge.color);
        }

        return badgeFromProduct;
    }

    /**
     * Items with no restriction type are always allowed. Otherwise checkIfAllowed decides, using
     * the paid and login managers.
     */
    public boolean canUseCustomBadge(final RestrictedItem product) {
        if (product == null) {
            return false;
        }
        if (product.getRestrictionType() == null) {
            return true;
        }

        return RestrictedItemKt.checkIfAllowed(product, paidManager, loginManager);
    }

    /**
     * Same order as the live-EPG part of getBadgeFromProduct, but with no schedule or ApiInfo
     * checks. epgProduct must not be null.
     */
    public ProductBadgeUi getBadgeFromEpgProgram(Product epgProduct) {
        if (epgProduct.isLiveNow()) {
            return ProductBadgeUi.LiveNow.INSTANCE;
        }

        if (epgProduct.isFutureProgramme()) {
            return new ProductBadgeUi.Soon(epgProduct.getSince(), epgProduct.getType());
        }

        ProductBadgeUi.Contextual badgeFromProduct = getContextualProductBadgeUi(epgProduct);
        if (badgeFromProduct != null) {
            return badgeFromProduct;
        }

        if (epgProduct.isCatchUp()) {
            return ProductBadgeUi.CATCH_UP.INSTANCE;
        }

        return null;
    }
}
