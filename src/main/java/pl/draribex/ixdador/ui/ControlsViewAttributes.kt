/*
 * Collects the look and timing settings of the playback controls into one immutable value and
 * builds it through a Factory that holds fallback values. from() reads the ControlsView styleable
 * entries from a TypedArray the caller has already obtained and uses a default wherever an entry
 * is missing. createDefault() skips styling and returns the Factory's fallbacks as they are.
 */
package pl.draribex.ixdador.ui

import android.content.res.TypedArray
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import pl.draribex.lib.redgalaxyplayer.R

internal data class ControlsViewAttributes(
    val showTimeoutMs: Int,
    val skipIntroText: String,
    val watchCreditsText: String,
    @StringRes val nextEpisodeWithCountdownStringRes: Int,
    @ColorInt val adMarkerColor: Int,
    @ColorInt val playerAdMarkerColor: Int,
) {

    /**
     * Keeps the fallback values so that both builders draw their defaults from one place.
     */
    class Factory(
        val defaultShowTimeout: Int,
        val skipIntroTextFallback: String,
        val watchCreditsFallback: String,
        @StringRes val nextEpisodeWithCountdownStringResFallback: Int,
        @ColorInt val adMarkerColorFallback: Int,
        @ColorInt val playerAdMarkerColorFallback: Int,
    ) {

        fun from(attrs: TypedArray): ControlsViewAttributes {
            val showTimeoutMs = attrs.getInt(R.styleable.ControlsView_showTimeout, defaultShowTimeout)
            // getString yields null for an unset attribute, so the elvis operator supplies the
            // fallback text.
            val skipIntroText = attrs.getString(R.styleable.ControlsView_skipIntroText) ?: skipIntroTextFallback
            val watchCreditsText = attrs.getString(R.styleable.ControlsView_watchCreditsText) ?: watchCreditsFallback
            val nextEpisodeWithCountdownStringRes =
                attrs.getResourceId(R.styleable.ControlsView_nextEpisodeWithCountDownText, R.string.playback_nextEpisodeWitchCountDown)
            val adMarkerColor = attrs.getColor(R.styleable.ControlsView_adMarkerColor, adMarkerColorFallback)
            // The styleable entry read here is playedAdMarkerColor; getColor returns the fallback
            // when it is not set.
            val playerAdMarkerColor = attrs.getColor(R.styleable.ControlsView_playedAdMarkerColor, playerAdMarkerColorFallback)

            return ControlsViewAttributes(
                showTimeoutMs,
                skipIntroText,
                watchCreditsText,
                nextEpisodeWithCountdownStringRes,
                adMarkerColor,
                playerAdMarkerColor,
            )
        }

        fun createDefault(): ControlsViewAttributes {
            return ControlsViewAttributes(
                defaultShowTimeout,
                skipIntroTextFallback,
                watchCreditsFallback,
                nextEpisodeWithCountdownStringResFallback,
                adMarkerColorFallback,
                playerAdMarkerColorFallback,
            )
        }
    }

}
