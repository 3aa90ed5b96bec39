/*
 * Extends CatalogFragment with event-bus wiring. It listens only while resumed, and on each
 * end-of-scroll event it raises the list's height cap by one screen.
 */
package pl.prilatro.obvolor.portal.ui.vod

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.prilatro.obvolor.portal.fragments.BaseSectionsFragment
import pl.prilatro.obvolor.portal.utils.EventBus

/**
 * The catalog shown as the last section of a sections screen, inside the screen's scroll view. The
 * list does not scroll by itself: it is bounded to about one screen and grows by another screen
 * each time the outer scroll view reaches its end, so the next page is bound and loaded.
 */
open class CatalogSectionFragment : CatalogFragment() {

    protected lateinit var bus: EventBus

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    protected fun applyRecyclerviewInScrollViewHack() {
        itemsList.isNestedScrollingEnabled = false
        // Nested scrolling is turned off so only the outer scroll view scrolls, and the cap starts
        // at one screen height.
        itemsList.maxHeight = resources.displayMetrics.heightPixels
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseSectionsFragment.EndOfScrollViewEvent) {
        // Events can arrive after the view is gone, and touching itemsList then would fail. With a
        // 2000-pixel screen the cap goes 2000, 4000, 6000 as events arrive, and requestLayout
        // applies each new value.
        if (view == null) return
        itemsList.maxHeight += resources.displayMetrics.heightPixels
        itemsList.requestLayout()
    }
}
