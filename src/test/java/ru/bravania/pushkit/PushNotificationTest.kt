/*
 * Drives the push path with Robolectric. One test signs in against a StubServer and polls until
 * the app's push token reaches it. The others mark the app as backgrounded, build
 * FirebasePushServiceImpl with Robolectric, feed it a RemoteMessage data map on a worker thread,
 * and join that thread. They then read the result: posted notifications from the
 * NotificationManager shadow, or the started activity from the application shadow.
 */
package ru.bravania.pushkit

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.R
import ru.bravania.app.alarm.AlarmActivity
import ru.bravania.app.alarm.AlarmDialogFragment
import ru.bravania.app.appComponent
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.pushkit.firebase.data.FirebasePushServiceImpl
import ru.bravania.stubpush.ShadowFirebaseMessaging
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** After sign-in the app hands its push token to the server; a data push that reaches the FCM service is consumed by the app: a notification, or the alarm screen. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(shadows = [ShadowFirebaseMessaging::class])
    fun signInDeliversThePushTokenToTheServer() {
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            server.addUser("user@example.org", "Secret12")
            signIn("user@example.org", "Secret12")

            // The token upload runs asynchronously, so waitUntil polls. If the token never
            // arrives, assertTrue fails instead of the test hanging.
            assertTrue(waitUntil { server.pushTokens("user@example.org").isNotEmpty() })
            // The server must hold exactly one token for the user, equal to the shadow's.
            assertEquals(listOf(ShadowFirebaseMessaging.token), server.pushTokens("user@example.org"))
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it running.
            server.stop()
        }
    }

    @Test
    fun eventPushShowsNotificationWithAction() {
        val app = RuntimeEnvironment.getApplication()
        // The app is in the background: nothing of its process is in the foreground.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        val service = Robolectric.setupService(FirebasePushServiceImpl::class.java)
        val message = RemoteMessage.Builder("app@fcm")
            .setData(
                mapOf(
                    "event_type" to "arm_on",
                    "push_message" to "Armed",
                    "device_name" to "Car",
                    "time" to "2024-01-01 10:00:00",
                    "action1_title" to "Open",
                    "action1_url" to "https://example.com/a",
                )
            )
            .build()

        // FCM hands messages over on a worker thread.
        thread { service.onMessageReceived(message) }.join()

        // The shadow records every notification posted, so a duplicate post would make the size
        // check fail.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        val extras = posted[0].extras
        // The data map's fields land as follows: device_name becomes the title, push_message
        // becomes the text, and action1_title becomes the label of the only action.
        assertEquals("Car", extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Armed", extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals("Open", posted[0].actions.single().title.toString())
    }

    @Test
    fun eventPushesOfTwoDevicesOpenEachItsOwnDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        val service = Robolectric.setupService(FirebasePushServiceImpl::class.java)
        // The two messages differ only in device_id and device_name, so each notification can be
        // told apart by its title.
        for (id in listOf("1", "2")) {
            // A parking payment event gets a notification of its own, also in inbox mode.
            val message = RemoteMessage.Builder("app@fcm")
                .setData(mapOf("event_type" to "parking_pay", "push_message" to "Parking paid", "device_id" to id, "device_name" to "Car $id"))
                .build()
            thread { service.onMessageReceived(message) }.join()
        }

        // Tapping each notification opens the device it tells of.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Keys are titles. If both notifications shared a title, one entry would be lost and the
        // map comparison would fail.
        val opened = posted.associate {
            it.extras.getString(NotificationCompat.EXTRA_TITLE) to
                shadowOf(it.contentIntent).savedIntent.extras?.get("ru.bravania.app.extra.DEVICE_ID")
        }
        // The ids go in as the strings "1" and "2" but are expected back as Long extras 1L and 2L
        // in each content intent.
        assertEquals(mapOf("Car 1" to 1L, "Car 2" to 2L), opened)
    }

    @Test
    fun alarmPushOpensTheAlarmScreenWhenTheOverlayIsOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        val settings = app.appComponent.appSettingsInteractor
        // The settings read and write run on a worker thread that is joined, so the enabled
        // overlay is stored before the push is handled. copy leaves the other settings unchanged.
        thread {
            val current = settings.getSettings().blockingGet()
            settings.setSettings(current.copy(alarmOverlay = current.alarmOverlay.copy(enabled = true))).blockingAwait()
        }.join()
        val service = Robolectric.setupService(FirebasePushServiceImpl::class.java)
        val message = RemoteMessage.Builder("app@fcm")
            .setData(mapOf("event_type" to "alarm", "push_message" to "Alarm!", "device_name" to "Car"))
            .build()

        thread { service.onMessageReceived(message) }.join()

        // A missing start gives null through the safe calls, so assertEquals fails rather than
        // throwing.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, started?.component?.className)
        // Building the activity from the started intent gives it the same extras the push service
        // put in.
        val alarm = Robolectric.buildActivity(AlarmActivity::class.java, started).setup().get()
        // Idling the main looper runs pending work, so the AlarmDialogFragment is attached.
        // single() fails if there are none or several.
        shadowOf(Looper.getMainLooper()).idle()
        val overlay = alarm.supportFragmentManager.fragments.filterIsInstance<AlarmDialogFragment>().single()

        // "Don't show for 24 hours" closes the alarm screen.
        tapCentre(overlay.requireView().findViewById(R.id.doNotShow))
        // isFinishing turns true once the activity has called finish().
        assertTrue(alarm.isFinishing)
    }
}
