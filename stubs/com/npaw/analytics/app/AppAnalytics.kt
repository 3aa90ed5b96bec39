// Stand-in for the NPAW plugin's com.npaw.analytics.app.AppAnalytics: only the members the project
// calls. Each call is recorded in order (with the app options of the moment for a new session).
package com.npaw.analytics.app

import com.npaw.NpawPlugin

class AppAnalytics(private val plugin: NpawPlugin) {

    /** What was sent: "session", "nav:<screen>" or "event:<name>", in call order. */
    val sent: MutableList<String> = mutableListOf()

    /** The username in the analytics options when each session was started. */
    val sessionUsers: MutableList<String?> = mutableListOf()

    fun forceNewSession() {
        sessionUsers.add(plugin.analyticsOptions?.username)
        sent.add("session")
    }

    fun fireNav(screenName: String?) {
        sent.add("nav:$screenName")
    }

    fun fireEvent(eventName: String?) {
        sent.add("event:$eventName")
    }
}
