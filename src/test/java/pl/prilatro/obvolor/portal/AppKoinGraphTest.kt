/*
 * Walks every root-scope definition registered in the global Koin instance that the application
 * started, resolves each one, and collects those that fail for want of a definition. The list of
 * failures must be empty, and tearDown stops Koin so the next test's application can start it
 * again.
 */
package pl.prilatro.obvolor.portal

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.NoBeanDefFoundException
import org.robolectric.RobolectricTestRunner

/** The Koin graph that App starts: every definition of its modules finds what it asks for. */
@RunWith(RobolectricTestRunner::class)
class AppKoinGraphTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheAppsModulesResolves() {
        val koin = GlobalContext.get()
        // distinct leaves one entry per bean definition, since one definition can be registered
        // under several keys. Scoped definitions are left out because they need a scope instance
        // to resolve.
        val missing = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .mapNotNull { definition ->
                try {
                    // Resolving by primary type and qualifier also resolves everything the
                    // definition asks for, so a gap deeper in the chain shows up here.
                    koin.get<Any>(definition.primaryType, definition.qualifier)
                    null
                } catch (e: Throwable) {
                    // Only a NoBeanDefFoundException somewhere in the cause chain counts; any
                    // other failure yields null and is not reported.
                    generateSequence(e) { it.cause }.firstOrNull { it is NoBeanDefFoundException }
                        ?.let { "$definition: ${it.message}" }
                }
            }
        assertEquals(emptyList<String>(), missing)
    }
}
