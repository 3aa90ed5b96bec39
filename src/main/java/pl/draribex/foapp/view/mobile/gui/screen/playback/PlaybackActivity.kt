/*
 * Starts playback from the intent's extras and then lets view-model events drive the screen.
 * createIntent writes the item id and type through PlaybackActivityArgs and the two enum names as
 * plain extras. On first creation only, onCreate reads them back and hands them to
 * PlaybackViewModel.playItem. From then on fragmentToShow swaps the content fragment or shows a
 * dialog, errorLiveData opens an error dialog, and the controls and seasons view models open and
 * close the seasons overlay and resume playback. User touches are passed down to every top-level
 * playback fragment.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.dialog.ErrorDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel.Companion.F
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackItemParams
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartOverLiveProgrammeDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.view.PlaybackSeasonsEpisodesFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel
import timber.log.Timber

/**
 * Hosts the playback screen: plays the item named by [PlaybackActivityArgs] and shows the fragment
 * the view model asks for (the player, or the bookmark / start-over question first).
 */
class PlaybackActivity : AppCompatActivity() {

    companion object {
        /**
         * Keys shared by createIntent and onCreate; renaming one without the other makes onCreate
         * fall back to its defaults.
         */
        private const val EXTRA_MEDIA_SOURCE_TYPE = "mediaSourceType"
        private const val EXTRA_VIDEO_TYPE = "videoType"

        /**
         * Example: item 12 of type VOD becomes PlaybackActivityArgs(12, "VOD") in the bundle, plus
         * the two enum names as string extras.
         */
        fun createIntent(
            context: Context,
            itemId: Int,
            itemType: IxdaDorItem.Type,
            mediaSourceType: MediaSourceType,
            videoType: VideoType
        ): Intent = Intent(context, PlaybackActivity::class.java)
            .putExtras(PlaybackActivityArgs(itemId, itemType.name).toBundle())
            .putExtra(EXTRA_MEDIA_SOURCE_TYPE, mediaSourceType.name)
            .putExtra(EXTRA_VIDEO_TYPE, videoType.name)
    }

    /**
     * Each view model is created on its first read. NONE skips locking because the activity reads
     * them only from lifecycle callbacks and LiveData observers, which run on the main thread.
     */
    private val playbackViewModel: PlaybackViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        PlaybackActivitySpecialInlinedViewModelDefaultClosure(this, null, null)
    )
    private val playbackControlsViewModel: PlaybackControlsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        PlaybackActivitySpecialInlinedViewModelDefaultClosure2(this, null, null)
    )
    private val seasonsEpisodeViewModel: PlaybackSeasonsEpisodeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        PlaybackActivitySpecialInlinedViewModelDefaultClosure3(this, null, null)
    )
    private val seriesViewModel: SeriesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        PlaybackActivitySpecialInlinedViewModelDefaultClosure4(this, null, null)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the property runs its lazy initializer now, so the series view model exists from
        // onCreate on, though nothing here uses it.
        seriesViewModel

        // showScreen turns every value into a fragment change or a dialog.
        playbackViewModel.fragmentToShow.observe(this, PlaybackActivitySamAndroidxLifecycleObserverClosure0 { screen: F ->
            showScreen(screen)
        })
        playbackViewModel.errorLiveData.observe(this, PlaybackActivitySamAndroidxLifecycleObserverClosure0 { error: Throwable ->
            ErrorDialog.show(this, error)
        })
        // The overlay is added over the current content instead of replacing it. It is put on the
        // back stack so that Back, or closeEvent below, removes it. The season number is taken
        // from the playback view model when the event fires.
        playbackControlsViewModel.showSeasonsEpisodesOverlay.observe(this, PlaybackActivitySamAndroidxLifecycleObserverClosure0 { _: Void? ->
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, PlaybackSeasonsEpisodesFragment.newInstance(playbackViewModel.getShowSeasonNumber()), PlaybackSeasonsEpisodesFragment.FRAGMENT_TAG)
                .addToBackStack(PlaybackSeasonsEpisodesFragment.FRAGMENT_TAG)
                .commit()
        })
        seasonsEpisodeViewModel.closeEvent.observe(this, PlaybackActivitySamAndroidxLifecycleObserverClosure0 { _: Void? ->
            supportFragmentManager.popBackStack()
            // popBackStack only schedules the removal, so playback resumes while the overlay is
            // still being taken down.
            playbackControlsViewModel.playPlayback()
        })

        // Runs only on first creation, so playItem is called once per launch and not again when
        // the activity is recreated with saved state.
        if (savedInstanceState == null) {
            // A null extras bundle is replaced by an empty one. A missing type falls back to VOD,
            // a missing media source to VIDEO and a missing video type to MOVIE. A name with no
            // matching constant makes valueOf throw IllegalArgumentException.
            val args = PlaybackActivityArgs.fromBundle(intent.extras ?: Bundle())
            val itemType = IxdaDorItem.Type.valueOf(args.type ?: IxdaDorItem.Type.VOD.name)
            Timber.d("play ${args.playbackableId} $itemType")
            playbackViewModel.playItem(
                PlaybackItemParams(
                    itemId = args.playbackableId,
                    itemType = itemType,
                    mediaSourceType = intent.getStringExtra(EXTRA_MEDIA_SOURCE_TYPE)
                        ?.let { MediaSourceType.valueOf(it) } ?: MediaSourceType.VIDEO,
                    videoType = intent.getStringExtra(EXTRA_VIDEO_TYPE)
                        ?.let { VideoType.valueOf(it) } ?: VideoType.MOVIE
                )
            )
        }
    }

    private fun showScreen(screen: F) {
        when (screen) {
            // replace removes every fragment in android.R.id.content, the seasons overlay
            // included, before adding the player.
            F.OTT_PLAYBACK -> supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, OttPlaybackFragment.newInstance())
                .commit()
            // Dialogs are shown with a null tag, and nothing here checks whether one is already
            // showing.
            F.BOOKMARK_DIALOG -> StartFromBookmarkDialog.newInstance().show(supportFragmentManager, null)
            F.START_OVER_DIALOG -> StartOverLiveProgrammeDialog.newInstance().show(supportFragmentManager, null)
        }
    }

    /**
     * Only fragments added directly to the activity's fragment manager are reached; playback
     * fragments nested as children of another fragment are not.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        supportFragmentManager.fragments.filterIsInstance<BasePlaybackFragment>().forEach { it.onUserInteraction() }
    }
}
