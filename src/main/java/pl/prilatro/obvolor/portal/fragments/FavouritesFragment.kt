/*
 * Shows the user's favourites or, when bookmarkType is REMINDER, their reminders, split into one
 * child section fragment per entry of sectionConfigs. Each section receives the same bookmarkType.
 * While the fragment is started, it listens to the view model's state stream and re-evaluates
 * whether anything is saved. It then toggles the empty-state text and the go-home button. The
 * title and in-app destination also switch on bookmarkType.
 */
package pl.prilatro.obvolor.portal.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.commitNow
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentFavouritesBinding
import pl.prilatro.obvolor.portal.managers.FavoritesManager.FavouriteType
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient.BookmarkType
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener
import pl.prilatro.obvolor.portal.utils.routings.ToolbarStateListener

open class FavouritesFragment : BaseFragment(), InAppDestinationListener, ToolbarStateListener {

    private var binding by autoCleared<FragmentFavouritesBinding>()
    /**
     * Must be assigned before onViewCreated or getTitle runs; setupSections, getTitle and
     * isRemindersFragment all read it, and an unset lateinit throws.
     */
    lateinit var bookmarkType: IxdaDorClient.BookmarkType

    private val favouritesFragmentViewModel: FavouritesFragmentViewModel by viewModel()

    /**
     * Held only between onStart and onStop so that updates never reach a stopped fragment.
     */
    private var stateChangesDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // commitNow in setupSections runs synchronously, so the loader is visible only while the
        // sections are being added.
        binding.loading.root.visibility = View.VISIBLE
        setupSections()
        binding.loading.root.visibility = View.GONE
        // Sets the initial empty-state once, before any emission from the state stream arrives.
        showNoFavs()
    }

    override fun onStart() {
        super.onStart()
        observeStateChangesFromManagers()
        favouritesFragmentViewModel.report("MAIN", ReportViewType.FAVORITES)
    }

    override fun onStop() {
        super.onStop()
        // Nulling after dispose lets the next onStart subscribe afresh without holding the old
        // subscription.
        stateChangesDisposable?.dispose()
        stateChangesDisposable = null
    }

    override fun getTitle(): String {
        return if (isRemindersFragment()) {
            ResProvider.getString(R.string.reminders_my_list_title)
        } else {
            ResProvider.getString(R.string.favourites_title)
        }
    }

    // Replaces any existing section fragments with one fragment per section config
    private fun setupSections() {
        childFragmentManager.commitNow {

            // Only BaseFragment children are removed, so a recreated view does not stack duplicate
            // sections on top of restored ones.
            childFragmentManager.fragments.forEach { if (it is BaseFragment) remove(it) }

            sectionConfigs.forEach {
                val fragment = SectionFavouritesFragment.newInstance(
                    it.titleRes,
                    it.titleLinesCount,
                    it.favouriteType,
                    bookmarkType
                )
                // Sections are appended to the same container in sectionConfigs order, tagged by
                // type, for example "favourites_Series".
                add(R.id.sections, fragment, it.tag)
            }
        }
    }

    private fun observeStateChangesFromManagers() {
        // Every emission's value is ignored; it only triggers a fresh hasAny query, and errors are
        // just logged.
        stateChangesDisposable = favouritesFragmentViewModel.stateChangesObservable.subscribeBy(
            onError = { Timber.e(it) },
            onNext = { showNoFavs() }
        )
    }

    private fun showNoFavs() {
        // The boolean selects reminders or favourites, so the check matches the list type being
        // shown.
        val hasAny = favouritesFragmentViewModel.hasAny(isRemindersFragment())

        if (!hasAny) {
            // The click listener is attached only when the list is empty, which is the only case
            // where the button is made visible below.
            binding.goHomeButton.setOnClickListener { mainActivity.showHome() }
        }

        binding.noLikedItems.text = ResProvider.getString(
            if (isRemindersFragment()) {
                R.string.no_reminders_placeholder
            } else {
                R.string.no_favourites_placeholder
            }
        )

        binding.noLikedItems.isVisible = !hasAny
        binding.goHomeButton.isVisible = !hasAny
    }

    override fun getInAppDestinations(): List<String> = listOf(
        if (isRemindersFragment()) "reminders" else "my-list"
    )

    private fun isRemindersFragment() = bookmarkType == BookmarkType.REMINDER

    override fun displayToolbarLogo(): Boolean = false

    override fun hideTitleOverlay(): Boolean = true

    private data class SectionFavouritesFragmentConfig(
        val favouriteType: FavouriteType, @StringRes val titleRes: Int, val titleLinesCount: Int
    ) {
        /**
         * Built from TAG_PREFIX's literal plus the enum name, for example Vod gives
         * "favourites_Vod".
         */
        val tag: String
            get() = "favourites_" + favouriteType.name
    }

    companion object {
        const val TAG_PREFIX = "favourites_"

        /**
         * List order fixes the on-screen order of sections, and the third value is the
         * titleLinesCount handed to each section.
         */
        private val sectionConfigs = listOf(
            SectionFavouritesFragmentConfig(FavouriteType.Vod, R.string.movies, 2),
            SectionFavouritesFragmentConfig(FavouriteType.Tvod, R.string.tvods, 3),
            SectionFavouritesFragmentConfig(FavouriteType.Series, R.string.series, 2),
            SectionFavouritesFragmentConfig(FavouriteType.EpgProgramme, R.string.reminder_list_programme_label, 3),
            SectionFavouritesFragmentConfig(FavouriteType.Clip, R.string.reminder_list_clip_label, 2),
            SectionFavouritesFragmentConfig(FavouriteType.Channel, R.string.cd_channels, 1)
        )
    }
}
