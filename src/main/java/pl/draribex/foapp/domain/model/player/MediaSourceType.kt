/*
 * Enumerates media source kinds, each paired with a URL parameter string.
 */
package pl.draribex.foapp.domain.model.player

enum class MediaSourceType(val urlParam:String) {
    VIDEO("videos"), AUDIO("audios"), NOT_KNOWN("not_known_media_source_type_Use_videos_or_audios");
    
}
