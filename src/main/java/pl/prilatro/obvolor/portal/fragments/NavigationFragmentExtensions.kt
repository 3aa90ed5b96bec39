/*
 * Checks list membership ignoring case by lowercasing both sides first.
 */
package pl.prilatro.obvolor.portal.fragments

fun List<String>.containsLowercase(value: String): Boolean =
    map { it.lowercase() }.contains(value.lowercase())
