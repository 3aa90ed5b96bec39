/*
 * Shows a horizontal row of season tabs and a horizontal row of episodes for the series being
 * played. Both rows are fed by two view models shared through Koin's getSharedViewModel. When the
 * series view model emits seasons with the current season's episodes and a current episode is
 * known, the fragment passes them on to the seasons/episodes view model, which the layout is bound
 * to. Tapping a tab selects that season, and tapping an episode asks the series view model to play
 * it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.PlaybackSeasonsEpisodesBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader
import pl.draribex.foapp.view.mobile.gui.renderer.progress.HorizontalProgressRenderer
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.EpisodePlaybackItemRenderer
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.SeasonTabItemRenderer
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel
import pl.draribex.foapp.view.mobile.gui.views.rv_decorator.HorizontalListSectionItemDecorator

class PlaybackSeasonsEpisodesFragment : BaseFragment() {

    /**
     * autoCleared is given doOnClear as the action to run when it clears this binding.
     */
    private var binding: PlaybackSeasonsEpisodesBinding by autoCleared { doOnClear() }

    /**
     * The same decorator instance is added in initEpisodesList and removed in doOnClear, since
     * removal needs that instance.
     */
    private val horizontalListSectionItemDecorator = HorizontalListSectionItemDecorator()
    /**
     * Resolved on first use without locking; every shown use is in a lifecycle callback or a click
     * handler.
     */
    private val seasonsEpisodesViewModel: PlaybackSeasonsEpisodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<PlaybackSeasonsEpisodeViewModel>()
    }
    private val seriesViewModel: SeriesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<SeriesViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.playback_seasons_episodes, container, false)
        // The layout's binding expressions read from this view model.
        binding.viewModel = seasonsEpisodesViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no arguments were set, season numbers default to hidden.
        val showSeasonNumber: Boolean = arguments?.getBoolean(BUNDLE_SHOW_SEASON_NUMBER) ?: false

        // Observing with viewLifecycleOwner stops updates once the view is destroyed and avoids
        // stacking observers when the view is recreated.
        seriesViewModel.seasonsAndCurrentSeasonEpisodesEvent.observe(viewLifecycleOwner){
            val (seasons,episodes) = it
            // With no current episode the emission is dropped, and nothing updates until the next
            // event.
            seriesViewModel.currentEpisode?.let { currentEpisode ->
                seasonsEpisodesViewModel.update(currentEpisode,episodes,seasons,showSeasonNumber)
            }
        }

        initSeasonsList()
        initEpisodesList()
    }

    private fun initSeasonsList() {
        binding.seasonsList.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            // Only SeasonTabItem entries have a renderer here; a tap passes the tab's id to
            // selectSeason.
            adapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback<RenderableListItem>())
                .addRenderer(
                    SeasonTabItem::class.java, SeasonTabItemRenderer {
                        seasonsEpisodesViewModel.selectSeason(it.id)
                    }
                ).build()
        }
    }

    private fun initEpisodesList() {
        binding.episodeList.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            // EpisodeUi entries become episode cards that start playback by episodeId, and
            // ProgressLoader entries are drawn as a horizontal progress indicator.
            adapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback<RenderableListItem>())
                .addRenderer(EpisodeUi::class.java,
                    EpisodePlaybackItemRenderer{ itemId ->
                        seriesViewModel.playEpisode(itemId.episodeId)
                    }
                )
                .addRenderer(ProgressLoader::class.java, HorizontalProgressRenderer())
                .build()
            addItemDecoration(horizontalListSectionItemDecorator)
        }
    }

    /**
     * Detaches the decorator when the binding is cleared, so a recreated view starts without the
     * earlier decoration.
     */
    private fun doOnClear() {
        binding.episodeList.removeItemDecoration(horizontalListSectionItemDecorator)
    }


    override fun onStart() {
        super.onStart()

    }

    companion object {
        const val FRAGMENT_TAG = "PlaybackSeasonsEpisodesFragment"
        private const val BUNDLE_SHOW_SEASON_NUMBER = "SHOW_SEASON_NUMBER"
        /**
         * Storing the flag in arguments lets the framework restore it when the fragment is
         * recreated, unlike a constructor parameter.
         */
        fun newInstance(showSeasonNumber: Boolean) = PlaybackSeasonsEpisodesFragment().apply {
            arguments = Bundle().apply {
                putBoolean(BUNDLE_SHOW_SEASON_NUMBER, showSeasonNumber)
            }
        }
    }
}
