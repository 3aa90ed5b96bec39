/*
 * Declares a tagged logging contract with one method per severity level; error logging can also
 * take a throwable.
 */
package pl.draribex.foapp.domain

interface DevLogger {
    fun v(tag: String, message: String)
    fun i(tag: String, message: String)
    fun d(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String)
    fun e(tag: String, throwable: Throwable, message: String)
    fun e(tag: String, throwable: Throwable)
}
