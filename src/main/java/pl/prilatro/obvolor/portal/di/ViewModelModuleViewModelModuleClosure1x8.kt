/*
 * Builds an UpsellDialogViewModel from two values supplied by the caller, followed by five
 * dependencies from the Koin scope. A private helper builds a string whose length grows with its
 * size argument. It starts from a value derived from its first argument and adds one table byte
 * for each further output byte.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.upsell.GetUpsellUseCase
import pl.draribex.foapp.domain.interactor.ixdador.upsell.SetUpsellUseCase
import pl.prilatro.obvolor.portal.fragments.upsell.UpsellDialogViewModel
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

internal object ViewModelModuleViewModelModuleClosure1x8 :
    Function2<Scope, ParametersHolder, UpsellDialogViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpsellDialogViewModel {
        // The first parameter is read as any Number and converted with toInt, so an Int, Long or
        // Double from the caller is accepted. The second parameter is passed through as inferred.
        return UpsellDialogViewModel(p2.get<Number>(0).toInt(), p2.get(1), p1.get(GetUpsellUseCase::class, null, null), p1.get(SetUpsellUseCase::class, null, null),
            p1.get(IxdaDorClient::class, null, null), p1.get(PaidManager::class, null, null), p1.get<LoginManager>(LoginManager::class, null, null))
    }

    private const val SIZE_VALUE = 46

    private const val INT_SHIFT = 4

    private const val BYTE_VALUE = 112

    private const val BYTE_SHIFT = 3

    private const val DECODE_SEED = 78

    private val encodedBytes = byteArrayOf()

    // Decodes an obfuscated string from encodedBytes.
    @JvmStatic
    private fun decodeString(startValue: Short, sizeShift: Short, indexShift: Int): String {
        // sizeShift 1 gives 4 + 46 = 50 output bytes. Negative values shrink the size, and below
        // -11 it becomes negative and ByteArray throws.
        val size = sizeShift * INT_SHIFT + SIZE_VALUE
        // startValue 0 starts at 112, and each unit of startValue adds 3.
        var current = startValue * BYTE_SHIFT + BYTE_VALUE
        // indexShift 0 starts reading at position 4, and each unit of indexShift moves the start
        // back by 4.
        var index = 4 - indexShift * INT_SHIFT
        val source = encodedBytes
        val array = ByteArray(size)
        var position = 0
        if (source == null) {
            current = size + index
            index++
        }
        while (true) {
            array[position] = current.toByte()
            // The pre-increment makes the check count bytes already written, so exactly size bytes
            // are produced before the method returns.
            if (++position == size) return kotlin.text.String(
                array,
                kotlin.text.Charsets.ISO_8859_1
            )
            val delta = source[index]
            index++
            current += delta
        }
    }
}
