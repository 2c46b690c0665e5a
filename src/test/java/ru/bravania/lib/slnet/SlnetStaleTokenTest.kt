/*
 * The first test points a component at the server with a token the server does not hold. It
 * expects the device list call to fail as unauthenticated and the access stream to report it. The
 * second runs the error interceptor against a canned 200 array response.
 */
package ru.bravania.lib.slnet

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bravania.lib.slnet.auth.Credentials
import ru.bravania.lib.slnet.auth.InMemoryCredentialsProvider
import ru.bravania.lib.slnet.auth.InMemoryUserIdStorage
import ru.bravania.lib.slnet.auth.SlnetUnauthenticated
import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.lib.slnet.interceptor.SlnetClientError
import ru.bravania.lib.slnet.model.SlnetGsonBuilder
import ru.bravania.stubserver.StubServer

/**
 * A user token the identity server no longer knows: the slnet client answers the digest challenge
 * with it, the server refuses it, and the call fails as unauthenticated while the access emitter
 * (which the SDK's sign-out listens to) reports it.
 */
@RunWith(RobolectricTestRunner::class)
class SlnetStaleTokenTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own server, stopped after it.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun staleUserTokenEndsAsUnauthenticated() {
        val component = DefaultSlnetComponent(
            endpoint = server.slnetUrl,
            userIdStorage = InMemoryUserIdStorage(userId = 7001),
            credentials = InMemoryCredentialsProvider(Credentials("closed-session-token", "1001")),
        )
        // Subscribed before the call, so access changes made during it are recorded.
        val access = component.client.access.observeAccess().test()

        val failure = component.client.user.getDevices().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().single()

        // The exception may arrive wrapped, so its cause is accepted too.
        assertTrue(failure.toString(), failure is SlnetUnauthenticatedException || failure.cause is SlnetUnauthenticatedException)
        assertTrue(access.values().toString(), access.values().any { it is SlnetUnauthenticated })
    }

    @Test
    fun successfulArrayBodyPassesTheErrorCheck() {
        val client = OkHttpClient.Builder()
            .addInterceptor(SlnetClientError(SlnetGsonBuilder().build()))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("[1,2]".toResponseBody("application/json".toMediaType())).build()
            }
            .build()

        val response = client.newCall(Request.Builder().url(server.slnetUrl).build()).execute()

        // The body must still be readable and unchanged after the error check.
        assertEquals("[1,2]", response.body!!.string())
    }
}
