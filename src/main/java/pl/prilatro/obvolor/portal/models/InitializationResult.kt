/*
 * Reports initialization outcome: the single Success object, or Error carrying its throwable.
 */
package pl.prilatro.obvolor.portal.models

sealed class InitializationResult {

    object Success : InitializationResult()

    data class Error(val throwable: Throwable) : InitializationResult()
}
