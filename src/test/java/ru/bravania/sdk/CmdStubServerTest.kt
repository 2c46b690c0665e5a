package ru.bravania.sdk

import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateFinished
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeEmpty
import ru.bravania.sdk.cmd.domain.exception.CmdLocalNoInternetException
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * Commands over GSM against the stand-in server the app's server setting names: sign-in through
 * the auth interactor, the device list, then "arm" through the command engine's GSM worker.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CmdStubServerTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun armReachesTheUnitThroughTheGsmWorker() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "secret-1")
        val id = server.addDevice("driver@example.org", "Work car")
        RuntimeEnvironment.getApplication()
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("driver@example.org", "secret-1").blockingAwait()
        assertEquals(listOf(id), sdk.userInteractor.value.getDevices().blockingLast().all.map { it.id })

        val cmd = sdk.cmdInteractor.value
        cmd.postCommand(id, CmdStateTypeEmpty, "arm").blockingAwait()
        val finished = cmd.getCmdState()
            .map { it[id] }
            .filter { it is CmdStateFinished }
            .timeout(90, TimeUnit.SECONDS)
            .blockingFirst()
        assertTrue("$finished", finished is CmdStateCompleted)
        assertEquals(true, server.deviceState(id)["arm"])
    }

    @Test
    fun unreachableServerOffersTheSmsFallback() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "secret-1")
        val id = server.addDevice("driver@example.org", "Work car")
        RuntimeEnvironment.getApplication()
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("driver@example.org", "secret-1").blockingAwait()
        sdk.userInteractor.value.getDevices().blockingLast()
        val cmd = sdk.cmdInteractor.value
        cmd.getCommands(id).blockingFirst() // the commands screen has the library
        server.stop()

        cmd.postCommand(id, CmdStateTypeEmpty, "arm").blockingAwait()
        val finished = cmd.getCmdState()
            .map { it[id] }
            .filter { it is CmdStateFinished }
            .timeout(90, TimeUnit.SECONDS)
            .blockingFirst()
        // The command screen offers the SMS route on exactly this error.
        assertTrue("$finished", (finished as CmdStateFailed).error is CmdLocalNoInternetException)
    }
}
