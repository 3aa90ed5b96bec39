/*
 * Holds preview data for playback: a video path, and a list of stripes that each have a path and
 * Long timestamps. All stripes share one height and width, held in StripesConfig.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model

data class PlaybackPreview(
    val videoPlaybackPath: String,
    val stripesConfig: StripesConfig,
    val stripes: List<Stripe>
) {

    companion object {

        /**
         * EMPTY gives a non-null default, with blank paths, zero dimensions and no stripes.
         */
        val EMPTY = PlaybackPreview(
            videoPlaybackPath = "",
            stripesConfig = StripesConfig.EMPTY,
            stripes = emptyList()
        )
    }

    data class StripesConfig(
        val stripeHeight: Int,
        val stripeWidth: Int
    ) {

        companion object {

            val EMPTY = StripesConfig(
                stripeHeight = 0,
                stripeWidth = 0
            )
        }
    }

    data class Stripe(
        val timestamps: List<Long>,
        val path: String
    )
}
