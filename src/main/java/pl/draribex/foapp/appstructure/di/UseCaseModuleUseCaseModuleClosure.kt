/*
 * Fills a Koin Module with factory definitions for the app's use cases and a few helpers, one
 * module.factory call per type. Each call keys its definition by the explicit type argument. Koin
 * stores the definition and runs it only later, whenever something asks for that type, and runs it
 * again on every such request. Because nothing is built while invoke runs, a definition's
 * dependencies are looked up at request time, so the order of the lines here does not affect
 * resolution. As a (Module) -> Unit, the object fits wherever a block that takes a Module is
 * expected.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.module.Module
import pl.draribex.foapp.appstructure.domain.login.GetBasicLoginRequestBuilder
import pl.draribex.foapp.appstructure.domain.login.GetCaptchaImageUseCase
import pl.draribex.foapp.appstructure.domain.login.GetLoginBannerUseCase
import pl.draribex.foapp.appstructure.domain.login.GetLoginPartnersUseCase
import pl.draribex.foapp.appstructure.domain.login.GetResetPasswordUrlUseCase
import pl.draribex.foapp.appstructure.domain.login.LoginWithCredentialsUseCase
import pl.draribex.foapp.appstructure.domain.login.OnLoginSuccessUseCase
import pl.draribex.foapp.appstructure.domain.login.SocialLoginUseCase
import pl.draribex.foapp.appstructure.domain.util.IsPhoneValidUseCase
import pl.draribex.foapp.domain.interactor.analytics.AddReminderUseCase
import pl.draribex.foapp.domain.interactor.analytics.AddSharedEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.ApplicationOpenEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.CancelTimerPerformanceUseCase
import pl.draribex.foapp.domain.interactor.analytics.ChangeProfileEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.analytics.FlushOfflineEventsUseCase
import pl.draribex.foapp.domain.interactor.analytics.ForceNpawSessionUseCase
import pl.draribex.foapp.domain.interactor.analytics.LegacyAddToFavoritesUseCase
import pl.draribex.foapp.domain.interactor.analytics.LegacyReminderUseCase
import pl.draribex.foapp.domain.interactor.analytics.LoginEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.LogoutEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.RatingEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.RegisterNpawUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.SetCurrentViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartAnalyticsUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.analytics.TrailerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.UnregisterNpawUseCase
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.GetMuxEnvKeyUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.offline.AddDownloadStateEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.offline.AddOfflineLegacyPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.device.GetNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ForceHttpSessionPingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.analytics.SetIpressoCredentialsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetDefaultTenantUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetThumbnailerInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategoryByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.CheckLangChangeReportToIpressoRequiredUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetAudioAndSubsLanguagesForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetDomainLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetSupportedAudioLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.ReportLangChangeToIpressoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.ReportLanguageChangeToIpressoIfRequiredUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetForcedLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLastSavedLanguageToRepoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetShouldShowLanguageChangeDialogUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.ShouldShowLanguageChangeDialogUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsAgeRatingOverlayOnPlayerEnabledUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.GetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.SetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.drm.GetLicenseRequestHeadersUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.inactivity.GetPlayerInactivityConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetLiveOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetNextOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetOttLiveByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.AddTvDeviceUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.IsTesterUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.interactor.ixdador.upsell.GetUpsellUseCase
import pl.draribex.foapp.domain.interactor.ixdador.upsell.IsUpsellAvailableUseCase
import pl.draribex.foapp.domain.interactor.ixdador.upsell.SetUpsellUseCase
import pl.draribex.foapp.domain.interactor.translations.FetchTranslationsUseCase
import pl.draribex.foapp.domain.interactor.translations.IsTranslationsInitializedUseCase
import pl.draribex.foapp.view.mobile.gui.navigation.ShowOfflineViewDelegate
import pl.galverex.mobile.amb.domain.interactor.logos.FetchLogosUseCase
import pl.galverex.mobile.amb.domain.interactor.logos.GetLogoByIdUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.analytics.LegacyUpdatePushTokenUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.bookmark.GetBookmarksForContinueWatchingUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.rating.LegacyRatingEventUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.ClearUserBookmarksUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.DeleteWatchedUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.ReloadBookmarksUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.SetVodWatchedUseCase
import pl.prilatro.obvolor.portal.managers.ratings.DeleteRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.GetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacyDeleteRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacyGetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacySendRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.SendRatingUseCase
import pl.prilatro.obvolor.portal.managers.recommendations.GetDetailRecommendationSectionUseCase
import pl.prilatro.obvolor.portal.managers.rent.BuyProductUseCase
import pl.prilatro.obvolor.portal.managers.rent.ConfirmPinUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetMsisdnCountryPrefixUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentSystemUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentVerificationUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetTvodVerificationMethodUseCase
import pl.prilatro.obvolor.portal.managers.rent.SendPhoneNumberUseCase

/**
 * The useCaseModule's declaration block: one factory per use case, each built by its closure.
 */
