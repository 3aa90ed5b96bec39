/*
 * Layout check for dialog windows, shared by the tests. apart idles first so the window settles,
 * then checks that the requested texts are shown. It collects the readable views with readable and
 * maps each to its rectangle in window coordinates. It then checks every view alone and every
 * pair, failing with a message built by describe.
 */
package pl.prilatro.obvolor.portal.fragments

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

/**
 * Checks a dialog's laid-out [window] (its decor view) as a user reads it: [texts] are shown, and every shown text,
 * input and button lies inside the window, on none of the others, each button with its word (or its icon) and as tall as its line.
 */
fun MainHost.apart(window: View, vararg texts: String) {
    // Lets pending layout and posted work run for a while; the condition never holds.
    idleUntil(300) { false }
    val shown = texts(window)
    texts.forEach { check(it in shown) { "\"$it\" is not shown; shown: $shown" } }
    val parts = mutableListOf<View>().also { readable(window, it) }
    val bounds = Rect(0, 0, window.width, window.height)
    // The window position gives the top-left, and width and height complete the rect; for example
    // (20, 40) with a 100×30 view gives Rect(20, 40, 120, 70).
    val rects = parts.map { view -> IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) } }
    parts.forEachIndexed { i, view ->
        check(!rects[i].isEmpty && bounds.contains(rects[i])) { "${describe(view)} at ${rects[i]} is not inside the window $bounds" }
        check(view !is TextView || view is EditText || !view.isClickable || view.text.isNotBlank()) { "${describe(view)} is a button without a word" }
        // Clickable text must keep at least one line between its compound paddings; for example, a
        // height of 48 with paddings of 12 and 12 leaves 24, which fails for a line height of 28.
        check(view !is TextView || view is EditText || !view.isClickable || view.height - view.compoundPaddingTop - view.compoundPaddingBottom >= view.lineHeight) { "${describe(view)} at ${rects[i]} is shorter than its line of text" }
        check(view is TextView || view !is ImageView || view.drawable != null) { "${describe(view)} is a button without a word or an icon" }
        // Each pair is compared once, with j below i; edges that merely touch pass, because
        // Rect.intersects needs a real overlap.
        for (j in 0 until i) check(!Rect.intersects(rects[i], rects[j])) { "${describe(view)} at ${rects[i]} lies on ${describe(parts[j])} at ${rects[j]}" }
    }
}

private fun readable(view: View, out: MutableList<View>) {
    // Views that are invisible or gone are skipped, together with all their children.
    if (view.visibility != View.VISIBLE) return
    // Keeps text views with text, every input, and clickable text views even when blank, so the
    // blank-button check can catch them; other clickable leaves are kept too.
    if (view is TextView && (view.text.isNotBlank() || view is EditText || view.isClickable)) out += view
    else if (view !is ViewGroup && view.isClickable) out += view
    if (view is ViewGroup) for (i in 0 until view.childCount) readable(view.getChildAt(i), out)
}

private fun describe(view: View): String {
    // A view without an id, or with an id that has no entry name, gets an empty id rather than
    // breaking the failure message.
    val id = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
    return "${view.javaClass.simpleName}($id${(view as? TextView)?.text?.let { " \"$it\"" } ?: ""})"
}
