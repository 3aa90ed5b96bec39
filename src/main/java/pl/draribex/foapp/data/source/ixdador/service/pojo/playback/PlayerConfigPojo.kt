/*
 * Moshi-parsed playback player configuration, with nested classes mirroring nested JSON objects.
 * Every property is nullable and defaults to null, so keys missing from the JSON stay null instead
 * of failing the parse.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PlayerConfigPojo(
    val videoSession: VideoSessionPojo? = null,
    val timeshift: TimeShift? = null,
    val displayRating: Int? = null,
    val introStartTime: Int? = null,
    val introFinishTime: Int? = null,
    val creditsTime: Int? = null,
    val playlistUrl: String? = null,
    val tracking: TrackingConfigPojo? = null,
    val hardwareDecoding: Boolean? = null
) {
    @JsonClass(generateAdapter = true)
    data class TimeShift(
        val start: ZonedDateTime? = null
    )

    /**
     * Unlike its siblings this is a plain class, so it has no generated equals, hashCode or copy,
     * and two instances compare by identity.
     */
    @JsonClass(generateAdapter = true)
    class TrackingConfigPojo(
        val url: String? = null,
        val sessionId: String? = null,
        val customerId: Int? = null,
        val subscriberId: Int? = null,
        val contentId: Int? = null,
        val customData: CustomDataPojo? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class CustomDataPojo(
            val productType: String? = null
        )
    }
}
