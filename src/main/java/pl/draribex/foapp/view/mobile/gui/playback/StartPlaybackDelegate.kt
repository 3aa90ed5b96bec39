/*
 * Opens the playback screen for one item: the single shared instance's play call packs the item's
 * id, type, media source and video type into PlaybackActivity's intent and starts it, and all
 * loading happens there.
 */
package pl.draribex.foapp.view.mobile.gui.playback

import android.content.Context
import org.androidannotations.annotations.EBean
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity

/**
 * Starts playback of an item: opens [PlaybackActivity], which loads the item and prepares the player.
 */
@EBean(scope = EBean.Scope.Singleton)
open class StartPlaybackDelegate {

    fun play(context: Context, itemId: Int, itemType: IxdaDorItem.Type, mediaSourceType: MediaSourceType, videoType: VideoType) {
        // The enums travel as their names and PlaybackActivity.onCreate reads them back with
        // valueOf, so both sides must share the same constant names.
        context.startActivity(PlaybackActivity.createIntent(context, itemId, itemType, mediaSourceType, videoType))
    }
}
