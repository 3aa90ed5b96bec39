/*
 * Applies subtitle settings to an ExoPlayer SubtitleView by translating the library's
 * SubtitleStyle and SubtitleEdgeType into CaptionStyleCompat. Text size is set either as a direct
 * fraction or as a multiple of ExoPlayer's default fraction. Styling passes through two private
 * mapping steps before reaching the view.
 */
package com.ixdador.player.ui.util

import androidx.annotation.RestrictTo

import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.ixdador.player.ui.view.SubtitleEdgeType
import com.ixdador.player.ui.view.SubtitleStyle

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object SubtitleUtil {

    private fun mapToCaptionStyle(style: SubtitleStyle): CaptionStyleCompat {
        return CaptionStyleCompat(
            style.foregroundColor,
            style.backgroundColor,
            style.windowColor,
            mapToExoEdgeType(style.edgeType),
            style.edgeColor,
            style.typeface
        )
    }

    /**
     * Because this when is used as an expression, it must cover every SubtitleEdgeType case, so a
     * new case won't compile until it is mapped here.
     */
    private fun mapToExoEdgeType(subtitleEdgeType: SubtitleEdgeType): Int {
        return when (subtitleEdgeType) {
            SubtitleEdgeType.EDGE_TYPE_NONE -> CaptionStyleCompat.EDGE_TYPE_NONE
            SubtitleEdgeType.EDGE_TYPE_OUTLINE -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
            SubtitleEdgeType.EDGE_TYPE_DROP_SHADOW -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
            SubtitleEdgeType.EDGE_TYPE_RAISED -> CaptionStyleCompat.EDGE_TYPE_RAISED
            SubtitleEdgeType.EDGE_TYPE_DEPRESSED -> CaptionStyleCompat.EDGE_TYPE_DEPRESSED
        }
    }

    /**
     * The fraction is of the view's height; false is the ignorePadding flag, so padding is taken
     * into account.
     */
    fun setFractionalSubtitlesSize(fraction: Float, subtitleView: SubtitleView) {
        subtitleView.setFractionalTextSize(fraction, false)
    }

    /**
     * A multiple of 1.0 restores ExoPlayer's default size, and 2.0 doubles it.
     */
    fun setSubtitlesSizeAsMultipleDefaultSize(multiple: Float, subtitleView: SubtitleView) {
        subtitleView.setFractionalTextSize(multiple * SubtitleView.DEFAULT_TEXT_SIZE_FRACTION, false)
    }

    fun setSubtitlesStyle(style: SubtitleStyle, subtitleView: SubtitleView) {
        subtitleView.setStyle(mapToCaptionStyle(style))
    }
}
