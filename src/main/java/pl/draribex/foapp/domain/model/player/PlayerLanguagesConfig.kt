/*
 * Holds the selected audio and subtitle values for a domain; only the subtitles may be null.
 */
package pl.draribex.foapp.domain.model.player

data class PlayerLanguagesConfig(val selectedAudio: String,
                                 val selectedSubtitles: String?,
                                 val domain: String)
