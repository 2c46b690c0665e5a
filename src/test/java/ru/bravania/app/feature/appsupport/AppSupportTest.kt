package ru.bravania.app.feature.appsupport

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.BravaNia
import ru.bravania.app.feature.appSupportComponentIntent
import ru.bravania.app.feature.appsupport.model.ItemAction
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.sdk.SdkManager

/** The Compose support hub lists its links; with no device selected the app tour is off. */
@RunWith(RobolectricTestRunner::class)
class AppSupportTest {

    @Test
    fun appTourWithoutDeviceIsDisabled() {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        app.appComponent.demoManager.setDemoEnabled(true)
        SdkManager.sdkComponent.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()

        val activity = Robolectric.buildActivity(
            AppSupportFeatureActivity::class.java, appSupportComponentIntent(app, FeatureDestination.AppSupport.Root),
        ).setup().get()
        idle()
        // The screen's composable made it in the activity's store; the provider only looks it up.
        val viewModel = ViewModelProvider(activity)[AppSupportFeatureViewModel::class.java]
        val appTour = viewModel.links.value.single { it.action == ItemAction.AppTour }
        assertFalse(appTour.enabled)
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
}
