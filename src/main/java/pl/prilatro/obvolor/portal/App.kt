package pl.prilatro.obvolor.portal

import android.app.Application
import com.google.firebase.FirebaseApp
import com.ixdador.tracking.di.trackingModule
import com.ixdador.tracking.di.trackingNetworkModule
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.provider.default_.DefaultTrackingDeviceInfoProvider
import com.ixdador.tracking.redgalaxyplayer.provider.IxdaDorPlayerAppInfoProvider
import org.koin.android.ext.koin.androidContext
import pl.draribex.foapp.appstructure.di.network.ipressoNetworkModule
import pl.draribex.foapp.appstructure.di.network.ixdaDorNetworkModule
import pl.draribex.foapp.appstructure.di.network.networkModule
import pl.draribex.foapp.appstructure.di.appModule
import pl.draribex.foapp.appstructure.di.repoModule
import pl.draribex.foapp.appstructure.di.useCaseModule
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.translations.LibraryResProvider
import pl.draribex.foapp.view.mobile.di.viewModelModule as playbackViewModelModule
import pl.galverex.android.i18n.I18N
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module
import timber.log.Timber

/** The app and device info that trackingModule's StartTrackingSessionUseCase takes from another module. */
private val trackingProvidersModule = module {
    single<TrackingAppInfoProvider> { IxdaDorPlayerAppInfoProvider() }
    single<TrackingDeviceInfoProvider> { DefaultTrackingDeviceInfoProvider(androidContext()) }
}

/** The application: sets up logging and Koin with the app's modules. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ResProvider.init(this)
        I18N.init(LibraryResProvider, BaseUrls.api() + "translations/{lang}")
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
        FirebaseApp.initializeApp(this)
        startKoin {
            // Koin 3.1.2's logger at INFO calls a Kotlin 1.5 API missing from Kotlin 2.2
            androidLogger(Level.ERROR)
            androidContext(this@App)
            modules(listOf(networkModule, ixdaDorNetworkModule, ipressoNetworkModule, appModule, repoModule, useCaseModule, trackingModule, trackingNetworkModule, trackingProvidersModule, playbackViewModelModule))
        }
        // Before any player is created, as the tracking library asks
        IxdaDorTracking.init(this)
    }
}
