package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import pl.prilatro.obvolor.portal.models.Epg

/**
 * Keeps every non-event channel, and keeps event channels only while they are live now.
 */
private fun List<Epg>.filterEventChannelsWithoutLiveNow(): List<Epg> =
    filter { channel -> !channel.isEvent || channel.isLiveNow }

/**
 * Widens each Int id to Long, one per channel in the same order.
 */
private fun List<Epg>.getChannelIds() = map(Epg::id).map(Int::toLong)
