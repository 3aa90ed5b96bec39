/*
 * Runs each API client interceptor in a bare OkHttpClient whose last interceptor captures the
 * outgoing request and answers the call itself, so no network is used. The use cases and device
 * info that the interceptors read are anonymous objects returning fixed values. The tests check
 * the API-Authentication, API-ProfileUid, API-DeviceUid and API-DeviceInfo headers and the
 * platform and tenant query parameters. They include the empty, blank and null values for which
 * nothing is added or changed.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

/** The header and query rules of the API client's interceptors. */
@RunWith(RobolectricTestRunner::class)
class IxdaDorInterceptorsTest {

    @After
    fun tearDown() {
        // Stops any global Koin context, so the next test in this JVM starts without one.
        stopKoin()
    }

    /** Sends [request] through [interceptors] and returns the request that would reach the server. */
    private fun send(request: Request, vararg interceptors: Interceptor): Request {
        // Set by the capturing interceptor; the !! at the end fails if the chain never reached it.
        var sent: Request? = null
        val client = OkHttpClient.Builder().apply {
            interceptors.forEach { addInterceptor(it) }
            // Added after the interceptors under test, so it sees the request as they left it. It
            // builds a 204 response with an empty body instead of calling proceed, so the call
            // never leaves the process.
            addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody()).build()
            }
        }.build()
        // close() releases the response and its body.
        client.newCall(request).execute().close()
        return sent!!
    }

    /**
     * The query starts with tenant=old, which the tenant test expects to see either replaced or
     * kept.
     */
    private val request = Request.Builder().url("http://127.0.0.1/api/items?tenant=old").build()

    private fun token(value: String?) = object : GetAuthTokenSyncUseCase {
        override fun invoke(): String? = value
    }

    private fun profileUid(value: String) = object : GetCurrentProfileUidUseCase {
        override fun invoke(): String = value
    }

    @Test
    fun apiTokenIsAddedOnlyWhenPresent() {
        assertEquals("t0k3n", send(request, AddApiAuthInterceptor(token("t0k3n"))).header("API-Authentication"))
        // An empty token and a null token both leave the header out.
        assertNull(send(request, AddApiAuthInterceptor(token(""))).header("API-Authentication"))
        assertNull(send(request, AddApiAuthInterceptor(token(null))).header("API-Authentication"))
    }

    @Test
    fun blankProfileUidIsNotSent() {
        assertEquals("p-1", send(request, AddProfileUidInterceptor(profileUid("p-1"))).header("API-ProfileUid"))
        // A UID of only whitespace counts as blank and is not sent.
        assertNull(send(request, AddProfileUidInterceptor(profileUid("  "))).header("API-ProfileUid"))
    }

    @Test
    fun deviceHeadersAndPlatformComeFromTheDeviceInfo() {
        val device = object : AndroidDeviceInfoRepo {
            override val platformName = "ANDROID_MOBILE"
            override val osVersion = "15"
            override val osName = "Android"
            override val osVersionWithBuildNumber = "15 (1)"
            override val maker = "maker"
            override val deviceId = "device-1"
            override val deviceInfo = "maker phone"
            override val serialNumber = "s"
            override val terminalType = "PHONE"
        }
        // Both interceptors run in one chain. The device interceptor sets two headers from
        // deviceId and deviceInfo, and the platform interceptor adds platformName as the platform
        // query parameter.
        val sent = send(request, AddDeviceInfoInterceptor(device), AddPlatformInterceptor(device))
        assertEquals("device-1", sent.header("API-DeviceUid"))
        assertEquals("maker phone", sent.header("API-DeviceInfo"))
        assertEquals("ANDROID_MOBILE", sent.url.queryParameter("platform"))
    }

    @Test
    fun tenantReplacesTheQueryValueAndEmptyTenantLeavesIt() {
        val tenant = { value: String -> object : GetTenantUseCase { override fun invoke() = value } }
        // queryParameterValues shows that lt replaces old rather than being added as a second
        // value, while an empty tenant leaves old untouched.
        assertEquals(listOf("lt"), send(request, AddTenantInterceptor(tenant("lt"))).url.queryParameterValues("tenant"))
        assertEquals(listOf("old"), send(request, AddTenantInterceptor(tenant(""))).url.queryParameterValues("tenant"))
    }
}
