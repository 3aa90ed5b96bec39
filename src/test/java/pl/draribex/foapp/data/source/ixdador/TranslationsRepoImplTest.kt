/*
 * Runs FetchTranslationsUseCase from the app's Koin graph for language "LT", then checks that I18N
 * resolves the "home" key and that TranslationsRepo reports itself initialized. It then stops the
 * base class's server and fetches again, expecting the same string. A second test writes a map
 * through one TranslationsDataStore and reads it back through a new instance on the same
 * application context.
 */
package pl.draribex.foapp.data.source.ixdador

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.draribex.foapp.domain.interactor.translations.FetchTranslationsUseCase
import pl.draribex.foapp.domain.repo.TranslationsRepo
import pl.galverex.android.i18n.I18N
import pl.galverex.android.i18n.TranslationsDataStore
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: translations loaded from the stand-in server through the app's FetchTranslationsUseCase
 * (useCaseModule) and TranslationsRepo (repoModule), and kept: when the server is gone the stored
 * ones still apply.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationsRepoImplTest : StubServerTest() {

    @Test
    fun translationsAreLoadedAndKeptWhenTheServerIsGone() {
        val koin = GlobalContext.get()
        koin.get<FetchTranslationsUseCase>()("LT").blockingAwait()
        assertEquals("Pradžia", I18N.getI18NString("home"))
        assertTrue(koin.get<TranslationsRepo>().translationInitialized)

        // With the server stopped, the second fetch must still complete, because blockingAwait
        // would throw on an error, and the stored translation must stay in effect.
        server.stop()
        koin.get<FetchTranslationsUseCase>()("LT").blockingAwait()
        assertEquals("Pradžia", I18N.getI18NString("home"))
    }

    @Test
    fun twoTranslationStoresShareTheirFile() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The write goes through one instance and the read through a fresh one, so the value can
        // only come from storage shared by both.
        TranslationsDataStore(app).put(mapOf("home" to "Pradžia"))
        assertEquals(mapOf("home" to "Pradžia"), TranslationsDataStore(app).get())
    }
}
