/*
 * Resets process-wide state that an earlier test's app left behind, then lets App.onCreate build
 * everything anew. It scans the test class-path root for classes whose names end in an underscore
 * and nulls each one's static instance_ field. It also nulls EventBus's default bus, swaps the
 * record manager's singleton for a fresh object, and drops the analytics plugin and media3's
 * download-service helpers.
 */
package pl.prilatro.obvolor.portal

import com.galverex.player.npawanalytics.GalverexPlayerNpawAnalytics
import org.koin.core.context.stopKoin
import pl.obvolor.recorder.LocalRecordManager
import java.io.File

/**
 * The app as each Robolectric test starts it (robolectric.properties). A device starts App once per process;
 * Robolectric starts it once per test in one class loader, so the process-wide singletons an earlier test left
 * (Koin, AndroidAnnotations beans, EventBus's default bus, the legacy record manager, the NPAW plugin, media3's download
 * service helpers with an earlier app's download manager) are dropped first; then the
 * real App starts.
 */
class TestApp : App() {

    override fun onCreate() {
        stopKoin()
        val app = "pl/prilatro/obvolor/portal/App.class"
        // Finds the class-path root by cutting App.class's relative path off its file path:
        // .../classes/pl/prilatro/obvolor/portal/App.class gives .../classes/.
        val classes = File(ClassLoader.getSystemResource(app).toURI()).path.removeSuffix(app).let(::File)
        classes.walk().filter { it.name.endsWith("_.class") }.forEach { file ->
            val name = file.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')
            // The class is loaded with initialize set to false, so no static initialiser runs.
            // Classes without an instance_ field throw, and runCatching skips them.
            runCatching { Class.forName(name, false, javaClass.classLoader).getDeclaredField("instance_") }
                .getOrNull()?.apply { isAccessible = true; set(null, null) }
        }
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true; set(null, null) }
        // Unlike the other singletons this field is not nulled: it gets a new instance, built
        // through the constructor after making it accessible.
        LocalRecordManager::class.java.getDeclaredField("instance").apply { isAccessible = true; set(null, LocalRecordManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()) }
        GalverexPlayerNpawAnalytics.destroyInstanceAnalytics()
        androidx.media3.exoplayer.offline.DownloadService.clearDownloadManagerHelpers()
        // Comes last, so App's own setup refills the singletons that were just cleared.
        super.onCreate()
    }
}
