/*
 * Listens on the event bus only between onResume and onPause, so the lists grow only for
 * end-of-scroll events that arrive while the page is in front. bus is lateinit and must be
 * assigned before onResume, or the register call throws.
 */
package pl.prilatro.obvolor.portal.fragments

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.prilatro.obvolor.portal.utils.EventBus

/**
 * The schedule shown as a section of a sections screen, inside the screen's scroll view. Its lists
 * do not scroll by themselves: they are bounded to about one screen and grow by another screen each
 * time the outer scroll view reaches its end.
 */
open class ScheduleSectionFragment : ScheduleScreenFragment() {

    protected lateinit var bus: EventBus

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    /**
     * Nested scrolling is switched off so the outer scroll view does the scrolling. Each list's
     * first cap is one display height in pixels.
     */
    protected fun applyRecyclerviewInScrollViewHack() {
        listOf(binding.gridRecyclerView, binding.linearRecyclerView).forEach {
            it.isNestedScrollingEnabled = false
            it.maxHeight = resources.displayMetrics.heightPixels
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseSectionsFragment.EndOfScrollViewEvent) {
        // Without a view there is no binding to resize.
        if (view == null) return
        listOf(binding.gridRecyclerView, binding.linearRecyclerView).forEach {
            // For example, on a display 2,000 pixels tall the cap goes 2,000, then 4,000, then
            // 6,000 over two events. requestLayout makes the new bound take effect.
            it.maxHeight += resources.displayMetrics.heightPixels
            it.requestLayout()
        }
    }
}
