/*
 * Declares a single invalidate call that returns no Rx type, so callers get no completion signal.
 */
package pl.draribex.foapp.domain.repo

interface LegacyWatchedRepo {
    fun invalidate()
}
