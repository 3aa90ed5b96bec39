/*
 * Error type for rent failures, where the message carries either readable text or an error code.
 */
package pl.prilatro.obvolor.portal.managers.rent

class RentError(message: String) : Throwable(message)
