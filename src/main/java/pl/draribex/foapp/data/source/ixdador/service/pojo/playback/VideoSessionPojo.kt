/*
 * Holds a playback video session's timing, identifier and prolong settings, with every field
 * nullable and defaulting to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSessionPojo(
    val now: Long? = null,
    val till: Long? = null,
    val videoSessionId: String? = null,
    val prolongUrl: String? = null,
    val prolongInterval: Int? = null,
    val errorInterruptTime: Int? = null
)
