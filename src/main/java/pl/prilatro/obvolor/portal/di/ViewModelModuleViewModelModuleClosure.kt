/*
 * Registers the screen view models in the Koin module passed in, each under its own class. Koin
 * viewModel definitions create instances through the Android ViewModel machinery. A screen that
 * asks for one therefore gets the instance kept by its ViewModelStoreOwner, which survives
 * configuration changes, and the definition runs again only for a new owner. Each view model's
 * dependencies are resolved from the container when its definition runs, not when this
 * registration happens.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import pl.prilatro.obvolor.portal.activities.viewmodels.MainActivityViewModel
import pl.prilatro.obvolor.portal.dialogs.rating.RatingDialogViewModel
import pl.prilatro.obvolor.portal.fragments.BaseSectionsFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.FavouritesFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.NavigationFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.SectionFavouritesFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.epg.viewmodels.EpgFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.epg.viewmodels.EpgLiveViewModel
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.loginV2.LoginV2ViewModel
import pl.prilatro.obvolor.portal.fragments.orders.MyOrdersFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.privacy.PrivacyFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.recommendation.RecommendedSectionFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.rent.RentConfirmationFragmentViewModel
import pl.prilatro.obvolor.portal.fragments.upsell.UpsellDialogViewModel
import pl.prilatro.obvolor.portal.ui.vod.CatalogViewModel

/**
 * Body of [viewModelModule]: the view models of the portal screens, each built by its
 * ViewModelModuleViewModelModuleClosure1x* definition. MyOrdersFragmentViewModel has no definition
 * object, so its three dependencies are looked up here.
 */
internal object ViewModelModuleViewModelModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registration order plays no part in resolution. Each class appears once, so no two
        // definitions compete for a type.
        module.viewModel<EpgLiveViewModel>(definition = ViewModelModuleViewModelModuleClosure1x1)
        module.viewModel<CatalogViewModel>(definition = ViewModelModuleViewModelModuleClosure1x2)
        module.viewModel<BaseSectionsFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x3)
        module.viewModel<EpgFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x4)
        module.viewModel<FavouritesFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x5)
        module.viewModel<SectionFavouritesFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x6)
        module.viewModel<SectionHeroFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x7)
        module.viewModel<UpsellDialogViewModel>(definition = ViewModelModuleViewModelModuleClosure1x8)
        // Each get() takes its type from the matching constructor parameter. All three
        // dependencies must be registered elsewhere in the container, or the first creation of
        // this view model fails with a resolution error.
        module.viewModel { MyOrdersFragmentViewModel(get(), get(), get()) }
        module.viewModel<LoginV2ViewModel>(definition = ViewModelModuleViewModelModuleClosure1x10)
        module.viewModel<RecommendedSectionFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x11)
        module.viewModel<RentConfirmationFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x12)
        module.viewModel<PrivacyFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x13)
        module.viewModel<MainActivityViewModel>(definition = ViewModelModuleViewModelModuleClosure1x14)
        module.viewModel<RatingDialogViewModel>(definition = ViewModelModuleViewModelModuleClosure1x15)
        // NavigationFragment obtains its view model from this definition through its viewModel()
        // delegate.
        module.viewModel<NavigationFragmentViewModel>(definition = ViewModelModuleViewModelModuleClosure1x16)
    }
}
