/*
 * Shows a sport category screen. On each resume it reads the section id from the arguments, then
 * fetches the sport and reloads its sections on an IO thread. Back on the main thread it clears
 * the container and adds a hero header fragment, followed by one child section fragment per
 * section. Child fragments are torn down on pause and rebuilt on resume, so the content is
 * reloaded whenever the screen returns to the foreground. Child section fragments get the lazily
 * created sections provider through getProvider, and subscriptions are cleared when the view is
 * destroyed.
 */
package pl.prilatro.obvolor.portal.ui.sports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategoryByIdUseCase
import pl.draribex.foapp.domain.model.category.CategorySport
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentSportsBaseBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.fragments.SectionFragment
import pl.prilatro.obvolor.portal.fragments.SectionFragment_
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider_
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.utils.toSectionLabel
import timber.log.Timber

class SportsBaseFragment : BaseFragment(), SectionFragment.SectionProviderHolder {
	companion object {
		const val TAG: String = "SPORT_BASE_MAIN_FRAGMENT"
		const val LABEL: String = "sports"
		const val SECTION_ID = "SECTION_ID"

		/**
		 * The id goes into the arguments bundle so it survives fragment recreation; onResume reads
		 * it back.
		 */
		fun newInstance(sectionId: Int): SportsBaseFragment {
			return SportsBaseFragment().also { fragment ->
				Bundle().let { bundle ->
					bundle.putInt(SECTION_ID, sectionId)
					fragment.arguments = bundle
				}
			}
		}
	}

	private lateinit var binding: FragmentSportsBaseBinding
	/**
	 * Stays 0 until onResume reads the arguments, and stays 0 when the argument is absent.
	 */
	private var sectionId: Int = 0
	private val disposables = CompositeDisposable()
	private val getCategoryById by inject<GetCategoryByIdUseCase>()
	/**
	 * Lazy because requireContext only works once the fragment is attached.
	 */
	private val sectionsProvider: BaseSectionsProvider by lazy { BaseSectionsProvider_.getInstance_(requireContext()) }

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		// Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
		// does not attach to the container.
		binding = FragmentSportsBaseBinding.inflate(layoutInflater).also {
			it.sportsContainer.removeAllViews()
		}
		return binding.root
	}

	private fun loadCategory() {
		// Zips the sport with the reload result so both arrive together. If reload completes
		// empty, the zip completes empty and no views are built. The zipped map is ignored; the
		// sections are read from sectionsProvider.sectionsList after the reload.
		getCategoryById.invoke(sectionId).flatMapMaybe { sport ->
			Maybe.zip(Maybe.just(sport), sectionsProvider.reload(
				sport.level.toSectionLabel(), sport.id, true, false
			), BiFunction { s: CategorySport, m: Map<Int, Section> -> Pair(s, m) })
		}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ (sport, _) ->
			removeOldFragments()
			// The header commit is asynchronous, but the first executePendingTransactions in
			// createSectionsViews runs it before any section is added, so the header stays on top.
			createHeaderView(sport)
			createSectionsViews(sectionsProvider.sectionsList)
		}, {
			Timber.e(it)
		}).addTo(disposables)
	}

	private fun removeOldFragments(){
		binding.sportsContainer.removeAllViews()
		// Removes every child fragment in one transaction and runs it immediately, so later adds
		// do not interleave with stale fragments.
		childFragmentManager.beginTransaction().also {
			for (fragment in childFragmentManager.fragments) {
				it.remove(fragment)
			}
		}.commit()
		childFragmentManager.executePendingTransactions()
	}

	private fun removeObservers() {
		disposables.clear()
	}

	private fun createSectionsViews(sections: List<Section>) {
		for (section in sections) {
			childFragmentManager.beginTransaction().also {
				SectionFragment_.builder().sectionId(section.id).parentViewType(LABEL)
					.build().also { fragment ->
						it.add(R.id.sportsContainer, fragment, fragment.tag + this.sectionId)
					}
				it.commit()
			}
			// Runs each add synchronously, so sections appear in list order.
			childFragmentManager.executePendingTransactions()
		}
	}

	private fun createHeaderView(sport: CategorySport) {
		childFragmentManager.beginTransaction().also {
			SportsHeroDetailFragment.newInstance(
				SportsHeroDetailFragment.Config(
					title = sport.title,
					description = sport.description,
					imageMainUrl = sport.imageMainUrl,
					squareMainUrl = sport.squareMainUrl,
					mainCategoryId = sport.mainCategory?.id,
					level = sport.level
				)
			).also { fragment ->
				it.add(R.id.sportsContainer, fragment, fragment.tag + this.sectionId)
			}
			it.commit()
		}
	}

	override fun onResume() {
		super.onResume()
		arguments?.let {
			sectionId = it.getInt(SECTION_ID, 0)
		}
		loadCategory()
	}

	override fun onPause() {
		super.onPause()
		// Children are removed here and rebuilt by loadCategory in onResume.
		removeOldFragments()
	}

	override fun onDestroyView() {
		// clear rather than dispose keeps the container reusable, so a later loadCategory can
		// still add subscriptions.
		removeObservers()
		super.onDestroyView()
	}

	/**
	 * Child SectionFragments obtain this fragment's shared provider through the holder interface.
	 */
	override fun getProvider(): BaseSectionsProvider {
		return sectionsProvider
	}

	override fun moreClicked(position: Int) {
		TODO("Not yet implemented")
	}

	override fun onStart() {
		super.onStart()
	}
}
