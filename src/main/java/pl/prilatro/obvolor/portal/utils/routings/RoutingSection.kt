/*
 * Handles section deeplinks in two steps: testRegexAndCaptureParameters matches the target URL and
 * stores the section name, then action maps that stored name to a MainActivity screen. The test
 * must run first, because action and getInAppDestination both read the captured name.
 */
package pl.prilatro.obvolor.portal.utils.routings

import pl.prilatro.obvolor.portal.activities.MainActivity

import ru.lanwen.verbalregex.VerbalExpression

class RoutingSection : Routing {

    companion object {
        const val SECTION = "section/"
        const val DEEPLINK_SECTION_MAIN = "main"
    }

    private var actionName: String? = null

    override fun testRegexAndCaptureParameters(targetUrl: String, intentUrl: String): Boolean {

        // Matches the whole target URL as SECTION followed by one word and captures the word, so
        // "section/main" yields "main".
        val building = VerbalExpression
                .regex()
                .startOfLine()
                .find(SECTION)
                .capture()
                .word()
                .endCapture()
                .endOfLine()
                .build()

        return if (building.test(targetUrl)) {
            actionName = building.getText(targetUrl, 1)
            actionName != null
        } else {
            false
        }
    }

    override fun action(mainActivity: MainActivity?): Boolean{
        if(mainActivity == null)
            return false

        var result = true

        val deeplinkAction = hashMapOf<String?, () -> Unit?>(
                Pair(DEEPLINK_SECTION_MAIN, mainActivity::showHome)
        )

        // A null or unknown name finds no entry, so action returns false and nothing is shown.
        val action = deeplinkAction[actionName]

        action?.let {
            action.invoke()
        } ?: run {
            result = false
        }

        return result
    }

    override fun getInAppDestination() = actionName ?: ""
}
