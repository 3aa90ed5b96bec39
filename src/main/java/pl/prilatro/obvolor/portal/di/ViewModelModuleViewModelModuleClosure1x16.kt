/*
 * Builds a NavigationFragmentViewModel from three dependencies taken from the given Koin scope and
 * does not read the call's parameters. Because the object is a Function2 over Scope and
 * ParametersHolder, it can be used wherever Koin expects a definition. A private helper builds a
 * string one byte at a time from a running value and a table of deltas.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.SetForcedLanguageUseCase
import pl.prilatro.obvolor.portal.fragments.NavigationFragmentViewModel
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.MenuItemProvider

internal object ViewModelModuleViewModelModuleClosure1x16 :
    Function2<Scope, ParametersHolder, NavigationFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NavigationFragmentViewModel {
        // Each get passes a null qualifier and null parameters, so the scope's default binding for
        // that class is used.
        return NavigationFragmentViewModel(p1.get(MenuItemProvider::class, null, null), p1.get<LoginManager>(LoginManager::class, null, null), p1.get(SetForcedLanguageUseCase::class, null, null))
    }

    private const val SIZE_VALUE = 46

    private const val INT_SHIFT = 3

    private const val BYTE_VALUE = 112

    private const val SHORT_SHIFT = 2

    private const val BYTE_SHIFT = 2

    private const val DECODE_SEED = 73

    private val encodedBytes = byteArrayOf()

    // Decodes an obfuscated string from encodedBytes.
    @JvmStatic
    private fun decodeString(sizeShift: Byte, startValue: Short, indexShift: Int): String {
        val source = encodedBytes
        // startValue 0 starts the running value at 112, and each unit of startValue adds 2.
        var current = startValue * SHORT_SHIFT + BYTE_VALUE
        val shift = sizeShift * BYTE_SHIFT
        var index = INT_SHIFT - indexShift * 4
        // sizeShift 1 gives shift 2, a 44-byte array and a last index of 43.
        val array = ByteArray(SIZE_VALUE - shift)
        val last = SIZE_VALUE - 1 - shift
        var position = 0
        if (source == null) {
            current += index
        }
        while (true) {
            // index is raised before each read, so with indexShift 0 the first delta comes from
            // position 4.
            index++
            array[position] = current.toByte()
            // ISO_8859_1 maps each byte to exactly one char, so the string is as long as the
            // array.
            if (position == last) return kotlin.text.String(
                array,
                kotlin.text.Charsets.ISO_8859_1
            )
            val delta = source[index]
            position++
            current += delta
        }
    }
}
