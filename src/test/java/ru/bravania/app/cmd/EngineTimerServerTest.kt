package ru.bravania.app.cmd

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** An engine started remotely runs on the unit's timer: the unit's state in the app (what the engine countdown notification shows) counts its seconds down. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EngineTimerServerTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun engineTimerCountsDown() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val id = server.addDevice("driver@example.org", "My car")
        server.commandDelayMillis = 100
        openStubDevice("driver@example.org", "Secret12")
        SdkManager.sdkComponent.cmdInteractor.value.postCommand(id, CmdStateTypeEmpty, "ign").blockingAwait()

        val devices = SdkManager.sdkComponent.deviceInteractor.value
        fun secondsLeft() = ((devices.state.blockingFirst() as? StateSelected)?.device?.state as? DeviceStateImpl)
            ?.autostartTimer?.let { it as? TimerImpl }?.seconds
        assertTrue(waitUntil { (secondsLeft() ?: 0) > 0 })
        val first = secondsLeft()!!
        assertTrue(waitUntil { (secondsLeft() ?: first) < first } || waitUntil { (secondsLeft() ?: first) < first })
    }
}
