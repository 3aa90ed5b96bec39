/*
 * AppException subtype whose constructors use the Type's name as the message when no message is
 * given.
 */
package pl.draribex.foapp.domain.exception

open class PlayerException : AppException {
    /**
     * JvmOverloads also gives Java callers a one-argument constructor that takes only the type.
     */
    @JvmOverloads
    constructor(type: Type, message: String? = type.name) : super(type, message)
    constructor(type: Type, message: String?, cause: Throwable?) : super(type, message, cause)
    constructor(type: Type, cause: Throwable?) : this(type, type.name, cause)
}
