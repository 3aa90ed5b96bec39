/*
 * Pairs each channel with the EPG program airing now, building the models for a live list.
 * Channels without an EPG get an empty one. Event channels are dropped unless their schedule
 * overlaps today.
 */
package pl.prilatro.obvolor.portal.utils.live

import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.EpgRangedModel
import pl.prilatro.obvolor.portal.models.SectionProduct
import pl.prilatro.obvolor.portal.models.TvStationModel
import pl.prilatro.obvolor.portal.utils.extensions.hasEmptyIntersection
import timber.log.Timber

object TvStationModelBinder : KoinComponent {

    private val timeProvider: TimeProvider by inject()

    @JvmStatic
    fun bind(
        channels: Iterable<SectionProduct>,
        epgs: Map<Int, EpgRangedModel>,
    ): List<TvStationModel> {
        // Read once, so every channel's lookup uses the same instant.
        val now = timeProvider.currentTimeMillis()

        return channels
            .mapNotNull { channel ->
                val epg = epgs[channel.id] ?: EpgRangedModel()
                if (channel.isEvent && !epg.hasProgramsThisDay()) return@mapNotNull null

                // The fallback program comes from a separate instantNow call, not from now.
                val currentProgram = epg.epgs[now] ?: EpgProgram.createEmptyProgramme(timeProvider.instantNow())

                TvStationModel().apply {
                    tvStation = channel
                    program = currentProgram
                }
            }
            .also { list ->
                if (list.isEmpty()) {
                    // An empty result is only logged, not thrown, and is still returned.
                    Timber.e(IllegalStateException("bindTvStationModels shouldn't return empty list"))
                }
            }
    }

    private fun EpgRangedModel.hasProgramsThisDay(): Boolean {
        val currentDay = timeProvider.zonedDateTimeNow().getCurrentDayRange()

        // If span() throws, the channel counts as having no programs today.
        return runCatching { epgs.span() }.getOrNull()
            ?.let { !currentDay.hasEmptyIntersection(it) }
            ?: false
    }
}
