/*
 * Base for comparing two values by identity and by content; getChangePayload always returns null.
 */
package pl.draribex.foapp.apputils.ui

abstract class ObjectDiffer<Value> {
    abstract fun areItemsTheSame(oldValue: Value, newValue: Value): Boolean
    abstract fun areContentsTheSame(oldValue: Value, newValue: Value): Boolean
    fun getChangePayload(oldValue: Value, newValue: Value): Any? = null
}
