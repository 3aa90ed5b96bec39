/*
 * Registers fifteen app-wide helpers in the Koin module passed in, each built by its own
 * definition object and bound under the type named in angle brackets. Nothing is created here:
 * Koin runs a definition when its type is first requested. So the order of these calls does not
 * matter, and a definition that needs another helper resolves it at that time. A lookup must ask
 * for the exact registered type, since each definition is bound only to it.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.module.Module
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger
import pl.prilatro.obvolor.portal.managers.AppStateController
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.managers.ProductNavigator
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.AndroidUtils
import pl.prilatro.obvolor.portal.utils.BadgeHelper
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.utils.ToastUtils
import pl.prilatro.obvolor.portal.utils.bookmark.LocalProductCache

/**
 * Body of [utilsModule]: registers the app-wide helpers built by the UtilsModuleUtilsModuleClosure1x*
 * definitions. AndroidUtils is a factory (a new instance per lookup), the others are singles.
 */
internal object UtilsModuleUtilsModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // A single is created on its first lookup, and that same instance is then shared by every
        // later lookup in the container.
        module.single<TimeProvider>(definition = UtilsModuleUtilsModuleClosure1x1)
        module.single<ImageLoaderBridge>(definition = UtilsModuleUtilsModuleClosure1x2)
        module.single<AppStateController>(definition = UtilsModuleUtilsModuleClosure1x3)
        module.single<ToastUtils>(definition = UtilsModuleUtilsModuleClosure1x4)
        module.single<ActionHelper>(definition = UtilsModuleUtilsModuleClosure1x5)
        module.single<BadgeHelper>(definition = UtilsModuleUtilsModuleClosure1x6)
        module.single<OfflineCache>(definition = UtilsModuleUtilsModuleClosure1x7)
        module.single<EventBus>(definition = UtilsModuleUtilsModuleClosure1x8)
        module.single<TvProductDetailsProvider>(definition = UtilsModuleUtilsModuleClosure1x9)
        module.single<ProductNavigator>(definition = UtilsModuleUtilsModuleClosure1x10)
        module.single<Strings>(definition = UtilsModuleUtilsModuleClosure1x11)
        // As a factory, each get<AndroidUtils>() runs the definition again, so state kept in one
        // instance is not seen by another.
        module.factory<AndroidUtils>(definition = UtilsModuleUtilsModuleClosure1x12)
        module.single<AnalyticsViewEventLogger>(definition = UtilsModuleUtilsModuleClosure1x13)
        module.single<LocalProductCache>(definition = UtilsModuleUtilsModuleClosure1x14)
        module.single<SeasonEpisodeManager>(definition = UtilsModuleUtilsModuleClosure1x15)
    }
}
