/*
 * Zip combiner that merges a (PlayerConfig, ProductPlayList) pair and a PlaybackPreview into one
 * PlaybackConfigWithPreview. Both inputs are typed Any, so the order of sources matters: t1 must
 * be the pair and t2 the preview.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackConfigWithPreview

class OttPlaybackViewModelLoadPlaybackDataInlinedZipClosure<T1, T2, R> : BiFunction<Any, Any, PlaybackConfigWithPreview> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): PlaybackConfigWithPreview {
        // If t1 is not a Pair of the expected types, or t2 is not a PlaybackPreview, a
        // ClassCastException is thrown here, and the zip emits it as an error.
        val playbackConfigWithProductPlayList = t1 as Pair<PlayerConfig, ProductPlayList>
        val preview = t2 as PlaybackPreview
        return PlaybackConfigWithPreview(
            playbackConfigWithProductPlayList.component1(),
            playbackConfigWithProductPlayList.component2(),
            preview
        )
    }
}
