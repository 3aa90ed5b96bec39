/*
 * Picks a subtitle size for a tablet or a phone from the API info's platform settings, with fixed
 * fallbacks when they are missing.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subtitles

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

class GetSubtitlesSizeUseCase(private val getApiInfo: GetApiInfoUseCase) {
    /**
     * If getApiInfo() or platformSettings is null, or the chosen size is null, the elvis branch
     * applies: a tablet gets 6 and a phone gets 5.
     */
    operator fun invoke(isTablet: Boolean): Int = getApiInfo()
        ?.platformSettings
        ?.run { if (isTablet) subtitlesTabletSize else subtitlesPhoneSize }
        ?: run { if (isTablet) 6 else 5 }
}
