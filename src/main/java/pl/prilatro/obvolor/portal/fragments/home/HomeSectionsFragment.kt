/*
 * Home screen sections fragment that times the loading of the main view and supplies its analytics
 * identity and in-app destinations. A performance timer starts in onCreate and ends after each
 * successful provider reload in reloadSections, so the first span runs from creation to the first
 * section update. _provider must be assigned before getProvider or reloadSections is called. The
 * analytics view name depends on kids mode, and the destinations depend on the selected category.
 */
package pl.prilatro.obvolor.portal.fragments.home

import android.os.Bundle
import android.view.View

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.koin.android.ext.android.getDefaultScope

import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType
import pl.prilatro.obvolor.portal.fragments.BaseSectionsFragment
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener
import pl.prilatro.obvolor.portal.utils.routings.ToolbarStateListener

import timber.log.Timber

open class HomeSectionsFragment : BaseSectionsFragment(),
    InAppDestinationListener, ToolbarStateListener {

    /**
     * Assigned outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var _provider: BaseSectionsProvider
    /**
     * Each of these dependencies is fetched from the Koin default scope on first access, not at
     * construction.
     */
    private val startPerformanceTimerUseCase: StartPerformanceTimerUseCase by lazy {
        getDefaultScope().get<StartPerformanceTimerUseCase>()
    }
    private val endPerformanceTimerUseCase: EndPerformanceTimerUseCase by lazy {
        getDefaultScope().get<EndPerformanceTimerUseCase>()
    }
    private val preferencesManager: PreferencesManager_ by lazy { getDefaultScope().get<PreferencesManager_>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The timer key pair here must match the one passed to endPerformanceTimerUseCase in
        // reloadSections.
        startPerformanceTimerUseCase(
            AnalyticsReportTypes.LOAD_MAIN_VIEW,
            PerformanceAnalyticsEventType.HOME_SCREEN
        )
    }

    override fun getProvider() = _provider

    override fun getIpressoViewType(): ReportViewType {
        return ReportViewType.MAIN
    }

    override fun getIpressoViewName(): String {
        val isKidsMode = preferencesManager.isKidsModeEnabled().getOr(false)
        // Kids mode on gives KIDS_MAIN, and off or unset gives MAIN.
        val isKidsModeText = "${if (isKidsMode) "KIDS_" else ""}MAIN"
        return isKidsModeText
    }

    override fun reloadSections(categoryId: String, position: Int?, forceReload: Boolean) {
        // The spinner is shown before subscribing and hidden in doFinally, so it clears on
        // success, error or disposal.
        loading.visibility = View.VISIBLE
        _provider.reload(
            categoryId,
            position,
            forceReload
        ).doFinally {
            loading.visibility = View.GONE
        }.subscribeBy(onError = Timber::e) {
            update()

            // This runs on every successful reload, not just the first one.
            endPerformanceTimerUseCase(
                AnalyticsReportTypes.LOAD_MAIN_VIEW,
                PerformanceAnalyticsEventType.HOME_SCREEN
            )
        }.addTo(compositeDisposable)
    }

    override fun getInAppDestinations(): List<String> =
            when {
                // A section category of type exactly "VOD" gives movies, any other section
                // category gives live, and no selection or a non-section category gives both home
                // routes.
                selectedCategory?.isFromSection == true && selectedCategory?.category?.type == "VOD" ->
                    listOf("movies")
                selectedCategory?.isFromSection == true ->
                    listOf("live")
                else ->
                    listOf("home", "kids_home")
            }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Home shows the toolbar logo with no title text and keeps the title overlay hidden.
     */
    override fun displayToolbarLogo() = true
    override fun getTitle(): String? = null
    override fun hideTitleOverlay(): Boolean = true
}
