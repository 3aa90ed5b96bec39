/*
 * Registers manager and service bindings into a Koin module when invoked with that module. Sixteen
 * bindings are singletons and one is a factory. Each binding gets its instance from its own
 * definition object, so the construction logic lives outside this registration list. A private
 * helper builds a Latin-1 string from a seed and the byte table held in this object.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import pl.draribex.foapp.view.mobile.gui.util.network.NetworkStateObserver
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroConfig
import pl.prilatro.obvolor.portal.managers.EpgLiveManager
import pl.prilatro.obvolor.portal.managers.EpgManager
import pl.prilatro.obvolor.portal.managers.ErrorManager
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.MenuItemProvider
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.managers.RentProductProvider
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.AndroidUtils

/**
 * Its function type (Module) -> Unit matches Koin's module body type, so the object itself can be
 * used as a module's declarations.
 */
internal object ManagersModuleManagersModuleClosure : (Module) -> Unit {
    /**
     * Byte table that decodeClassName reads as the amount to subtract from the running value at
     * each step.
     */
    private val ENCODED_NAME = byteArrayOf()
    private const val ENCODING_SEED = 217

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(module: Module) {
        // Koin creates each single once per container, on its first request, and hands out that
        // same instance afterwards.
        module.single<EpgLiveManager>(definition = ManagersModuleManagersModuleClosure1x1)
        module.single<ErrorManager>(definition = ManagersModuleManagersModuleClosure1x2)

        // The lookup by name over the empty name table stands for LoginManager, built directly.
        module.single<LoginManager>(definition = ManagersModuleManagersModuleClosure1x3)

        module.single<FavoritesManager>(definition = ManagersModuleManagersModuleClosure1x4)
        module.single<PreferencesManager_>(definition = ManagersModuleManagersModuleClosure1x5)
        // Created as soon as Koin starts.
        module.single<IxdaDorClient>(createdAtStart = true, definition = ManagersModuleManagersModuleClosure1x6)
        module.single<EpgManager>(definition = ManagersModuleManagersModuleClosure1x7)
        module.single<ProfileManager>(definition = ManagersModuleManagersModuleClosure1x8)
        // This definition asks the manager's own getInstance_ for the instance rather than
        // constructing one here.
        module.single<PaidManager>(definition = PaidManagerDefinition)
        module.single<RemindersManager>(definition = ManagersModuleManagersModuleClosure1x10)
        // Registered as a factory, so every resolution gets a new SectionHeroConfig.Factory.
        module.factory<SectionHeroConfig.Factory>(definition = ManagersModuleManagersModuleClosure1x11)
        module.single<RentProductProvider>(definition = ManagersModuleManagersModuleClosure1x12)
        module.single<MenuItemProvider>(definition = ManagersModuleManagersModuleClosure1x13)
        module.single<AndroidUtils>(definition = ManagersModuleManagersModuleClosure1x14)
        module.single<WatchedManager>(definition = ManagersModuleManagersModuleClosure1x15)
        module.single<NetworkStateObserver>(definition = ManagersModuleManagersModuleClosure1x16)
        module.single<LegacyRatingsRepository>(definition = ManagersModuleManagersModuleClosure1x17)
    }

    /**
     * The result is returned through out[0] because the function returns nothing; the caller must
     * pass an array with at least one slot.
     */
    private fun decodeClassName(seed: Short, start: Int, offset: Int, out: Array<Any?>) {
        var value = start * 2 + 112
        val doubled = seed * 2
        val source = ENCODED_NAME
        var index = 3 - offset * 3
        // The output length is 46 - 2 * seed, so seed 10 gives 26 bytes, and seed 23 or more gives
        // a length of zero or less.
        val decoded = ByteArray(46 - doubled)
        val last = 45 - doubled
        var position: Int
        if (source == null) {
            value = last + -index
            position = 0
        } else {
            position = 0
        }
        // Each pass writes the current value as one byte and then stops once the slot at last is
        // filled, so every slot is written exactly once.
        while (true) {
            index++
            decoded[position] = value.toByte()
            if (position == last) {
                // Each byte becomes one char in the range 0..255.
                out[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            position++
            value += -source[index]
        }
    }
}
