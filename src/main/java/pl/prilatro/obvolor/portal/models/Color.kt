/*
 * Holds a color as its hex string, kept exactly as given.
 */
package pl.prilatro.obvolor.portal.models

class Color(val hexString: String)
