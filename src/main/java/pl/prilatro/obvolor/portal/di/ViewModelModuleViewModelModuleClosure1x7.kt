/*
 * Builds a SectionHeroFragmentViewModel from eighteen dependencies resolved from the Koin scope
 * plus one value supplied by the caller. Most of these are use cases for ratings, analytics,
 * favourites and upsell. The rest are managers for login, payment and time, a product details
 * provider, a local product cache and a SectionHeroConfig.Factory. A private helper builds a
 * string from a running byte value and a table of deltas, and a shift argument sets its length.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.AddSharedEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.LegacyAddToFavoritesUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase
import pl.draribex.foapp.domain.interactor.analytics.TrailerEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.upsell.IsUpsellAvailableUseCase
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroConfig
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroFragmentViewModel
import pl.prilatro.obvolor.portal.legacy.usecases.rating.LegacyRatingEventUseCase
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.managers.ratings.DeleteRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.GetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacyGetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.SendRatingUseCase
import pl.prilatro.obvolor.portal.utils.bookmark.LocalProductCache

internal object ViewModelModuleViewModelModuleClosure1x7 :
    Function2<Scope, ParametersHolder, SectionHeroFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SectionHeroFragmentViewModel {
        // The arguments are positional, so their order must match the constructor exactly. Every
        // scope lookup uses a null qualifier. The last argument is the first entry of the
        // parameters holder, so the caller must supply it.
        return SectionHeroFragmentViewModel(p1.get(GetApiInfoUseCase::class, null, null), p1.get(TvProductDetailsProvider::class, null, null),
            p1.get(TimeProvider::class, null, null), p1.get(PaidManager::class, null, null), p1.get(GetRatingUseCase::class, null, null), p1.get(SendRatingUseCase::class, null, null),
            p1.get(DeleteRatingUseCase::class, null, null), p1.get(AddSharedEventUseCase::class, null, null), p1.get(TrailerEventUseCase::class, null, null),
            p1.get(ReportShowAppViewUseCase::class, null, null), p1.get(SetPlaybackReferenceUseCase::class, null, null), p1.get(
                LegacyAddToFavoritesUseCase::class, null, null), p1.get(
                SectionHeroConfig.Factory::class, null, null), p1.get<LoginManager>(LoginManager::class, null, null), p1.get(LegacyRatingEventUseCase::class, null, null), p1.get(LegacyGetRatingUseCase::class, null, null),
            p1.get(LocalProductCache::class, null, null), p1.get(IsUpsellAvailableUseCase::class, null, null), p2.get(0))
    }

    private const val SIZE_VALUE = 46

    private const val INT_SHIFT = 4

    private const val BYTE_VALUE = 112

    private const val SHORT_SHIFT = 2

    private const val BYTE_SHIFT = 4

    private const val DECODE_SEED = 27

    private val encodedBytes = byteArrayOf()

    // Decodes an obfuscated string from encodedBytes.
    @JvmStatic
    private fun decodeString(startIndex: Short, startValue: Int, sizeShift: Byte): String {
        // startIndex 0 begins reading at source position 4, and each unit of startIndex moves the
        // start forward by 4.
        var index = startIndex * INT_SHIFT + 4
        val source = encodedBytes
        // sizeShift 2 gives 46 - 8 = 38 output bytes. A sizeShift of 12 or more gives a negative
        // size, which ByteArray rejects with an exception.
        val size = SIZE_VALUE - sizeShift * BYTE_SHIFT
        // startValue 0 starts at 112, and each unit of startValue lowers the start by 2.
        var current = BYTE_VALUE - startValue * SHORT_SHIFT
        val array = ByteArray(size)
        var position = 0
        if (source == null) {
            current = index++ + current
        }
        while (true) {
            // next counts the bytes written so far. The loop returns right after the byte that
            // brings the count to size, so no delta is read after the last byte.
            val next = position + 1
            array[position] = current.toByte()
            if (next == size) return kotlin.text.String(
                array,
                kotlin.text.Charsets.ISO_8859_1
            )
            // Each delta is added after the byte is written. Output byte k is therefore the start
            // value plus the first k deltas, cut to 8 bits.
            val delta = source[index]
            index++
            current += delta
            position = next
        }
    }
}
