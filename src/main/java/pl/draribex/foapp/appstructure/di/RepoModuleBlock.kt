package pl.draribex.foapp.appstructure.di

import org.koin.core.module.Module
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.AuthRepo
import pl.draribex.foapp.domain.repo.CategoryRepo
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo
import pl.draribex.foapp.domain.repo.OfflineEventsRepo
import pl.draribex.foapp.domain.repo.PlaybackRepo
import pl.draribex.foapp.domain.repo.SectionRepo
import pl.draribex.foapp.domain.repo.ServerTimeRepo
import pl.draribex.foapp.domain.repo.SubscriberRepo
import pl.draribex.foapp.domain.repo.TranslationsRepo
import pl.draribex.foapp.domain.repo.UpsellRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsRepo
import pl.prilatro.obvolor.portal.managers.ratings.RatingRepository

/**
 * The repoModule's declarations: one single per repository, data source and analytics delegate;
 * the three AnalyticsDelegates are told apart by their names.
 */
val repoModuleBlock: Module.() -> Unit = {
    single<AuthRepo>(definition = RepoModuleRepoModuleClosure1x2)
    single<AndroidDeviceInfoRepo>(definition = RepoModuleRepoModuleClosure1x3)
    single<NetworkInfoRepo>(definition = RepoModuleRepoModuleClosure1x4)
    single<AnalyticsDelegate>(qualifier = AnalyticsRepo.IPRESSO, definition = RepoModuleRepoModuleClosure1x5)
    single<AnalyticsDelegate>(qualifier = AnalyticsRepo.FIREBASE, definition = RepoModuleRepoModuleClosure1x6)
    single<AnalyticsDelegate>(qualifier = AnalyticsRepo.NPAW, definition = RepoModuleRepoModuleClosure1x7)
    single<PerformanceAnalyticsDelegate>(definition = RepoModuleRepoModuleClosure1x8)
    single<AnalyticsRepo>(definition = RepoModuleRepoModuleClosure1x9)
    single<NetworkConnectivityRepo>(definition = RepoModuleRepoModuleClosure1x20)
    single<TranslationsRepo>(definition = RepoModuleRepoModuleClosure1x21)
    single<UpsellRepo>(definition = RepoModuleRepoModuleClosure1x22)
    single<RatingRepository>(definition = RepoModuleRepoModuleClosure1x23)
    single<SubscriberRepo>(definition = RepoModuleRepoModuleClosure1x24)
    single<CategoryRepo>(definition = CategoryRepoDefinition)
    single<DvbRepo>(definition = DvbRepoDefinition)
    single<IpressoLocalSource>(definition = IpressoLocalSourceDefinition)
    single<IxdaDorItemRepo>(definition = IxdaDorItemRepoDefinition)
    single<LanguageRepo>(definition = LanguageRepoDefinition)
    single<OfflineEventsRepo>(definition = OfflineEventsRepoDefinition)
    single<ParametersProvider>(definition = ParametersProviderDefinition)
    single<PerformanceAnalyticsRepo>(definition = PerformanceAnalyticsRepoDefinition)
    single<PlaybackRepo>(definition = PlaybackRepoDefinition)
    single<SectionRepo>(definition = SectionRepoDefinition)
    single<ServerTimeRepo>(definition = ServerTimeRepoDefinition)
}
