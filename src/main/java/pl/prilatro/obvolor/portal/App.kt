package pl.prilatro.obvolor.portal

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

/** The application: sets up logging and Koin with the app's modules. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
        startKoin {
            // Koin 3.1.2's logger at INFO calls a Kotlin 1.5 API missing from Kotlin 2.2
            androidLogger(Level.ERROR)
            androidContext(this@App)
            modules(listOf())
        }
    }
}
