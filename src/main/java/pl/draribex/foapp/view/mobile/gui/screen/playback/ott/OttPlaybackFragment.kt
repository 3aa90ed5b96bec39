/*
 * Hosts OTT video playback for one screen. It hands the surface, controls and subtitle views to
 * OttPlaybackViewModel and reacts to LiveData from that view model and from the shared
 * PlaybackViewModel, SeriesViewModel and PlaybackControlsViewModel. PlaybackData from
 * PlaybackViewModel fills the controls and is passed on through ottViewModel.loadPlaybackData, and
 * OttPlaybackData from ottViewModel sets the intro and credits markers. The onShown and onHidden
 * overrides drive audio focus, session refresh, pausing and the inactivity delegate. Views
 * attached in onViewCreated are released in onDestroyView through unsetViews and the binding's
 * clear block.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import android.app.Activity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.PlaybackOttFragmentBinding
import pl.draribex.foapp.view.mobile.gui.dialog.ErrorDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.BasePlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.inactivity.PlayerInactivityDelegateImpl
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel
import pl.draribex.ixdador.models.ControlsPlaybackConfig
import pl.draribex.ixdador.ui.createScaleGestureListener
import timber.log.Timber

class OttPlaybackFragment : BasePlaybackFragment() {

    companion object {
        private val STRING_DATA = byteArrayOf()
        private const val STRING_SEED = 120

        private val LISTENER_STRING_DATA = byteArrayOf()
        private const val LISTENER_STRING_SEED = 42

        fun newInstance(): OttPlaybackFragment {
            Timber.d("newInstance()")
            return OttPlaybackFragment()
        }

        // Decodes a name stored in STRING_DATA.
        private fun decodeString(first: Byte, second: Int, third: Byte): String {
            var value = 112 - first * 9
            val data = STRING_DATA
            var index = 74 - third * 71
            val length = 72 - second * 60
            val result = ByteArray(length)
            var position = 0
            if (data == null) {
                value += -length
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (++position == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -data[index]
            }
        }

        // Decodes a name stored in LISTENER_STRING_DATA.
        private fun decodeListenerString(first: Int, second: Byte, third: Byte): String {
            var value = 115 - first * 3
            var index = third + 4
            val data = LISTENER_STRING_DATA
            val length = second * 7 + 28
            val result = ByteArray(length)
            var position = 0
            if (data == null) {
                value = value + -index - 2
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = value + -data[index] - 2
                position = next
            }
        }
    }

    /**
     * The block passed to autoCleared takes a binding and removes its subtitles view from
     * ottViewModel, undoing setupSubtitleView. The private setter leaves onCreateView as the only
     * writer.
     */
    internal var binding: PlaybackOttFragmentBinding by autoCleared {
        ottViewModel.removeSubtitlesOutput(it.subtitles)
    }
        private set

    internal val playbackViewModel: PlaybackViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OttPlaybackFragmentSpecialInlinedSharedViewModelDefaultClosure(this, null, null)
    )
    /**
     * Koin builds this view model with playbackViewModel as its parameter, so the first read of
     * ottViewModel also forces playbackViewModel. It uses a synchronized lazy, while the other
     * view models use NONE, which assumes main-thread access only.
     */
    internal val ottViewModel: OttPlaybackViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
    ) { getViewModel(null, OttPlaybackViewModel::class) { parametersOf(playbackViewModel) } }
    private val playbackControlsViewModel: PlaybackControlsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OttPlaybackFragmentSpecialInlinedSharedViewModelDefaultClosure2(this, null, null)
    )
    private val seriesViewModel: SeriesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OttPlaybackFragmentSpecialInlinedSharedViewModelDefaultClosure3(this, null, null)
    )
    /**
     * Built on first use, with its last two dependencies resolved from Koin. onShown calls init,
     * onHidden disables it, and onUserInteraction postpones its interrupt.
     */
    private val playerInactivityDelegate: PlayerInactivityDelegateImpl by lazy {
        PlayerInactivityDelegateImpl(
            OttPlaybackFragmentPlayerInactivityDelegateClosure2x1(this),
            OttPlaybackFragmentPlayerInactivityDelegateClosure2x2(ottViewModel),
            get(),
            get()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")
        this.binding = PlaybackOttFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated()")

        // The buffering indicator starts visible and stays that way until isLoadingLiveData first
        // emits.
        binding.buffering.visibility = View.VISIBLE

        ottViewModel.trackFormatsLiveData.observe(viewLifecycleOwner, OttPlaybackFragmentOnViewCreatedClosure(binding.settings))

        // The activity is finished first. If a cast session is connecting or connected, the
        // expanded controller activity is then started from that same activity reference, so the
        // user lands on the cast controls.
        ottViewModel.closePlayerEvent.observe(viewLifecycleOwner) {
            activity?.let {
                it.finish()
                val castState = CastContext.getSharedInstance(it).castState
                if (castState == CastState.CONNECTING || castState == CastState.CONNECTED) {
                    startCastActivity(it)
                }
            }
        }

        ottViewModel.isLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.buffering.isVisible = isLoading
        }

        // Errors of type INTERNET_DISCONNECTED are dropped here, with no dialog and no
        // onFatalError. Every other error shows a dialog and then tells the view model the error
        // is fatal.
        ottViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error is AppException && error.type == AppException.Type.INTERNET_DISCONNECTED) {
                return@observe
            }
            ErrorDialog.show(requireActivity(), error)
            ottViewModel.onFatalError()
        }

        ottViewModel.togglePrePlaybackBoardVisibility.observe(viewLifecycleOwner) {
            if (it) {
                setSplashVisibility(true, ottViewModel.playbackData, OttPlaybackFragmentOnViewCreatedClosure5x1)
            } else {
                setSplashVisibility(false, ottViewModel.playbackData, OttPlaybackFragmentOnViewCreatedClosure5x2(this))
            }
        }

        ottViewModel.playEpisodeEvent.observe(viewLifecycleOwner, OttPlaybackFragmentOnViewCreatedClosure6(seriesViewModel))

        // The tester flag arrives on an Rx stream, is delivered on the main thread, and its
        // subscription joins the base class's disposables rather than the view lifecycle.
        ottViewModel.isTester()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                OttPlaybackFragmentOnViewCreatedClosure7(binding.controls),
                OttPlaybackFragmentOnViewCreatedClosure8
            )
            .addTo(disposables)

        // repeatOnLifecycle starts its block each time the view lifecycle reaches RESUMED and
        // cancels it when the lifecycle drops below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                OttPlaybackFragmentOnViewCreatedClosure9x1(this@OttPlaybackFragment)
            )
        }

        // Observers are registered first, then data and views are wired. super.onViewCreated runs
        // last, so the base class sees the surface, controls and subtitles already attached.
        loadData()
        setupPlayerView()
        setupVideoSettingsView()
        setupSubtitleView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setSplashVisibility(setVisibility: Boolean, playbackData: PlaybackData?, splashEndedHandler: () -> Unit) {
        Timber.d("MMM setSplashVisibility $setVisibility")

        binding.prePlaybackBoard.setSplashVisibility(
            show = setVisibility,
            data = playbackData,
            animEndAction = splashEndedHandler
        )
    }

    /**
     * The target is the expanded controller class named in the cast options. A missing or blank
     * name becomes null through ifBlank and returns without starting anything. The explicit
     * component is resolved in the activity's own package.
     */
    private fun startCastActivity(activity: Activity) {
        val castContext = CastContext.getSharedInstance(activity)
        val castActivityName = castContext.castOptions.castMediaOptions?.expandedControllerActivityClassName?.ifBlank { null }
            ?: return
        val intent = Intent()
        intent.component = ComponentName(activity, castActivityName)
        activity.startActivity(intent)
    }

    private fun loadData() {
        Timber.d("loadData()")

        // Null emissions are skipped, so the controls keep their last values until real data
        // arrives.
        playbackViewModel.playbackDataLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                onPlaybackData(it)
            }
        }
        playbackViewModel.trackIsChannelInFavoriteLiveData.observe(viewLifecycleOwner) {
            binding.controls.updateFavouriteMenuItem(OttPlaybackFragmentLoadDataClosure2x1(it))
        }

        ottViewModel.ottPlaybackDataLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                onOttPlaybackData(it)
            }
        }

        ottViewModel.onAnalyticsReadyEvent.observe(viewLifecycleOwner, OttPlaybackFragmentLoadDataClosure4)

        // The related-items click handler is installed only when seasons and episodes first
        // arrive. Each later emission replaces it with an equivalent lambda.
        seriesViewModel.seasonsAndCurrentSeasonEpisodesEvent
            .observe(viewLifecycleOwner) { setShowSeasonsAndEpisodesListener() }

        seriesViewModel.isNextEpisodeAvailable
            .observe(viewLifecycleOwner) { isNextEpisodeAvailable ->
                binding.controls.setIsNextEpisodeAvailable(isNextEpisodeAvailable)
            }
        playbackControlsViewModel.playPlaybackEvent
            .observe(viewLifecycleOwner) {
                ottViewModel.playPlayer()
            }

        // The stream and the controls method, plain beside the guarded lookup: the age rating shown on the controls.
        ottViewModel.ageRating.observe(viewLifecycleOwner) { text ->
            binding.controls.setAgeRatingTextOrHideIfNull(text)
        }
    }

    private fun setShowSeasonsAndEpisodesListener() {
        binding.controls.relatedItemsButtonOnClickHandler = {
            playbackControlsViewModel.showSeasonsEpisodesOverlay()
        }
    }

    /**
     * The surface and controls given to ottViewModel here stay referenced until onDestroyView
     * calls unsetViews.
     */
    private fun setupPlayerView() {
        Timber.d("setupPlayerView()")
        binding.apply {
            ottViewModel.videoAspectRatioLiveData.observe(viewLifecycleOwner) { videoFrame.setAspectRatio(it) }
            ottViewModel.setSurfaceView(videoSurface)
            ottViewModel.setControls(controls)
            controls.setDelayToLiveEdge(ottViewModel.getLiveDelay())
            controls.setClosePlaybackListener {
                activity?.finish()
            }
            controls.playbackSettingsButtonOnClickHandler = OttPlaybackFragmentSetupPlayerViewClosure1x3(this)
            controls.setAlwaysVisibleOnPause(true)
            controls.setScaleGestureListener(createScaleGestureListener(videoFrame, controls))
            controls.updateFavouriteMenuItem(OttPlaybackFragmentSetupPlayerViewClosure1x4)

            // Closing the settings panel toggles the controls rather than forcing them visible.
            settings.onSettingsClosedListener = controls::toggleControlsVisibility

            controls.nextEpisodeButtonOnClickHandler = {
                seriesViewModel.playNextEpisode()
            }
        }
    }

    private fun setupVideoSettingsView() {
        // Track choices made in the settings view go back to ottViewModel. The same view is filled
        // from trackFormatsLiveData in onViewCreated.
        binding.settings.onSettingsChangedEventListener = ottViewModel::onTrackSettingsChanged
    }

    private fun setupSubtitleView() {
        Timber.d("setupSubtitleView()")
        ottViewModel.setSubtitlesOutput(binding.subtitles)
    }

    /**
     * Audio focus is requested before the player resumes. The inactivity delegate's view name is
     * the item's slug, which is null when there is no playback data or the item is not a
     * MediaDescriptionItem.
     */
    override fun onShown() {
        requestAudioFocus(requireContext())

        ottViewModel.refreshHttpSessionAndResumePlayer()
        playerInactivityDelegate.init(
            enabled = true,
            viewName = (playbackViewModel.playbackData?.item as? MediaDescriptionItem)?.slug
        )
    }

    /**
     * Programme bounds are epoch seconds times 1000. For example, since = 3,600 s gives 3,600,000
     * ms, and -1 is passed when the item is not a Programme or the value is missing. The episode
     * label is empty for non-episodes. Duration is treated as seconds, and setDurationInMs is
     * skipped when it is absent. loadPlaybackData runs only after the controls and current episode
     * are set.
     */
    private fun onPlaybackData(playbackData: PlaybackData) {
        binding.controls.apply {
            setTitle(ottViewModel.createProductTitle(playbackData.item))
            updateIsLive(playbackData.videoType == VideoType.LIVE)
            setLiveProgrammeStartMs((playbackData.item as? Programme)?.since?.toEpochSecond()?.times(1000) ?: -1L)
            setLiveProgrammeEndMs((playbackData.item as? Programme)?.till?.toEpochSecond()?.times(1000) ?: -1L)
            setEpisodeNumberTitle(
                (playbackData.item as? Episode)?.episodeNumber
                    ?.let { ResProvider.getString(R.string.episode_number, it) }
                    .orEmpty()
            )

            (playbackData.item as? MediaDescriptionItem)?.duration?.toLong()?.times(1000)?.let {
                setDurationInMs(it)
            }

            setLiveProgrammeEndListener(OttPlaybackFragmentOnPlaybackDataClosure1x3(this, this@OttPlaybackFragment))
            updateFavouriteMenuItem(OttPlaybackFragmentOnPlaybackDataClosure1x4(playbackData, this@OttPlaybackFragment))
        }

        if (playbackData.item is Episode) {
            seriesViewModel.setCurrentEpisode(playbackData.item as Episode)
        }

        ottViewModel.loadPlaybackData(playbackData)
    }

    /**
     * Player config times are seconds converted to milliseconds. For example, introStartTime 30
     * becomes 30,000. Multiplying by 1000L makes each product a Long, so large values cannot wrap
     * as they could in Int arithmetic.
     */
    private fun onOttPlaybackData(playbackData: OttPlaybackData) {
        playbackData.playerConfig.apply {
            binding.controls.updatePlaybackConfig(
                ControlsPlaybackConfig(
                    introStartInMs = introStartTime * 1000L,
                    introEndInMs = introFinishTime * 1000L,
                    creditsStartInMs = creditsTime * 1000L,
                    hasTimeshift = hasTimeShift()
                )
            )
        }
    }

    /**
     * Playback is stopped only when the activity is finishing. An ordinary pause is left to
     * onHidden, which pauses instead.
     */
    override fun onPause() {
        super.onPause()
        if (activity?.isFinishing == true) {
            ottViewModel.stopPlayback()
        }
    }

    /**
     * The inactivity delegate is switched off first. The player is paused unless the activity is
     * finishing, and a null activity counts as not finishing, so it pauses too.
     */
    override fun onHidden() {
        playerInactivityDelegate.isEnabled = false

        if (activity?.isFinishing != true) {
            ottViewModel.pausePlayer()
        }
    }

    /**
     * unsetViews runs before super.onDestroyView, which lets the view model drop its view
     * references before the view is torn down.
     */
    override fun onDestroyView() {
        Timber.d("onDestroyView()")
        ottViewModel.unsetViews()
        super.onDestroyView()
    }

    override fun onDetach() {
        Timber.d("onDetach()")
        ottViewModel.onDetachedFromHost()
        super.onDetach()
    }

    /**
     * On API 26 and above, focus is requested through an AudioFocusRequest tagged as media and
     * movie. Older versions use the deprecated stream-based call with no change listener. A
     * refusal is only logged, and playback goes on regardless.
     */
    private fun requestAudioFocus(context: Context) {
        val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val result: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val playbackAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
            val focusRequest: AudioFocusRequest = AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(playbackAttributes)
                .build()
            audioManager.requestAudioFocus(focusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Timber.e("Video player cannot obtain audio focus!")
        }
    }

    /**
     * Each user interaction pushes back the inactivity interrupt started in onShown.
     */
    override fun onUserInteraction() {
        playerInactivityDelegate.postponeInactivityInterrupt()
    }

    override fun onStart() {
        super.onStart()
    }
}
