/*
 * Pairs named UI elements with fixed tag strings, for example LOGOUT with "logout".
 */
package pl.prilatro.obvolor.portal.fragments

enum class TestTags(val tag: String) {
    MORE_AND_LESS("moreLessButton"),
    APP_VARSION("version"),
    LANGUAGES("languages"),
    CONSENTS("consents"),
    LOGOUT("logout"),
    LOGIN("login"),
}
