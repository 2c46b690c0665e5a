package ru.bravania.lib.slnet.demo

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.BravaNia
import ru.bravania.sdk.SdkManager

/**
 * Demo login as LoginViewModel.onDemoClick enters it, on the app as it starts: demo mode on, the
 * demo credentials through the SDK's sign-in, then the device list holds the demo units, read from
 * the demo backends with no network.
 */
@RunWith(RobolectricTestRunner::class)
class DemoLoginTest {

    @Test
    fun demoLoginListsTheDemoUnits() {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        app.appComponent.demoManager.setDemoEnabled(true)

        SdkManager.sdkComponent.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait(20, TimeUnit.SECONDS)

        val devices = SdkManager.sdkComponent.userInteractor.value.getDevices()
            .filter { it.all.isNotEmpty() }
            .timeout(20, TimeUnit.SECONDS)
            .blockingFirst()
        assertEquals(listOf(1000001L, 1000002L, 1000003L), devices.all.map { it.id }.sorted())
    }
}
