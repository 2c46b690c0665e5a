package ru.bravania.sdk

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.BravaNia
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFinished
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeEmpty

/**
 * The SDK graph as the app's start builds it (BravaNia.onCreate → SdkManager.initialize), in demo
 * mode as LoginViewModel.onDemoClick enters it: no network is reached.
 */
@RunWith(RobolectricTestRunner::class)
class SdkGraphDemoTest {

    private fun demoSdk(): SdkComponent {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        app.appComponent.demoManager.setDemoEnabled(true)
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        return sdk
    }

    @Test
    fun demoLoginListsTheDemoDevicesAndRoomKeepsThem() {
        val users = demoSdk().userInteractor.value

        val remote = users.getDevices().blockingLast()
        assertEquals(listOf(1000001L, 1000002L, 1000003L), remote.all.map { it.id })
        // The next read starts from tbl_device: the list stored by the first one.
        val local = users.getDevices().blockingFirst()
        assertEquals(remote.all.map { it.id }, local.all.map { it.id })
    }

    @Test
    fun demoArmCommandRunsThroughTheEngineToCompleted() {
        val sdk = demoSdk()
        sdk.userInteractor.value.getDevices().blockingLast() // the device list screen stores them
        val cmd = sdk.cmdInteractor.value

        cmd.postCommand(1000002L, CmdStateTypeEmpty, "arm").blockingAwait()
        val finished = cmd.getCmdState()
            .map { it[1000002L] }
            .filter { it is CmdStateFinished }
            .timeout(20, TimeUnit.SECONDS)
            .blockingFirst()
        assertTrue("$finished", finished is CmdStateCompleted)
    }
}
