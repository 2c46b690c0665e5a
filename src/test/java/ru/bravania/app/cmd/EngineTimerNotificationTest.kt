package ru.bravania.app.cmd

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector
import ru.bravania.app.R
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.control.CarIndicationFragment
import ru.bravania.app.feature.device.control.ControlButtonsFragment
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationBinding
import ru.bravania.app.feature.device.databinding.FragmentControlButtonsBinding
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.touch
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.widget.forgetWorkManager
import ru.bravania.app.feature.widget.letWorkManagerRun
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** An engine or heater started from the control tab: once the user leaves the app, its countdown notification is posted and its remaining time falls. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own: in the one the other tests share, their applications' leftover work stalled the countdown's updates
@Config(instrumentedPackages = ["ru.bravania.app.cmd"])
class EngineTimerNotificationTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // the command's worker ends by itself once its command is done; cancelled midway, its end waits on the executor it runs on
        waitUntil { work.getWorkInfosByTag(CmdNotificationWorker::class.java.name).await().all { it.state.isFinished } }
        // the countdown's worker would outlive this test's application and hold up the next test's work
        work.cancelAllWork().result.await()
        forgetWorkManager()
        server.stop()
    }

    @Test
    fun countdownNotificationFallsAfterTheAppIsLeft() {
        server.engineRunMillis = 119_000
        assertCountdownFalls("Engine", R.string.prolong_engine_timer_notification_title) { it.engineTimerView }
    }

    @Test
    fun heaterCountdownNotificationFallsAfterTheAppIsLeft() {
        server.heaterRunMillis = 119_000
        assertCountdownFalls("Heater", R.string.prolong_webasto_timer_notification_title) { it.webastoTimerView }
    }

    /** Holds the control tab's quick button [command] until the car shows its [timer], leaves the app and sees the notification titled [title] count down. */
    private fun assertCountdownFalls(command: String, title: Int, timer: (FragmentCarIndicationBinding) -> TextView) {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        server.addDevice("driver@example.org", "My car")
        server.commandDelayMillis = 100
        val app = RuntimeEnvironment.getApplication()
        val shown = trackShownActivities(app)
        letWorkManagerRun()
        val device = openStubDevice("driver@example.org", "Secret12")
        var button: View? = null
        assertTrue(waitUntil { button = device.quickButton(command); button?.isShown == true })
        button!!.touch(MotionEvent.ACTION_DOWN)
        assertTrue(waitUntil { device.carIndication()?.let(timer)?.run { isShown && text.isNotBlank() } == true })
        if (command == "Engine") assertTrue(waitUntil { device.carIndication()?.lastEventDescription?.text == "Engine started remotely" })
        button!!.touch(MotionEvent.ACTION_UP)

        // the user leaves the app: every activity shown pauses and stops
        shown.toList().forEach { reflector(ActivityReflector::class.java, it).performPause() }
        shown.toList().forEach { reflector(ActivityReflector::class.java, it).performStop(false, "home") }

        val manager = app.getSystemService(NotificationManager::class.java)
        // a notification shows only on a channel the app made
        fun countdown() = shadowOf(manager).allNotifications.filter { manager.getNotificationChannel(it.channelId) != null }
            .filter { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == app.getString(title) }
            .firstNotNullOfOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() }
        fun timeLeft(left: String) = app.getString(R.string.time_left_notification_text, left)
        val oneMinute = timeLeft(app.getString(R.string.notification_autostart_normal).format(1))
        assertTrue(waitUntil { countdown() == oneMinute })
        val lessThanAMinute = timeLeft(app.getString(R.string.notification_autostart_less_one_minute))
        // the car reports its time left on each poll: the minute runs out within the two minutes of the run
        assertTrue((1..4).any { waitUntil { countdown() == lessThanAMinute } })
    }

    /** The future's value; the main looper runs meanwhile, as the workers that the future waits on post to it. */
    private fun <T> ListenableFuture<T>.await(): T {
        assertTrue(waitUntil { isDone })
        return get()
    }

    /** The control tab's quick button named [name]. */
    private fun DeviceFeatureActivity.quickButton(name: String): View? =
        supportFragmentManager.find<ControlButtonsFragment>()?.view?.let { DataBindingUtil.getBinding<FragmentControlButtonsBinding>(it) }
            ?.run { listOf(firstFloating, secondFloating, thirdFloating) }?.firstOrNull { it.contentDescription == name }

    /** The car of the control tab, with its engine and heater timers. */
    private fun DeviceFeatureActivity.carIndication(): FragmentCarIndicationBinding? =
        supportFragmentManager.find<CarIndicationFragment>()?.view?.let { DataBindingUtil.getBinding(it) }

    private inline fun <reified F : Fragment> FragmentManager.find(): F? = all().filterIsInstance<F>().firstOrNull()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }


    /** The activities started and not stopped, as the app's lifecycle callbacks see them. */
    private fun trackShownActivities(app: Application): MutableSet<Activity> {
        val shown = linkedSetOf<Activity>()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { shown += activity }
            override fun onActivityStopped(activity: Activity) { shown -= activity }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        return shown
    }
}
