/*
 * Carries what a parsed deeplink points at: item id, type, routing type, and optional catchup
 * recording id and EPG program.
 */
package pl.prilatro.obvolor.portal.utils.routings

import pl.prilatro.obvolor.portal.models.EpgProgram

data class DeeplinkHash(val itemId: Int,
                        val catchupRecordingId: Int? = null,
                        val type: String,
                        val routingType: Routing.RoutingType,
                        val epg: EpgProgram? = null)
