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
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdState
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateFinished
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeEmpty
import ru.bravania.sdk.cmd.domain.exception.CmdLocalNoInternetException
import ru.bravania.sdk.cmd.domain.exception.CmdSmsForcedException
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
        val finished = cmd.sendAndAwaitFinish(id, "arm")
        assertTrue("$finished", finished is CmdStateCompleted)
        assertEquals(true, server.deviceState(id)["arm"])
    }

    /** Two units' commands asked at once, as two home-screen widgets ask them: each unit gets its own library. */
    @Test
    fun twoUnitsAskedAtOnceGetEachItsOwnCommands() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "secret-1")
        val car = server.addDevice("driver@example.org", "Work car")
        val tracker = server.addDevice("driver@example.org", "Trailer", type = 1, typename = "M17")
        RuntimeEnvironment.getApplication()
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("driver@example.org", "secret-1").blockingAwait()
        sdk.userInteractor.value.getDevices().blockingLast()
        val cmd = sdk.cmdInteractor.value

        val carCommands = cmd.getCommands(car).firstOrError().test()
        val trackerCommands = cmd.getCommands(tracker).firstOrError().test()
        val carKeys = carCommands.awaitDone(60, TimeUnit.SECONDS).assertNoErrors().values().single().commands.map { it.key }
        val trackerKeys = trackerCommands.awaitDone(60, TimeUnit.SECONDS).assertNoErrors().values().single().commands.map { it.key }
        assertTrue("$carKeys", "arm" in carKeys)
        assertTrue("$trackerKeys", "update_position" in trackerKeys && "arm" !in trackerKeys)
    }

    /** A command asked while the unit's SMS command runs waits for it: the SMS command still ends with its SMS code. */
    @Test
    fun commandAskedDuringAnSmsCommandWaitsForIt() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "secret-1")
        val id = server.addDevice("driver@example.org", "Work car")
        RuntimeEnvironment.getApplication()
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("driver@example.org", "secret-1").blockingAwait()
        sdk.userInteractor.value.getDevices().blockingLast()
        val cmd = sdk.cmdInteractor.value
        cmd.getCommands(id).blockingFirst()
        val finished = cmd.getCmdState().map { it[id] }.filter { it is CmdStateFinished }.take(2).timeout(60, TimeUnit.SECONDS).toList().test()

        cmd.postSmsCommand(id, CmdStateTypeEmpty, "arm").blockingGet()
        cmd.postCommand(id, CmdStateTypeEmpty, "arm").blockingAwait()
        val states = finished.await().assertNoErrors().values().single()
        assertTrue("$states", states.any { it is CmdStateFailed && it.error is CmdSmsForcedException })
        assertTrue("$states", states.any { it is CmdStateCompleted })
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

        val finished = cmd.sendAndAwaitFinish(id, "arm")
        // The command screen offers the SMS route on exactly this error.
        assertTrue("$finished", (finished as CmdStateFailed).error is CmdLocalNoInternetException)
    }
}

/**
 * Sends [key] to unit [id] and returns its finished state, watched from before the command goes, as
 * the command screen watches it: the engine clears a finished state as soon as it has published it.
 */
internal fun CmdInteractor.sendAndAwaitFinish(id: Long, key: String, seconds: Long = 90): CmdState {
    val finished = getCmdState().map { it[id] }.filter { it is CmdStateFinished }.timeout(seconds, TimeUnit.SECONDS).firstOrError().test()
    postCommand(id, CmdStateTypeEmpty, key).blockingAwait()
    return finished.await().assertNoErrors().values().single()
}