internal object UseCaseModuleUseCaseModuleClosure : (Module) -> Unit {
    /**
     * Only registers: it builds no use case and reads nothing from the module. Each type appears
     * once in this body, which keeps every key within the module distinct.
     */
    override fun invoke(module: Module) {
        // Player group. A factory, unlike a single, keeps no instance: each get or inject of
        // GetPlayListUseCase runs UseCaseModuleUseCaseModuleClosure1x1 again, so Koin never hands
        // the same stored object to two requesters.
        module.factory<GetPlayListUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x1)
        // The type argument is the key, not the runtime class of what the definition returns. A
        // request for GetPlayerConfigUseCase matches this line, while a request for a subtype or
        // another interface of the returned object does not.
        module.factory<GetPlayerConfigUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x2)
        module.factory<GetLicenseRequestHeadersUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x3)
        // PingVideoSessionUseCase and DeleteVideoSessionUseCase are separate keys with separate
        // definitions. A consumer that pings and later deletes a session holds two unrelated
        // objects, so any session data both must agree on has to be passed in or kept by a
        // dependency they share.
        module.factory<PingVideoSessionUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x4)
        module.factory<DeleteVideoSessionUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x5)
        module.factory<GetSubtitlesSizeUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x6)
        module.factory<GetPlaybackPreviewUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x7)
        // Lambda form: in the definition block, this is the Koin Scope and it is the
        // ParametersHolder, and both are passed on by calling UseCaseModuleUseCaseModuleClosure1x8
        // as a function. The definition = form on the other lines hands over the same receiver and
        // parameters without a wrapper lambda, so either form leaves the key and the lifetime
        // unchanged.
        module.factory<GetLiveOttProgrammeUseCase> { UseCaseModuleUseCaseModuleClosure1x8(this, it) }
        // Parameters a caller supplies, as in get<GetNextOttProgrammeUseCase> { parametersOf(id)
        // }, arrive as the definition's ParametersHolder. A caller that supplies none passes an
        // empty holder, and a definition that then reads a parameter fails at that request, not
        // while this block runs.
        module.factory<GetNextOttProgrammeUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x9)
        // The lost-connection pair on the next lines follows the same rule.
        // SetPlayerLostConnectionDataUseCase and GetPlayerLostConnectionDataUseCase are built
        // separately per request, so what one stores reaches the other only through a dependency
        // both definitions resolve.
        module.factory<GetPlayerInactivityConfigUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x10)
        module.factory<GetPlayerLostConnectionDataUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x11)
        module.factory<SetPlayerLostConnectionDataUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x12)
        // Language group. The setters and readers for audio, subtitles, domain and forced language
        // are distinct keys: injecting SetAudioLanguageUseCase gives no access to the readers,
        // which must each be requested by their own type.
        module.factory<SetAudioLanguageUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x13)
        module.factory<SetSubtitlesLanguageUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x14)
        module.factory<GetDomainLanguageUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x15)
        module.factory<SetForcedLanguageUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x16)
        // Analytics and player-event group, down to FlushOfflineEventsUseCase. All are factories,
        // so a holder that keeps one of them uses that same instance for its own life, while a
        // second holder gets another.
        module.factory<AddVideoProgressEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x17)
        module.factory<SetIpressoCredentialsUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x18)
        module.factory<ReportShowAppViewUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x19)
        module.factory<ChangeProfileEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x20)
        module.factory<AddPlayerEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x21)
        module.factory<AddPlayerErrorUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x22)
        module.factory<AddOfflineLegacyPlayerEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x23)
        module.factory<GetMuxEnvKeyUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x24)
        // Starting, ending and cancelling the performance timer are three keys with three
        // definitions. Since each request builds anew, a timer started through one instance can be
        // ended through another only if the timing state lives in something the definitions share.
        module.factory<StartPerformanceTimerUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x25)
        module.factory<EndPerformanceTimerUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x26)
        module.factory<CancelTimerPerformanceUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x27)
        module.factory<AddDownloadStateEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x28)
        module.factory<ReportPopupEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x29)
        module.factory<AddReminderUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x30)
        module.factory<LegacyReminderUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x31)
        module.factory<AddSharedEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x32)
        module.factory<SetCurrentViewUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x33)
        module.factory<SetPlaybackReferenceUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x34)
        module.factory<TrackNetworkStateUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x35)
        module.factory<GetNetworkStateUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x36)
        module.factory<FlushOfflineEventsUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x37)
        module.factory<SetShouldShowLanguageChangeDialogUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x38)
        module.factory<ShouldShowLanguageChangeDialogUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x39)
        // Auth, tenant, profile and config lookups, up to GetTenantUseCase. Several come in Get
        // and Track pairs, such as GetApiInfoUseCase and TrackApiInfoUseCase, which are resolved
        // independently and share nothing through this module.
        module.factory<GetAuthorizationHeaderValueUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x40)
        module.factory<GetThumbnailerInfoUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x41)
        module.factory<GetSupportedAudioLanguagesUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x42)
        module.factory<GetDefaultTenantUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x43)
        module.factory<GetMinBufferingTimeUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x44)
        // Bookmark configuration is read through three separate use cases, so a consumer that
        // needs the percentage watched, the minimum time and the maximum age must inject all
        // three.
        module.factory<GetBookmarkPercentageWatchedUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x45)
        module.factory<GetBookmarkMinTimeUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x46)
        module.factory<GetBookmarkMaxAgeUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x47)
        module.factory<GetBookmarksForContinueWatchingUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x48)
        module.factory<GetApiInfoUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x49)
        module.factory<TrackApiInfoUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x50)
        module.factory<GetAuthTokenSyncUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x51)
        module.factory<GetSubscriberDetailUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x52)
        module.factory<IsTesterUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x53)
        module.factory<GetCurrentProfileUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x54)
        // ForceHttpSessionPingUseCase sits among the profile lookups. The grouping is only visual:
        // nothing in this block ties neighbouring lines together.
        module.factory<ForceHttpSessionPingUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x55)
        module.factory<GetCurrentProfileUidUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x56)
        module.factory<GetTenantUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x57)
        module.factory<GetPlaybackStartTimeUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x58)
        module.factory<GetBookmarkPlayTimeByIdUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x59)
        module.factory<PostWatchedBookmarkUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x60)
        // ShowOfflineViewDelegate is a view-layer type, not a use case, yet it is registered the
        // same way. As a factory it is built for each request, so state kept inside one delegate
        // is not seen by another screen's delegate.
        module.factory<ShowOfflineViewDelegate>(definition = UseCaseModuleUseCaseModuleClosure1x61)
        // Product group: item lookup, seasons, episodes, logos, translations, categories and
        // sections, each resolved per request like the rest.
        module.factory<GetIxdaDorItemByIdAndTypeUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x62)
        module.factory<GetSerialSeasonsUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x63)
        module.factory<GetSeasonsAndCurrentSeasonEpisodesUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x64)
        module.factory<GetSeasonEpisodesUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x65)
        module.factory<GetEpisodeByIdUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x66)
        // The logo use cases come from another package, as do the portal managers and legacy use
        // cases below. Koin keys by class, so two classes that share a simple name in different
        // packages are still two keys, and the import decides which one this line registers.
        module.factory<FetchLogosUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x67)
        module.factory<GetLogoByIdUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x68)
        // Fetching translations and asking whether they are initialized are separate factories, so
        // a consumer can check readiness without holding the fetcher.
        module.factory<FetchTranslationsUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x69)
        module.factory<IsTranslationsInitializedUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x70)
        module.factory<GetCategoryByIdUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x71)
        module.factory<GetSectionByLabelUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x72)
        // From here to LoginEventUseCase, every line uses the lambda form. Switching one of them
        // to definition = keeps the same key, lifetime and parameters.
        module.factory<GetProgrammesForOttLiveUseCase> { UseCaseModuleUseCaseModuleClosure1x73(this, it) }
        module.factory<GetOttLiveByIdUseCase> { UseCaseModuleUseCaseModuleClosure1x74(this, it) }
        // Adding, deleting and tracking a favorite are three keys. What TrackIsInFavoriteUseCase
        // reports after an add depends on state behind the definitions, since these factories keep
        // none.
        module.factory<AddFavoriteUseCase> { UseCaseModuleUseCaseModuleClosure1x75(this, it) }
        module.factory<DeleteFavoriteUseCase> { UseCaseModuleUseCaseModuleClosure1x76(this, it) }
        module.factory<TrackIsInFavoriteUseCase> { UseCaseModuleUseCaseModuleClosure1x77(this, it) }
        // LegacyRatingEventUseCase and RatingEventUseCase, further down, are different classes and
        // so different keys. A request for one never yields the other, and the same holds for the
        // other Legacy and non-Legacy pairs in this block.
        module.factory<LegacyRatingEventUseCase> { UseCaseModuleUseCaseModuleClosure1x78(this, it) }
        module.factory<StartAnalyticsUseCase> { UseCaseModuleUseCaseModuleClosure1x79(this, it) }
        module.factory<UpdatePushTokenUseCase> { UseCaseModuleUseCaseModuleClosure1x80(this, it) }
        module.factory<RegisterNpawUseCase> { UseCaseModuleUseCaseModuleClosure1x81(this, it) }
        module.factory<ForceNpawSessionUseCase> { UseCaseModuleUseCaseModuleClosure1x82(this, it) }
        module.factory<UnregisterNpawUseCase> { UseCaseModuleUseCaseModuleClosure1x83(this, it) }
        module.factory<AddToFavouritesEventUseCase> { UseCaseModuleUseCaseModuleClosure1x84(this, it) }
        module.factory<ApplicationOpenEventUseCase> { UseCaseModuleUseCaseModuleClosure1x85(this, it) }
        module.factory<LoginEventUseCase> { UseCaseModuleUseCaseModuleClosure1x86(this, it) }
        // Back to the definition = form, which the rest of the block keeps.
        module.factory<LogoutEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x87)
        module.factory<ReportLangChangeToIpressoUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x88)
        module.factory<ReportLanguageChangeToIpressoIfRequiredUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x89)
        module.factory<CheckLangChangeReportToIpressoRequiredUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x90)
        module.factory<SetLastSavedLanguageToRepoUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x91)
        // Upsell group: availability, read and write are separate keys, resolved independently.
        module.factory<IsUpsellAvailableUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x92)
        module.factory<GetUpsellUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x93)
        module.factory<SetUpsellUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x94)
        module.factory<IsAgeRatingOverlayOnPlayerEnabledUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x95)
        // Rating use cases appear twice: here, and as Legacy variants near the end. Each has its
        // own definition, so moving a consumer between them means changing the type it injects,
        // not this module.
        module.factory<DeleteRatingUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x96)
        module.factory<SendRatingUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x97)
        module.factory<GetRatingUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x98)
        module.factory<ReloadBookmarksUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x99)
        module.factory<ClearUserBookmarksUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x100)
        // Login group, from the banner to social login. Each is resolved per request, so Koin
        // never gives the request builder on the next line to two consumers as one shared object.
        module.factory<GetLoginBannerUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x101)
        module.factory<GetBasicLoginRequestBuilder>(definition = UseCaseModuleUseCaseModuleClosure1x102)
        module.factory<LoginWithCredentialsUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x103)
        module.factory<OnLoginSuccessUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x104)
        module.factory<IsPhoneValidUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x105)
        module.factory<GetLoginPartnersUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x106)
        module.factory<SocialLoginUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x107)
        module.factory<LegacyAddToFavoritesUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x108)
        module.factory<RatingEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x109)
        module.factory<GetAudioAndSubsLanguagesForPlayerUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x110)
        module.factory<TrailerEventUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x111)
        // Rent and payment group, down to GetPaymentSystemUseCase. BuyProductUseCase,
        // ConfirmPinUseCase and SendPhoneNumberUseCase are built separately, so data from one step
        // reaches the next only through what the caller passes or a shared dependency.
        module.factory<BuyProductUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x112)
        module.factory<ConfirmPinUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x113)
        module.factory<SendPhoneNumberUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x114)
        module.factory<GetPaymentVerificationUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x115)
        module.factory<GetTvodVerificationMethodUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x116)
        module.factory<GetMsisdnCountryPrefixUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x117)
        module.factory<GetPaymentSystemUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x118)
        module.factory<GetDetailRecommendationSectionUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x119)
        module.factory<LegacyUpdatePushTokenUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x120)
        // Watched-state and Legacy rating use cases. Like everything above, each type maps to
        // exactly one definition in this module.
        module.factory<SetVodWatchedUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x121)
        module.factory<DeleteWatchedUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x122)
        module.factory<LegacyGetRatingUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x123)
        module.factory<LegacyDeleteRatingUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x124)
        module.factory<LegacySendRatingUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x125)
        module.factory<GetResetPasswordUrlUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x126)
        module.factory<AddTvDeviceUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x127)
        // Adding a use case means one more factory line with its own definition. Because
        // definitions run lazily and order has no effect, where the line goes in this list matters
        // only for reading.
        module.factory<GetCaptchaImageUseCase>(definition = UseCaseModuleUseCaseModuleClosure1x128)
    }
}
