/*
 * Exception with no message or cause; its type alone carries the meaning.
 */
package pl.draribex.foapp.domain.exception

class NotLoggedInException : Exception()
