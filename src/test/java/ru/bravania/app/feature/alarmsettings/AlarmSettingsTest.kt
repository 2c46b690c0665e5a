package ru.bravania.app.feature.alarmsettings

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.BravaNia
import ru.bravania.app.feature.alarmSettingsComponentIntent
import ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModel
import ru.bravania.app.feature.alarmsettings.settings.model.AlarmDialogType
import ru.bravania.sdk.SdkManager

/**
 * The Compose alarm screen reads the car's alarms through SettingsInteractor: a demo car
 * without timer autostart gives the load error; an added alarm makes back ask to save first.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingsTest {

    @Test
    fun carWithoutTimersShowsTheLoadErrorAndBackAsksToSaveAnAddedAlarm() {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        app.appComponent.demoManager.setDemoEnabled(true)
        SdkManager.sdkComponent.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        val deviceId = SdkManager.sdkComponent.userInteractor.value.getDevices().blockingLast().all.last().id

        val activity = Robolectric.buildActivity(AlarmSettingsFeatureActivity::class.java, alarmSettingsComponentIntent(app, deviceId)).setup().get()
        idle()
        // The screen's composable made it in the activity's store; the provider only looks it up.
        val viewModel = ViewModelProvider(activity)[AlarmSettingsViewModel::class.java]
        assertEquals(AlarmDialogType.Error.GetAlarmsError, viewModel.alarmDialogType.value)

        viewModel.onAddAlarmClick()
        viewModel.onAcceptClick((viewModel.alarmDialogType.value as AlarmDialogType.EditTime).alarm)
        assertEquals(1, viewModel.alarmsList.value.size)
        assertTrue(viewModel.onBackPressed())
        assertEquals(AlarmDialogType.SaveChanges, viewModel.alarmDialogType.value)
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
}
