/*
 * Plain exception with no message or cause, named for an expired auth token.
 */
package pl.draribex.foapp.data.source.auth.dao

class AuthTokenExpiredException : Exception()
