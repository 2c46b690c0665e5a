package ru.bravania.sdk

import android.app.Activity
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.BravaNia
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.charts.domain.model.ObdDataType
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.history.domain.model.EventGroup
import ru.bravania.sdk.news.domain.exception.DemoNewsException
import ru.bravania.sdk.obd.domain.model.ObdErrorDefined
import ru.bravania.sdk.scoring.domain.model.DrivingDefined
import ru.bravania.sdk.telemetry.domain.model.TelemetryType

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
    fun everyInteractorOfTheGraphIsBuilt() {
        val sdk = demoSdk()

        // What the app's InteractorsModule unwraps: each provider and factory of DaggerSdkComponent.
        // The secrets interactor opens the key store that the host provides.
        val getters = SdkComponent::class.java.methods.filter { it.parameterCount == 0 }
        val failed = getters.mapNotNull { getter ->
            runCatching { (getter.invoke(sdk) as? Lazy<*>)?.value }.exceptionOrNull()?.let { getter.name to it }
        }
        assertEquals(emptyList<Pair<String, Throwable>>(), failed)
    }

    @Test
    fun aSecondSignInOfTheSameUserReplacesItsRow() {
        // A second demo login stores the same slnet user again (tbl_auth.slnet_user_id is unique).
        demoSdk().authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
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
    fun selectingADemoUnitGivesTheDeviceScreenItsState() {
        val sdk = demoSdk()
        // A started screen opens the SDK session (SdkManager counts the app's components).
        Robolectric.buildActivity(Activity::class.java).create().start()
        sdk.userInteractor.value.getDevices().blockingLast()
        sdk.userInteractor.value.select(1000002L).blockingGet()

        val state = sdk.deviceInteractor.value.state
            .filter { it is StateSelected }
            .timeout(90, TimeUnit.SECONDS)
            .blockingFirst() as StateSelected
        assertEquals("Family car", state.device.name)
        assertEquals(TemperatureImpl(18), (state.device.telemetry as TelemetryImpl).cabin)
    }

    @Test
    fun demoArmCommandRunsThroughTheEngineToCompleted() {
        val sdk = demoSdk()
        sdk.userInteractor.value.getDevices().blockingLast() // the device list screen stores them
        val cmd = sdk.cmdInteractor.value

        val finished = cmd.sendAndAwaitFinish(1000002L, "arm")
        assertTrue("$finished", finished is CmdStateCompleted)
    }

    @Test
    fun demoRemindersListAndTheUnreadFlagOfACompletedOne() {
        val reminders = demoSdk().remindersInteractor.value

        val all = reminders.getAllReminders(1000002L).blockingGet()
        assertEquals(2 to 1, all.active.size to all.completed.size)
        // The completed reminder is unread, so the device's badge is on.
        assertEquals(true, reminders.hasUnreadReminders(1000002L).blockingFirst())
    }

    @Test
    fun demoNewsAnswersWithItsDemoError() {
        val news = demoSdk().newsInteractor.value

        // NewsViewModel shows its demo notice on exactly this type.
        news.getNewsList(0, 20).test().awaitDone(10, TimeUnit.SECONDS)
            .assertError(DemoNewsException::class.java)
    }

    @Test
    fun demoHistoryListsTheUnitsEvents() {
        val sdk = demoSdk()
        sdk.userInteractor.value.getDevices().blockingLast()

        val events = sdk.historyInteractor.value
            .findEvents(1000002L, Date(0), Date(), EventGroup.values().toSet())
            .blockingLast()
        // Each event carries its description from the events library (the history list's text).
        assertTrue("$events", events.any { it.eventId == 1090 && it.description == "Armed" })
    }

    @Test
    fun demoCarScreensReadTheirData() {
        val sdk = demoSdk()
        sdk.userInteractor.value.getDevices().blockingLast()
        val weekAgo = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))

        val errors = sdk.obdInteractor.value.getObdErrors(1000003L).blockingGet().errors
        assertTrue("$errors", errors.any { it is ObdErrorDefined && it.code == "P0301" })
        val score = sdk.scoringInteractor.value.getScoringSummary(1000002L).blockingGet().driving
        assertEquals(87, (score as DrivingDefined).score)
        val chart = sdk.chartsInteractor.value.getBatteryChartData(1000002L, weekAgo, Date(), ObdDataType.VBAT).blockingGet()
        assertTrue("$chart", chart.data.isNotEmpty())
    }

    @Test
    fun hiddenTelemetryTileStaysHidden() {
        val sdk = demoSdk()
        sdk.userInteractor.value.getDevices().blockingLast()
        val telemetry = sdk.telemetryInteractor.value

        val shown = telemetry.getTelemetry(1000002L).blockingGet()
        val fuel = shown.visible.first { it.type == TelemetryType.FUEL }
        telemetry.setTelemetry(1000002L, shown.copy(visible = shown.visible - fuel, hidden = shown.hidden + fuel)).blockingAwait()

        // Read back from tbl_telemetry, as the device screen and widgets do.
        val stored = telemetry.getTelemetry(1000002L).blockingGet()
        assertEquals(false to true, stored.visible.contains(fuel) to stored.hidden.contains(fuel))
    }
}
