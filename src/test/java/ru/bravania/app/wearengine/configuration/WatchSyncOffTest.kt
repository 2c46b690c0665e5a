/*
 * Starts the watch-sync configuration activity with sync switched on and presses disable in its
 * single dialog. It then expects the activity to finish and the stored setting to become false.
 */
package ru.bravania.app.wearengine.configuration

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.wearengine.databinding.DialogWearEngineConfigurationBinding
import ru.bravania.sdk.SdkManager

/** "Disable" on the watch notification: the dialog turns watch sync off in the app settings. */
@RunWith(RobolectricTestRunner::class)
class WatchSyncOffTest {

    @Test
    fun disableTurnsWatchSyncOff() {
        val settings = SdkManager.sdkComponent.appSettingsInteractor.value
        // Forced on first, so a final false can only come from the dialog.
        settings.setSettings(settings.getSettings().blockingGet().copy(huaweiWatchSyncEnabled = true)).blockingAwait()
        val activity = Robolectric.buildActivity(WearEngineConfigurationActivity::class.java).setup().get()
        // The main looper is paused under Robolectric, so the dialog's fragment transaction runs
        // only when it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

        DataBindingUtil.getBinding<DialogWearEngineConfigurationBinding>(dialog.requireView())!!.disable.performClick()

        // Idles the main looper every 20 ms, for up to 90 s, until the activity finishes; the
        // assertions below fail if it never does.
        val deadline = System.currentTimeMillis() + 90_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertFalse(settings.getSettings().blockingGet().huaweiWatchSyncEnabled)
    }
}
