/*
 * Pairs a genre name with a key, and data-class equality compares both.
 */
package pl.draribex.foapp.domain.model

data class Genre(val name: String, val key: String)
