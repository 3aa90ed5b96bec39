/*
 * Robolectric tests of the sports event details screen. The first test opens channel 702's guide
 * from the live list and finds the Krepšinis programme. It lays the page's list out at a fixed
 * size so that row has a view holder, then taps its info button. It checks the details texts, and
 * the toolbar's back arrow must return to the guide. The second test signs in, fetches the same
 * event from the IxdaDorClient, opens it with showEventDetail and checks that signing out reloads
 * its sections without adding them twice.
 */
package pl.prilatro.obvolor.portal.fragments.events

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.epg.EpgLiveFragment
import pl.prilatro.obvolor.portal.fragments.bottomBar
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.fragments.epg.EpgChannelFragment
import pl.prilatro.obvolor.portal.fragments.epg.EpgFragmentPhone
import org.koin.java.KoinJavaComponent
import org.threeten.bp.Instant
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.ToStringHelper

/** A sports event's info button in the guide opens its details with the event's title, day and time; back returns to the guide. */
@RunWith(RobolectricTestRunner::class)
class EventDetailFragmentTest : StubServerTest() {

    @After
    fun stop() = MainHost.close()

    @Test
    fun guideOpensTheEventsDetailsAndBackReturns() {
        val main = MainHost.launched()
        // the live list's second channel's guide
        MainHost.bottomBar(main, "Tiesiogiai")
        val channels = MainHost.shown<EpgLiveFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) }.requireView().findViewById<RecyclerView>(R.id.fragment_epg_recycler)
        assertTrue("channels", MainHost.idleUntil { (channels.adapter?.itemCount ?: 0) > 1 })
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val front = { main.supportFragmentManager.findFragmentById(R.id.front_container) }
        lateinit var page: EpgChannelFragment
        // Polls until the guide is in front and its page for channel 702 has programmes, keeping
        // that page for the rest of the test.
        assertTrue("guide", MainHost.idleUntil {
            (front() as? EpgFragmentPhone)?.childFragmentManager?.fragments?.filterIsInstance<EpgChannelFragment>()
                ?.firstOrNull { it.requireArguments().getInt("channelId") == 702 && it.size() > 0 }?.also { page = it } != null
        })
        // Position of the first programme titled Krepšinis; first throws, failing the test, when
        // there is none.
        val event = (0 until page.size()).first { page.getProgram(it)!!.title == "Krepšinis" }
        val program = page.getProgram(event)!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling alone binds nothing without a layout pass; measuring and laying out at exactly
        // 1080×1920 creates the holder at that position.
        list.scrollToPosition(event)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(event)!!.itemView.findViewById<View>(R.id.infoButton).performClick()

        val details = { front() as? EventDetailFragment }
        // Once the details load, the title shows with its channel in brackets.
        assertTrue("details", MainHost.idleUntil { details()?.view?.let { MainHost.texts(it).contains("Krepšinis (Sporto kanalas)") } == true })
        // the toolbar's title and the emission window
        val texts = MainHost.texts(details()!!.requireView())
        // The emission window is matched as a suffix, formatted by ToStringHelper from the
        // programme's since and till.
        assertTrue(texts.contains("Krepšinis") && texts.any { it.endsWith(ToStringHelper.formatSinceTillTime(program.since, program.till)) })

        // the toolbar's back arrow
        val root = details()!!.requireView() as ViewGroup
        // The toolbar must be a direct child of the root; single fails when there are none or more
        // than one.
        val toolbar = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Toolbar>().single()
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // Back must pop the details and bring the guide into the front container again.
        assertTrue("back to the guide", MainHost.idleUntil { front() is EpgFragmentPhone })
    }

    @Test
    fun signingOutOnTheEventsDetailsShowsItsSectionsOnce() {
        MainHost.login()
        val main = MainHost.launched()
        val now = Instant.now()
        // Asks for one day either side of now, on channel 702 only, and blocks until the list
        // comes back.
        val event = KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java)
            .getEpg(now.minusSeconds(86400), now.plusSeconds(86400), listOf(702)).blockingGet().first { it.title == "Krepšinis" }
        main.showEventDetail(event)
        val details = { main.supportFragmentManager.findFragmentById(R.id.front_container) as? EventDetailFragment }
        val sections = { details()?.view?.findViewById<LinearLayout>(R.id.sectionsContainer) }
        assertTrue("details", MainHost.idleUntil { (sections()?.childCount ?: 0) > 0 })
        // Idles two seconds so every section load finishes before the count is taken.
        MainHost.idleUntil(2000) { false }
        val shown = sections()!!.childCount

        // the details load again for the signed-out viewer: their description, category and sections once, not twice
        MainHost.guest()
        // Signing out reloads the details; three seconds give that reload time to finish.
        MainHost.idleUntil(3000) { false }
        // The same count as before proves the reload replaced the sections rather than appending
        // them.
        assertEquals(shown, sections()!!.childCount)
    }
}
