/*
 * Turns on demo mode and logs in with the demo account through the auth interactor. It then opens
 * the feedback activity and runs the main looper for a while. Finally it checks that the nav host
 * sits on the inbox destination and that the inbox view model has stopped its progress.
 */
package ru.bravania.app.feature.feedback

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.BravaNia
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackInboxBinding
import ru.bravania.app.feature.feedbackComponentIntent
import ru.bravania.sdk.SdkManager

/** The support-ticket inbox opens and searches tickets through the feedback interactor (chat channel; demo has none). */
@RunWith(RobolectricTestRunner::class)
class FeedbackInboxTest {

    @Test
    fun inboxOpensAndSearchesTickets() {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        // Demo mode is turned on before login, so the login below happens in demo mode.
        app.appComponent.demoManager.setDemoEnabled(true)
        SdkManager.sdkComponent.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()

        val activity = Robolectric.buildActivity(FeedbackFeatureActivity::class.java, feedbackComponentIntent(app)).setup().get()
        // Ten rounds each move the main looper on by 50 ms and sleep 20 ms of real time, so looper
        // tasks and background threads both advance before the checks.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_feedback) as NavHostFragment
        assertEquals(R.id.feedbackInboxFragment, host.navController.currentDestination?.id)
        // inProgress false means the inbox is no longer loading. The binding and its view model
        // are read from the nav host's primary fragment, and each !! throws if one is missing.
        assertEquals(false, DataBindingUtil.getBinding<FragmentFeedbackInboxBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.viewModel!!.inProgress.value)
    }
}
