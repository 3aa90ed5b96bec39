/*
 * Adds five view model definitions to a Koin module when the object is invoked with that module.
 * Four go through the viewModel DSL with their definition lambdas. OttPlaybackViewModel is instead
 * built as a factory BeanDefinition in the root scope and saved straight into the module's
 * mappings, which needs Koin members that the file-level suppression makes reachable from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.draribex.foapp.view.mobile.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel

/**
 * Being a (Module) -> Unit, the object can be handed to anything that expects a module-building
 * block.
 */
internal object ViewModelModuleViewModelModuleClosure : (Module) -> Unit {

    private val encodedBytes = byteArrayOf()
    private val decoderSeed = 16

    override fun invoke(module: Module) {
        module.viewModel<PlaybackViewModel>(definition = ViewModelModuleViewModelModuleClosure1x1)

        // The view model's factory is registered by hand
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        // Arguments are the root scope, OttPlaybackViewModel as primary type, no qualifier,
        // ViewModelModuleViewModelModuleClosure1x2 as the definition, Factory kind so each
        // resolution creates a new instance, and no secondary types.
        val definition = BeanDefinition<Any>(
            rootScopeQualifier,
            OttPlaybackViewModel::class,
            null,
            ViewModelModuleViewModelModuleClosure1x2,
            Kind.Factory,
            emptyList()
        )
        val factory = FactoryInstanceFactory(definition)
        // The index key pairs the primary type with a null qualifier and the root scope, so an
        // unqualified request for OttPlaybackViewModel resolves to this factory.
        module.saveMapping(indexKey(definition.primaryType, null, rootScopeQualifier), factory)

        module.viewModel<PlaybackSeasonsEpisodeViewModel>(definition = ViewModelModuleViewModelModuleClosure1x3)
        module.viewModel<PlaybackControlsViewModel>(definition = ViewModelModuleViewModelModuleClosure1x4)
        module.viewModel<SeriesViewModel>(definition = ViewModelModuleViewModelModuleClosure1x5)
    }

    private fun decodeString(indexSeed: Short, valueSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
        val lengthOffset = lengthSeed * 4
        val source = encodedBytes
        var value = 112 - valueSeed * 3
        var sourceIndex = 4 - indexSeed * 2
        val result = ByteArray(72 - lengthOffset)
        val lastIndex = 71 - lengthOffset
        var index: Int
        if (source == null) {
            val previous = sourceIndex
            index = 0
            sourceIndex++
            value += previous
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == lastIndex) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            val delta = source[sourceIndex]
            sourceIndex++
            value += delta
        }
    }
}
