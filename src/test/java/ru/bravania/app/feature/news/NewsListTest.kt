/*
 * Checks that the news list opens cleanly in demo mode. The test turns demo on and logs in through
 * the SDK. It then builds and resumes the news activity, lets the main looper run for a while, and
 * reads the list fragment's view model through its data binding. Demo mode and login come first
 * because the activity is set up right after them.
 */
package ru.bravania.app.feature.news

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.BravaNia
import ru.bravania.app.feature.news.databinding.FragmentNewsBinding
import ru.bravania.app.feature.newsComponentIntent
import ru.bravania.sdk.SdkManager

/** The news list loads through NewsInteractor; demo mode has no news service, and that failure is not shown as an error. */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {

    @Test
    fun demoNewsListOpensWithoutError() {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        app.appComponent.demoManager.setDemoEnabled(true)
        // blockingAwait holds the test thread until the login Completable ends, so the session
        // exists before the screen opens; a failed login throws here.
        SdkManager.sdkComponent.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()

        val activity = Robolectric.buildActivity(NewsFeatureActivity::class.java, newsComponentIntent(app)).setup().get()
        // Ten rounds, each advancing the main looper's clock by 50 ms and sleeping 20 ms of real
        // time, give background work time to post results; nothing else waits before the
        // assertions.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_news) as NavHostFragment
        // The nav host must still be on the list destination, so any navigation away fails here.
        assertEquals(R.id.newsListFragment, host.navController.currentDestination?.id)
        // Each !! fails the test if the primary fragment, its binding or its view model is
        // missing.
        val viewModel = DataBindingUtil.getBinding<FragmentNewsBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.viewModel!!
        assertEquals(false, viewModel.inProgress.value)
        assertNull(viewModel.error.value)
    }
}
