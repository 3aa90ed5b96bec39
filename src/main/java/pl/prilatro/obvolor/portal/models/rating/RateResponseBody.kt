package pl.prilatro.obvolor.portal.models.rating

import o.isSupported

/**
 * Rate is nullable, so a response without it decodes as null.
 */
data class RateResponseBody(
    @field:isSupported(ArtificialStackFrames = "rate") val rate: Int?
)
