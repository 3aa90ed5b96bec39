/*
 * Wraps one code string in a value type that compares by content.
 */
package pl.draribex.foapp.domain.model.subscriber

data class Otc(val code: String)
