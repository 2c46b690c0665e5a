package ru.bravania.app

import android.app.UiModeManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.lib.std.android.theme.AppTheme
import ru.bravania.lib.std.android.theme.AppThemeManager
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.secrets.domain.model.DeviceCodes
import ru.bravania.stubhost.AndroidHost

/**
 * Jobs that rest on the host's part at the start (AndroidHost): the theme the user picks is kept and
 * applied at the next start, the old app's account is taken over, and device codes are kept in the
 * key store.
 */
@RunWith(RobolectricTestRunner::class)
class HostPartTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun chosenThemeIsAppliedAtTheNextStart() {
        AndroidHost.start(app)
        AppThemeManager.setTheme(AppTheme.DARK)
        val uiMode = app.getSystemService(UiModeManager::class.java)
        uiMode.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)

        AndroidHost.start(app)

        assertEquals(AppTheme.DARK, AppThemeManager.getCurrentTheme())
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiMode).applicationNightMode)
    }

    @Test
    fun theOldAppsAccountIsTakenOver() {
        app.getSharedPreferences("slid", Context.MODE_PRIVATE).edit()
            .putString("slid_user_token", "old-token").putLong("slid_profile_id", 77L).commit()
        app.getSharedPreferences("starline_user", Context.MODE_PRIVATE).edit().putLong("starline_user_id", 88L).commit()

        AndroidHost.start(app)

        val auth = app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE)
        assertEquals("old-token" to 77L, auth.getString("user_token", null) to auth.getLong("user_id", -1))
        assertEquals(88L, app.getSharedPreferences("user_id_storage", Context.MODE_PRIVATE).getLong("user_id", -1))
        assertEquals(false, app.getSharedPreferences("slid", Context.MODE_PRIVATE).contains("slid_user_token"))
    }

    @Test
    fun deviceCodesAreKeptInTheKeyStore() {
        AndroidHost.start(app)
        val secrets = SdkManager.sdkComponent.secretsInteractor.value
        val codes = DeviceCodes(emergencyCode = "1234", serviceCode = "5678")

        secrets.setDeviceCodes(1000001L, codes).blockingAwait()

        assertEquals(codes, secrets.getDeviceCodes(1000001L).blockingGet())
    }
}
