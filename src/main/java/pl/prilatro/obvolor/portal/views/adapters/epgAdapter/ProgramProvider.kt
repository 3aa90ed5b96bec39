/*
 * Supplies EpgProgramAdapter with rows and with expansion and payment state, and handles row
 * clicks and play requests. size() is the row count only while isLoading is false.
 */
package pl.prilatro.obvolor.portal.views.adapters.epgAdapter

import pl.prilatro.obvolor.portal.models.Epg
import pl.prilatro.obvolor.portal.models.EpgProgram

interface ProgramProvider {
    val epg: Epg

    fun size(): Int

    fun getProgram(position: Int): EpgProgram?

    val isChannelPaid: Boolean

    fun isExpanded(program: EpgProgram): Boolean

    fun programClicked(program: EpgProgram, toPosition: Int)

    val isLoading: Boolean

    fun play(program: EpgProgram)
}
