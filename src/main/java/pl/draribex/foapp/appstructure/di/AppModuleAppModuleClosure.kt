/*
 * Fills a given Koin Module with eleven singleton definitions and one factory definition, each
 * binding a type to a separate definition object. Singletons are built once per Koin container, on
 * first lookup, and then reused; the factory entry builds a fresh instance on every lookup.
 * Because instances are created only when requested, the order of these registrations does not set
 * the order in which objects are constructed.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.module.Module
import pl.draribex.foapp.apputils.LocaleUpdater
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw.NpawVideoDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.WatchedBookmarkControllerFactory

/**
 * Implemented as a function type so the object itself can be passed wherever a function taking a
 * Module is expected.
 */
internal object AppModuleAppModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {

        module.single<DevLogger>(definition = AppModuleAppModuleClosure1x1)
        module.single<PlayableProgrammeDelegate>(definition = AppModuleAppModuleClosure1x2)
        module.single<WatchedBookmarkControllerFactory>(definition = AppModuleAppModuleClosure1x3)
        module.single<IpressoContactDao>(definition = AppModuleAppModuleClosure1x4)
        module.single<IpressoConfigurationDao>(definition = AppModuleAppModuleClosure1x5)
        // A factory, not a single: every lookup of NpawVideoDelegate gets its own new instance,
        // never shared with earlier callers.
        module.factory<NpawVideoDelegate>(definition = AppModuleAppModuleClosure1x6)
        module.single<TokenDao>(definition = AppModuleAppModuleClosure1x7)
        // One IxdaDorDatabase per container; a second instance would not be reused by later
        // lookups.
        module.single<IxdaDorDatabase>(definition = AppModuleAppModuleClosure1x8)
        module.single<CurrentProfileDao>(definition = AppModuleAppModuleClosure1x9)
        module.single<LanguageDao>(definition = AppModuleAppModuleClosure1x10)
        module.single<StyleDao>(definition = AppModuleAppModuleClosure1x11)
        module.single<LocaleUpdater>(definition = AppModuleAppModuleClosure1x12)
    }
}
