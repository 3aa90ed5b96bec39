/*
 * Supplies one EpgChannelFragment page per channel id for a pager. updateList replaces the id list
 * and notifies the pager, which then reads getCount and getItemId and calls getItem to build each
 * page, with the position as its index and the shared section reference.
 */
package pl.prilatro.obvolor.portal.fragments.epg.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.prilatro.obvolor.portal.fragments.epg.EpgChannelFragment
import timber.log.Timber

/** Adapter for epg pageView. It creates a fragment for each channel */
class SectionsPagerAdapter(
    fragmentManager: FragmentManager,
    private val sectionReference: SectionReference?,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var channelIds: List<Long> = listOf()

    override fun getCount(): Int = channelIds.size

    override fun getItem(position: Int): Fragment {
        Timber.d("get item position: %s", position)
        return EpgChannelFragment.newInstance(
            channelId = channelIds[position].toInt(),
            channelIndex = position,
            sectionReference,
        )
    }

    /**
     * Keying pages by channel id rather than position lets FragmentPagerAdapter reuse a channel's
     * fragment when the list is reordered.
     */
    override fun getItemId(position: Int): Long = channelIds[position]

    fun updateList(list: List<Long>) {
        channelIds = list
        notifyDataSetChanged()
    }

    /** Lets the pager re-place every page after the channel list changes. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * Returns -1 when the id is absent.
     */
    fun getChannelIndex(channelId: Int): Int {
        return channelIds.indexOf(channelId.toLong())
    }
}
