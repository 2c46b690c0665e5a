package ru.bravania.lib.slnet

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bravania.lib.slnet.auth.Credentials
import ru.bravania.lib.slnet.auth.InMemoryCredentialsProvider
import ru.bravania.lib.slnet.auth.InMemoryUserIdStorage
import ru.bravania.lib.slnet.auth.SlnetUnauthenticated
import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.stubserver.StubServer

/**
 * A user token the identity server no longer knows: the slnet client answers the digest challenge
 * with it, the server refuses it, and the call fails as unauthenticated while the access emitter
 * (which the SDK's sign-out listens to) reports it.
 */
@RunWith(RobolectricTestRunner::class)
class SlnetStaleTokenTest {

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
        val access = component.client.access.observeAccess().test()

        val failure = component.client.user.getDevices().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().single()

        assertTrue(failure.toString(), failure is SlnetUnauthenticatedException || failure.cause is SlnetUnauthenticatedException)
        assertTrue(access.values().toString(), access.values().any { it is SlnetUnauthenticated })
    }
}
