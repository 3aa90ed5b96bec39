/*
 * Shows a sports hero screen: a header image picked by device type, a title, an HTML description
 * and, for some levels, a subtitle built by walking up the category chain. The Config travels in
 * the fragment arguments through newInstance and is read lazily on first use. Category lookups run
 * as Rx subscriptions held in a CompositeDisposable. onStop clears that container and sets it to
 * null, and onCreateView creates a new one.
 */
package pl.prilatro.obvolor.portal.ui.sports

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.apputils.ui.withViewConfig
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategoryByIdUseCase
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.category.CategorySport
import pl.draribex.foapp.domain.model.category.CategorySportLevel
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentSportsHeroDetailBinding
import timber.log.Timber

class SportsHeroDetailFragment : Fragment() {

    /**
     * Carries the screen's data. mainCategoryId is where the subtitle lookup starts, and level
     * decides whether that lookup runs.
     */
    data class Config(
        val title: String,
        val description: String,
        val imageMainUrl: String,
        val squareMainUrl: String,
        val mainCategoryId: Int?,
        val level: CategorySportLevel?
    ) : ViewConfig()

    companion object {
        fun newInstance(config: Config): SportsHeroDetailFragment =
            SportsHeroDetailFragment().withViewConfig(config) as SportsHeroDetailFragment
    }

    private lateinit var binding: FragmentSportsHeroDetailBinding
    /**
     * requireArguments throws if the fragment was built without newInstance, because then no
     * arguments were set.
     */
    private val config: Config by lazy { ViewConfig.deserialize<Config>(requireArguments()) }
    /**
     * Nullable because onStop sets it to null and onCreateView creates it again.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()

    private val authorizationHeaderValueUseCase: GetAuthorizationHeaderValueUseCase by inject()
    private val categoryByIdUseCase: GetCategoryByIdUseCase by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportsHeroDetailBinding.inflate(inflater, container, false)
        // Needed after a stop and restart, because loadPreviousTitle dereferences the container
        // with !!.
        if (disposable == null) disposable = CompositeDisposable()
        // Tablets use the wide image and phones the square one. An empty URL skips loading, so the
        // view keeps whatever the layout gives it.
        val isTablet = resources.getBoolean(R.bool.is_tablet)

        if (isTablet) {
            if (config.imageMainUrl.isNotEmpty()) {
                loadImage(binding.heroImage, config.imageMainUrl)
            }
        } else {
            if (config.squareMainUrl.isNotEmpty()) {
                loadImage(binding.heroImage, config.squareMainUrl)
            }
        }

        val categoryId = config.mainCategoryId

        // The subtitle is fetched only when a level is set, the level is not DETAIL and an id is
        // present. In every other case it is blanked.
        if (config.level != null && config.level != CategorySportLevel.DETAIL && categoryId != null) {
            loadPreviousTitle(categoryId)
        } else {
            binding.heroSubtitle.text = ""
        }

        binding.heroTitle.text = config.title
        binding.heroDescription.text = Html.fromHtml(config.description)

        return binding.root
    }

    // Loads the image with Coil, sending the authorization header when one is available
    private fun loadImage(view: ImageView, url: String) {
        val loader = Coil.imageLoader(view.context)
        val builder = ImageRequest.Builder(view.context).data(url).target(view)
        // The header is added only when the use case returns a non-null value.
        val authorizationHeaderValue = authorizationHeaderValueUseCase.invoke()
        if (authorizationHeaderValue != null) {
            builder.addHeader("Authorization", authorizationHeaderValue)
        }
        loader.enqueue(builder.build())
    }

    /**
     * Recurses up the main-category chain, carrying only the title one level below. For example, A
     * "Run" with parent B "Sports", where B's parent is EMPTY, gives "Sports | Run". A longer
     * chain still shows only the root and the title just below it.
     */
    private fun loadPreviousTitle(categoryId: Int, previousTitle: String? = null) {
        categoryByIdUseCase(categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { categorySport: CategorySport ->
                    val categoryId = categorySport.mainCategory?.id

                    // The walk stops when the parent has no id or equals Category.EMPTY. Errors
                    // are only logged, and the subtitle is left unchanged.
                    if (categoryId != null && categorySport.mainCategory != Category.EMPTY) {
                        loadPreviousTitle(
                            categoryId = categoryId,
                            previousTitle = categorySport.title
                        )
                    } else {
                        binding.heroSubtitle.text = if (!previousTitle.isNullOrBlank()){
                            "${categorySport.title} | $previousTitle"
                        } else {
                            categorySport.title
                        }
                    }
                },
                { error -> Timber.e(error) }
            )
            .addTo(disposable!!)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Clearing disposes pending lookups, so their callbacks don't run after the stop.
        disposable?.clear()
        disposable = null
    }
}
