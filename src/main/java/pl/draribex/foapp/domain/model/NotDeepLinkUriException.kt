/*
 * Throwable whose message embeds the given uri; it performs no check itself.
 */
package pl.draribex.foapp.domain.model

class NotDeepLinkUriException(uri: String) : Throwable("uri has to contain \"deeplink\" word in first segment: $uri")
