package ru.bravania.app.shortcut

import android.content.pm.ShortcutManager
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.BravaNia
import ru.bravania.app.wearengine.configuration.WearEngineConfigurationActivity
import ru.bravania.sdk.SdkManager

/** Launcher shortcuts: signed in (demo) after the app's first screen started, a selected device's commands become shortcuts. */
@RunWith(RobolectricTestRunner::class)
class CmdShortcutsTest {

    @Test
    fun selectedDeviceGetsCommandShortcuts() {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        // Any first activity of the app starts ShortcutKit's observers: before sign-in, as the splash does.
        Robolectric.buildActivity(WearEngineConfigurationActivity::class.java).create().start()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

        app.appComponent.demoManager.setDemoEnabled(true)
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        val device = sdk.userInteractor.value.getDevices().blockingLast().all.first()
        sdk.userInteractor.value.select(device.id).blockingGet()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        val deadline = System.currentTimeMillis() + 15_000
        while (shortcuts.dynamicShortcuts.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(shortcuts.dynamicShortcuts.isNotEmpty())
    }
}
