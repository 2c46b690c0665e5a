/*
 * Covers launcher shortcuts built from a unit's commands, in two runs. The first starts an app
 * activity before sign-in, then enables demo mode, logs in through the SDK component, selects the
 * first device and polls ShortcutManager until any dynamic shortcut exists. The second uses the
 * stub server with native graphics and image shadows. It opens the device and turns shortcut
 * control on, then expects exactly three shortcuts labelled Arm, Engine and Horn and a request for
 * the arm icon. Both runs poll, since shortcuts appear asynchronously.
 */
package ru.bravania.app.shortcut

import android.content.pm.ShortcutManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.BravaNia
import ru.bravania.app.appComponent
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.wearengine.configuration.WearEngineConfigurationActivity
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings
import ru.bravania.stubimage.NATIVE_JPEG_TRANSCODER_FACTORY
import ru.bravania.stubimage.NATIVE_MEMORY_CHUNK
import ru.bravania.stubimage.ShadowNativeJpegTranscoderFactory
import ru.bravania.stubimage.ShadowNativeMemoryChunk
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** Launcher shortcuts: signed in (demo) after the app's first screen started, a selected device's commands become shortcuts. */
@RunWith(RobolectricTestRunner::class)
class CmdShortcutsTest {

    @Test
    fun selectedDeviceGetsCommandShortcuts() {
        // The cast throws if the test application is not BravaNia.
        val app = RuntimeEnvironment.getApplication() as BravaNia
        // Any first activity of the app starts ShortcutKit's observers: before sign-in, as the splash does.
        Robolectric.buildActivity(WearEngineConfigurationActivity::class.java).create().start()
        // Ten rounds of idling plus a 30 ms sleep, about 300 ms in all, give work started by the
        // activity time to post back to the main thread.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

        app.appComponent.demoManager.setDemoEnabled(true)
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        // blockingLast waits for the devices stream to complete and keeps its last emission;
        // first() throws if that list is empty.
        val device = sdk.userInteractor.value.getDevices().blockingLast().all.first()
        // The selection is awaited with blockingGet, so polling starts only after it has
        // completed.
        sdk.userInteractor.value.select(device.id).blockingGet()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        val deadline = System.currentTimeMillis() + 90_000
        // Polls every 20 ms for up to 90 seconds; the assertion after the loop is what reports a
        // timeout.
        while (shortcuts.dynamicShortcuts.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(shortcuts.dynamicShortcuts.isNotEmpty())
    }

    /**
     * Against the stand-in server, with shortcut control turned on: the opened unit's first three
     * library commands become launcher shortcuts, each with its icon fetched from the library's url.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(
        shadows = [ShadowNativeMemoryChunk::class, ShadowNativeJpegTranscoderFactory::class],
        instrumentedPackages = [NATIVE_MEMORY_CHUNK, NATIVE_JPEG_TRANSCODER_FACTORY]
    )
    /**
     * The Config adds ShadowNativeMemoryChunk and ShadowNativeJpegTranscoderFactory and
     * instruments their packages, under native graphics mode, for the icon images this run loads.
     */
    fun unitCommandsBecomeShortcutsWithTheirIcons() {
        // The server belongs to this test alone and is stopped in finally, even when an assertion
        // fails.
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            server.addUser("driver@example.org", "Secret12")
            server.addDevice("driver@example.org", "My car")
            val app = RuntimeEnvironment.getApplication()
            openStubDevice("driver@example.org", "Secret12")
            // Only shortcutControl is turned on; widget and notification control stay off.
            app.appComponent.appSettingsInteractor
                .setUnauthorizedControl(UnauthorizedControlSettings(widgetControl = false, shortcutControl = true, notificationControl = false))
                .blockingAwait()

            val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
            // waitUntil returns false on timeout, so the size check fails the test instead of
            // hanging.
            assertTrue(waitUntil { shortcuts.dynamicShortcuts.size == 3 })
            assertEquals(setOf("Arm", "Engine", "Horn"), shortcuts.dynamicShortcuts.map { it.shortLabel.toString() }.toSet())
            // The request log must hold a path ending in the arm icon's white xxxhdpi variant,
            // which shows the icon was fetched from the server.
            assertTrue(server.requests().any { it.endsWith("/icons/android/white/xxxhdpi/arm.png") })
        } finally {
            server.stop()
        }
    }
}
