/*
 * A named piece of text content; both properties are open, so subclasses can override them.
 */
package pl.draribex.foapp.domain.model

open class Document(open val name: String, open val content: String)
