/*
 * Builds a SelectListView with two categories inside a Robolectric activity and opens its dialog
 * by clicking the view's first child. The tests then check which row is marked and what tapping a
 * row does. The main looper is idled after each click because the dialog fragment is shown and
 * dismissed by transactions that run later. The dialog's RecyclerView is measured and laid out by
 * hand at 1000 by 1000 px so its view holders exist; without that,
 * findViewHolderForAdapterPosition finds none.
 */
package pl.prilatro.obvolor.portal.views.selectList

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.draribex.foapp.domain.model.Category
import pl.prilatro.obvolor.portal.R

/** The category filter of the live TV list: a dialog lists the categories; the one tapped is posted and named. */
@RunWith(RobolectricTestRunner::class)
class SelectListViewTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Fills the category's text fields from the name, lowercased in two of them, and marks it
     * LIVE.
     */
    private fun category(id: Int, name: String) = Category(id, name, name.lowercase(), "LIVE", name, name.lowercase(), null)

    /** A filter of Movies (5) and Sports (7) with [selectedId] chosen, in an activity. */
    private fun filterOf(selectedId: Int): Pair<AppCompatActivity, SelectListView> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, so the views are inflated under the app's
        // theme.
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.setup()
        val filter = SelectListView(activity)
        // The filter becomes the content view, so it is attached to a window before its data is
        // set.
        activity.setContentView(filter)
        filter.setListData(listOf(category(5, "Movies"), category(7, "Sports")), selectedId = selectedId)
        return activity to filter
    }

    /** Taps the filter and lays out the dialog's list. */
    private fun openDialogList(activity: AppCompatActivity, filter: SelectListView): RecyclerView {
        filter.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(SelectListViewDialog.TAG) as SelectListViewDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.view_select_list_dialog_list)
        // EXACTLY 1000 in both dimensions gives the list a fixed area to lay its rows out in.
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 1000, 1000)
        return list
    }

    @Test
    fun choosingACategoryInTheDialogPostsItsIdAndShowsItsName() {
        val (activity, filter) = filterOf(selectedId = 5)
        val label = filter.findViewById<TextView>(R.id.view_select_list_text)
        // Id 5 was chosen at setup, so the label shows Movies before any tap.
        assertEquals("Movies", label.text.toString())

        val list = openDialogList(activity, filter)
        assertEquals(2, list.adapter!!.itemCount)
        val sports = list.findViewHolderForAdapterPosition(1)
        assertNotNull(sports)
        assertEquals("Sports", sports!!.itemView.findViewById<TextView>(R.id.view_select_list_dialog_item_text).text.toString())

        sports.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The tap must post id 7 to the LiveData, rename the label and dismiss the dialog
        // fragment.
        assertEquals(7, filter.chosenCategoryIdLiveData.value)
        assertEquals("Sports", label.text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag(SelectListViewDialog.TAG))
    }

    @Test
    fun openingTheDialogMarksTheChosenCategory() {
        val (activity, filter) = filterOf(selectedId = 7)
        val list = openDialogList(activity, filter)

        // A row counts as marked only when its icon is VISIBLE; INVISIBLE or GONE both count as
        // unmarked.
        fun marked(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.view_select_list_dialog_item_icon).visibility == View.VISIBLE
        assertFalse(marked(0))
        // Position 1 is Sports, whose id 7 was the one chosen.
        assertTrue(marked(1))
    }
}
