package ru.bravania.lib.slid

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.lib.slnet.model.app.AppData
import ru.bravania.lib.slnet.model.auth.AuthData
import ru.bravania.sdk.SdkManager
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * Sign-in over the network path: the app starts with its server setting naming the stand-in
 * server, its slid client signs in (fetching the app code and token first) and keeps the user
 * token, and the slnet client opens its session with that token and lists the user's units.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SlidSignInTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun signsInAgainstTheServerTheAppIsSetTo() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "secret-1")
        server.addDevice("driver@example.org", "Work car")
        RuntimeEnvironment.getApplication()
        val slid = SdkManager.sdkComponent.slid.client

        val user = slid.login.loginByCredentials("driver@example.org", "secret-1").blockingGet().user!!
        assertEquals(server.userTokens("driver@example.org"), listOf(user.userToken))
        assertEquals(user.userToken, slid.login.checkUserToken().blockingGet().userToken!!.value)

        val slnet = SdkManager.sdkComponent.slnet.client
        val appData = AppData("android", "15", "1.0", "Robolectric", "wifi", "light", "en", "en_US")
        assertEquals(server.slnetUserId("driver@example.org"), slnet.auth.authenticate(AuthData(user.userToken!!, appData)).blockingGet().userId)
        assertEquals(listOf("Work car"), slnet.user.getDevices().blockingGet().devices!!.own!!.map { it.alias })
    }
}
