package ru.bravania.app.feature.alarmsettings

import java.util.TimeZone
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.alarmSettingsComponentIntent
import ru.bravania.app.feature.alarmsettings.model.AlarmTime
import ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModel
import ru.bravania.app.feature.alarmsettings.settings.model.AlarmDialogType
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubAlarmClock
import ru.bravania.stubserver.StubServer

/** The alarm screen against the stand-in server: a car with alarm clocks (timer autostart) and one of them; an added 07:30 alarm is saved to the car's timers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AlarmSaveTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun addedAlarmIsSavedToTheCar() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val deviceId = server.addDevice("user@example.org", "Car")
        server.alarmClocks.setAlarmClocks(deviceId, listOf(StubAlarmClock(6, 0, listOf(6, 7), active = true)))
        // The unit's alarm settings open once the app has the unit, as the device list shows it.
        signInToDevices("user@example.org", "Secret12").deviceList()

        val activity = Robolectric.buildActivity(AlarmSettingsFeatureActivity::class.java,
            alarmSettingsComponentIntent(RuntimeEnvironment.getApplication(), deviceId)).setup().get()
        val viewModel = ViewModelProvider(activity)[AlarmSettingsViewModel::class.java]
        assertTrue(waitUntil { viewModel.alarmsList.value.size == 1 })

        viewModel.onAddAlarmClick()
        viewModel.onAcceptClick((viewModel.alarmDialogType.value as AlarmDialogType.EditTime).alarm.copy(time = AlarmTime(7, 30)))
        viewModel.onSaveChangesClick()

        assertTrue(waitUntil { server.alarmClocks.alarmClocks(deviceId).size == 2 })
        // The car keeps its clocks in UTC; the screen shows and takes them in the phone's time zone.
        val utc = (7 * 60 + 30 - TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000).mod(24 * 60)
        assertEquals(setOf(6 to 0, utc / 60 to utc % 60), server.alarmClocks.alarmClocks(deviceId).map { it.hour to it.min }.toSet())
    }
}
