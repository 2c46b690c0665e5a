/*
 * Runs three unrelated Robolectric tests. The first changes the stored theme and night mode, then
 * calls AndroidHost.start itself. The second writes the old app's preference files before the
 * application exists and follows the app from the splash screen to the device list. The third
 * writes device codes through the secrets interactor and reads them back. Only the second test
 * needs a server; it starts that server itself and stops it in finally, so a failed assertion does
 * not leave it running.
 */
package ru.bravania.app

import android.app.Application
import android.app.UiModeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.startedActivities
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.splash.SplashActivity
import ru.bravania.lib.std.android.theme.AppTheme
import ru.bravania.lib.std.android.theme.AppThemeManager
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.secrets.domain.model.DeviceCodes
import ru.bravania.stubhost.AndroidHost
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * Jobs that rest on the host's part at the start (AndroidHost, done by TestBravaNia before the app's
 * onCreate): the theme the user picks is kept and applied at the next start, the old app's account
 * lands the user signed in, and device codes are kept in the key store.
 */
@RunWith(RobolectricTestRunner::class)
class HostPartTest {

    /**
     * A getter rather than a stored value, so nothing touches the application before a test body
     * runs; the lazy test relies on this.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun chosenThemeIsAppliedAtTheNextStart() {
        // The saved theme is DARK while night mode is set to NO, so the YES asserted later can
        // only come from AndroidHost.start applying the saved theme.
        AppThemeManager.setTheme(AppTheme.DARK)
        val uiMode = app.getSystemService(UiModeManager::class.java)
        uiMode.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)

        AndroidHost.start(app)

        assertEquals(AppTheme.DARK, AppThemeManager.getCurrentTheme())
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiMode).applicationNightMode)
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theOldAppsAccountLandsOnTheDeviceList() {
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            // The returned profile id and the server-issued token go into the preference files, so
            // the start finds a signed-in account without any login step.
            val slidId = server.addUser("driver@example.org", "Secret12")
            server.addDevice("driver@example.org", "My car")
            // What the old app left in its files: its user token and the user's ids.
            val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("ru.bravania.app-dataDir").toFile().resolve("shared_prefs")
            prefs.resolve("slid.xml").writeText("<map><string name=\"slid_user_token\">${server.issueUserToken("driver@example.org")}</string>" +
                "<long name=\"slid_profile_id\" value=\"$slidId\" /></map>")
            prefs.resolve("starline_user.xml").writeText("<map><long name=\"starline_user_id\" value=\"${server.slnetUserId("driver@example.org")}\" /></map>")

            // With LazyApplication on, the application is first created here, after the preference
            // files were written, so TestBravaNia's onCreate runs the host part over them.
            Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            // The last activity started after the splash is taken as the screen the app landed on.
            val landed = startedActivities().last()
            assertEquals(DevicesFeatureActivity::class.java.name, landed.component?.className)
            val devices = Robolectric.buildActivity(DevicesFeatureActivity::class.java, landed).setup().get()
            // single() also fails the test unless exactly one device is listed.
            assertTrue(devices.deviceList(1).currentList.single().toString().contains("My car"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun deviceCodesAreKeptInTheKeyStore() {
        val secrets = SdkManager.sdkComponent.secretsInteractor.value
        val codes = DeviceCodes(emergencyCode = "1234", serviceCode = "5678")

        // blockingAwait and blockingGet make the write finish before the read and the read finish
        // before the assertion.
        secrets.setDeviceCodes(1000001L, codes).blockingAwait()

        assertEquals(codes, secrets.getDeviceCodes(1000001L).blockingGet())
    }
}
