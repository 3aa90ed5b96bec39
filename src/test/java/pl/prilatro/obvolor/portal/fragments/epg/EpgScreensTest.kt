/*
 * Drives the live TV list and the phone EPG guide through a launched MainActivity under
 * Robolectric, against the channels and programmes served by StubServerTest's server. The live
 * tests find the list under MAIN_CONTENT_TAG, wait until its adapter holds three channels, then
 * read laid-out texts or click rows; the guide test waits on the programmes pager, moves by the
 * right arrow and the date strip, and re-finds the shown channel's page after each step. Every
 * wait polls MainHost.idleUntil, so each assertion follows an asynchronous load.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.firstChannelsGuide
import pl.prilatro.obvolor.portal.fragments.bottomBar
import pl.prilatro.obvolor.portal.fragments.launched

/** The live TV list shows each channel's programme on air and opens the guide of one; the guide shows a channel's day and pages channels and days. */
@RunWith(RobolectricTestRunner::class)
class EpgScreensTest : StubServerTest() {

    @Test
    fun liveListShowsTheChannelsAndOpensTheGuideOfOne() {
        val main = MainHost.launched()
        MainHost.bottomBar(main, "Tiesiogiai")
        val live = MainHost.shown<EpgLiveFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) }
        val list = live.requireView().findViewById<RecyclerView>(R.id.fragment_epg_recycler)
        // Three is the server's channel count; polling the adapter's count waits out the
        // asynchronous load before anything is read.
        assertTrue("channels", MainHost.idleUntil { (list.adapter?.itemCount ?: 0) == 3 })
        val texts = MainHost.laidOut(live.requireView())
        val programmes = listOf("Naktinė muzika", "Labas rytas", "Dienos serialai", "Žinios", "Vakaro filmas", "Vėlyvosios žinios",
            "Rungtynių kartojimai", "Sporto žinios", "Krepšinis", "Futbolas", "Lopšinės", "Animaciniai filmai", "Pasakos", "Labanaktukas")
        // One on-air programme per channel: of the fourteen titles listed across all schedules,
        // exactly three laid-out texts match, so 3 channels give 3 hits.
        assertEquals(3, texts.count { it in programmes })
        // the category filter's list starts with its option for all categories
        (live.requireView().findViewById<ViewGroup>(R.id.fragment_epg_filter).getChildAt(0)).performClick()
        // The category filter opens as a DialogFragment tagged "select_list_view_dialog"; it is
        // dismissed so the next click reaches the channel list.
        val filter = MainHost.shown<DialogFragment> { main.supportFragmentManager.findFragmentByTag("select_list_view_dialog") }
        assertEquals("All categories", MainHost.texts(filter.requireDialog().window!!.decorView).first())
        filter.dismiss()

        // Row 1 is the second channel; the wait below expects 702, so rows follow channel ids 701,
        // 702, 703.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue("guide", MainHost.idleUntil { (main.supportFragmentManager.findFragmentById(R.id.front_container) as? EpgFragmentPhone)?.displayChannelId == 702 })
    }

    @Test
    fun aLiveListGivenNoCategoryShowsTheChannelsOfAll() {
        val main = MainHost.launched()
        // A null category is the case under test; the list must still fill with all three
        // channels.
        main.replaceFragment(EpgLiveFragment.newInstance("live_tv", null, false), MainActivity.MAIN_CONTENT_TAG, false)
        val live = MainHost.shown<EpgLiveFragment> { main.supportFragmentManager.fragments.firstOrNull { it is EpgLiveFragment } }
        val list = live.requireView().findViewById<RecyclerView>(R.id.fragment_epg_recycler)
        assertTrue("channels", MainHost.idleUntil { (list.adapter?.itemCount ?: 0) == 3 })
    }

    @Test
    fun guideShowsAChannelsDayAndPagesChannelsAndDays() {
        // a device on automatic date & time (Android's default): its clock counts, not Robolectric's clock against the server's
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AUTO_TIME, 1)
        val guide = MainHost.firstChannelsGuide(MainHost.launched())
        val pager = guide.requireView().findViewById<ViewPager>(R.id.programsPager)
        // A function, not a value, because the pager's child fragments change as it pages; it
        // picks the page whose "channelId" argument is the shown channel, and first() throws until
        // that page exists, hence the runCatching around each call.
        fun page() = guide.childFragmentManager.fragments.filterIsInstance<EpgChannelFragment>().first { it.requireArguments().getInt("channelId") == guide.displayChannelId }
        // Three pager pages, one per channel, and six programmes on the shown channel's page.
        assertTrue("programmes", MainHost.idleUntil { (pager.adapter?.count ?: 0) == 3 && runCatching { page().size() == 6 }.getOrDefault(false) })
        // the list starts at the programme on air
        val now = System.currentTimeMillis()
        // The half-open test sinceTime <= now < till matches exactly one programme even when now
        // falls on a boundary between two.
        val onAir = (0 until 6).map { page().getProgram(it)!! }.first { it.sinceTime <= now && now < it.till.toEpochMilli() }
        assertTrue(MainHost.laidOut(guide.requireView()).contains(onAir.title))

        guide.requireView().findViewById<View>(R.id.right).performClick()
        // The right arrow moves from the first channel to 702; the wait also needs that page to
        // hold programmes.
        assertTrue("next channel", MainHost.idleUntil { guide.displayChannelId == 702 && runCatching { page().size() > 0 }.getOrDefault(false) })

        val today = page().getProgram(0)!!.sinceTime
        val dates = guide.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Forces a layout so the date strip has view holders; without it
        // findViewHolderForAdapterPosition(7) returns null.
        MainHost.laidOut(guide.requireView())
        dates.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.title).performClick()
        // Date position 7 must be the next day: its first programme starts exactly 86,400,000 ms
        // (24 h) after today's first, e.g. midnight to the next midnight.
        assertTrue("tomorrow", MainHost.idleUntil { runCatching { page().getProgram(0)!!.sinceTime - today == 86_400_000L }.getOrDefault(false) })
    }
}
