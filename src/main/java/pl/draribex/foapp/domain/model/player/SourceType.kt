/*
 * Names stream formats, with HEVC variants for DASH, HLS and SS.
 */
package pl.draribex.foapp.domain.model.player

enum class SourceType {
    DASH,
    DASH_HEVC,
    HLS,
    HLS_HEVC,
    MP4,
    SS,
    SS_HEVC,
}
