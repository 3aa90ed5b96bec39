/*
 * Holds either a success value or a failure throwable. The static factories let Java callers build
 * either case, and the sealed parent limits the cases to these two subclasses.
 */
package pl.prilatro.obvolor.portal.utils

sealed class ResultJava<T> {
    companion object {
        @JvmStatic
        fun <T> success(value: T): ResultJava<T> {
            return Success(value)
        }

        @JvmStatic
        fun <T> error(throwable: Throwable): ResultJava<T> {
            return Error(throwable)
        }
    }

    class Success<T>(val value: T) : ResultJava<T>()

    class Error<T>(val throwable: Throwable) : ResultJava<T>()
}
