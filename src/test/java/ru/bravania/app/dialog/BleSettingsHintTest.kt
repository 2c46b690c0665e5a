package ru.bravania.app.dialog

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.R

/** The BLE hint for v6 units sends the user to the system Bluetooth settings. */
@RunWith(RobolectricTestRunner::class)
class BleSettingsHintTest {

    @Test
    fun continueOpensBluetoothSettings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        val hint = BleSettingsV6DialogFragment.open(host)
        shadowOf(Looper.getMainLooper()).idle()
        hint.requireView().findViewById<View>(R.id.continueBtn)!!.performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, started?.action)
    }
}
