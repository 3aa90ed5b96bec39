/*
 * Start-up runs once in a fixed order: resources and translations, debug logging, Firebase, the
 * downloads library, Koin, the AMB container, then tracking. Later steps read what earlier ones
 * set up. AmbDependencyContainer takes its HTTP client and two more dependencies from the Koin
 * graph started just before it. The translations URL is read from BaseUrls at this point, so a
 * server override has to be in place before onCreate runs.
 */
package pl.prilatro.obvolor.portal

import android.app.Application
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import com.google.firebase.FirebaseApp
import com.ixdador.player.lib.offline2.GalverexDownloadsConfig
import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.tracking.di.trackingModule
import com.ixdador.tracking.di.trackingNetworkModule
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.provider.default_.DefaultTrackingDeviceInfoProvider
import com.ixdador.tracking.redgalaxyplayer.provider.IxdaDorPlayerAppInfoProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import pl.draribex.foapp.appstructure.di.network.IxdaDorNetworkModule
import pl.galverex.mobile.amb.di.AmbDependencyContainer
import pl.draribex.foapp.appstructure.di.network.ipressoNetworkModule
import pl.draribex.foapp.appstructure.di.network.ixdaDorNetworkModule
import pl.draribex.foapp.appstructure.di.network.networkModule
import pl.draribex.foapp.appstructure.di.appModule
import pl.draribex.foapp.appstructure.di.repoModule
import pl.draribex.foapp.appstructure.di.useCaseModule
import pl.draribex.foapp.appstructure.di.viewModelModule as appViewModelModule
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.translations.LibraryResProvider
import pl.draribex.foapp.view.mobile.di.viewModelModule as playbackViewModelModule
import pl.galverex.android.i18n.I18N
import pl.prilatro.obvolor.portal.di.managersModule
import pl.prilatro.obvolor.portal.di.utilsModule
import pl.prilatro.obvolor.portal.di.viewModelModule
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module
import timber.log.Timber

/** The app and device info that trackingModule's StartTrackingSessionUseCase takes from another module. */
private val trackingProvidersModule = module {
    // One app info provider and one device info provider are shared by the whole process; the
    // device provider gets the Android context Koin was started with.
    single<TrackingAppInfoProvider> { IxdaDorPlayerAppInfoProvider() }
    single<TrackingDeviceInfoProvider> { DefaultTrackingDeviceInfoProvider(androidContext()) }
}

/**
 * The same id goes to both PlatformScheduler and the config's scheduler job id, so both are set up
 * with one job id.
 */
private const val DOWNLOADS_JOB_ID = 1

/** The application: sets up logging and Koin with the app's modules. */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ResProvider.init(this)
        // Appends the translations path to the API base and passes the {lang} placeholder on
        // unexpanded; for example, a base ending in /api/ gives .../api/translations/{lang}.
        I18N.init(LibraryResProvider, BaseUrls.api() + "translations/{lang}")
        if (BuildConfig.DEBUG) {
            // Only debug builds get a Timber tree here.
            Timber.plant(Timber.DebugTree())
        }
        FirebaseApp.initializeApp(this)
        // Before Koin, whose eager managers take the downloads repo
        GalverexMediaDownloads.init(this, GalverexDownloadsConfig.Builder(this)
                .setScheduler(PlatformScheduler(this, DOWNLOADS_JOB_ID)).setSchedulerJobId(DOWNLOADS_JOB_ID).build())
        startKoin {
            // Koin 3.1.2's logger at INFO calls a Kotlin 1.5 API missing from Kotlin 2.2
            androidLogger(Level.ERROR)
            // Makes androidContext() inside the modules, as used by the device info provider,
            // return this application.
            androidContext(this@App)
            modules(listOf(managersModule, utilsModule, viewModelModule, networkModule, ixdaDorNetworkModule, ipressoNetworkModule,
                    appModule, repoModule, useCaseModule, appViewModelModule, trackingModule, trackingNetworkModule,
                    trackingProvidersModule, playbackViewModelModule))
        }
        // Runs after startKoin has returned, because GlobalContext.get() fails when no Koin
        // application has been started. The named OkHttp client and the other lookups resolve from
        // the graph built just above.
        GlobalContext.get().run {
            // The two unqualified get() calls take their types from the parameters of
            // AmbDependencyContainer.init.
            AmbDependencyContainer.init(this@App, get(named(IxdaDorNetworkModule.OK_HTTP)), BaseUrls.api(), get(), get())
        }
        // Before any player is created, as the tracking library asks
        IxdaDorTracking.init(this)
    }
}
