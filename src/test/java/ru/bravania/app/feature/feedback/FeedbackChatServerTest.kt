/*
 * Runs the feedback feature against a StubServer that has a chat inbox. Each test stores the
 * server setting, adds the inbox and a user, then signs in. One test creates a ticket straight
 * through the feedback interactor. The others reach the inbox through the device list's profile
 * button and the Feedback row of the app settings (openInbox), then write tickets on the compose
 * screen (sendTicket), and the server's recorded conversations show what arrived. The notification
 * test also lets WorkManager run and moves the main looper's clock past the check period. It then
 * feeds network state to the registered callbacks (announceNetwork) until the notification
 * appears.
 */
package ru.bravania.app.feature.feedback

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkManager
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.bravania.app.feature.appsettings.AppSettingsFeatureActivity
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBinding
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.feedback.chat.FeedbackChatFragment
import ru.bravania.app.feature.feedback.compose.FeedbackComposeFragment
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackChatBinding
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackComposeBinding
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackInboxBinding
import ru.bravania.app.feature.feedbackComponentIntent
import ru.bravania.app.feature.widget.forgetWorkManager
import ru.bravania.app.feature.widget.letWorkManagerRun
import ru.bravania.sdk.SdkManager
import ru.bravania.stubimage.NATIVE_JPEG_TRANSCODER_FACTORY
import ru.bravania.stubimage.NATIVE_MEMORY_CHUNK
import ru.bravania.stubimage.ShadowNativeJpegTranscoderFactory
import ru.bravania.stubimage.ShadowNativeMemoryChunk
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * A new support ticket, also one with a picture from the picker, goes to the chat server the app's settings
 * name, and the inbox lists it; a reply in its chat goes by Send, and support's answer brings a notification.
 * Fresco's native code can't load on the JVM: its stand-ins are turned on here.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [ShadowNativeMemoryChunk::class, ShadowNativeJpegTranscoderFactory::class],
    instrumentedPackages = [NATIVE_MEMORY_CHUNK, NATIVE_JPEG_TRANSCODER_FACTORY]
)
class FeedbackChatServerTest {

    /**
     * JUnit builds a new instance for every test, so each test talks to a fresh server, and stop()
     * ends that server afterwards.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun newTicketReachesServerAndInbox() {
        // The server setting and the inbox are set up before signIn, which comes last.
        AppServerSetting.storeBeforeStart(server)
        server.addChatInbox(4L)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")

        // This skips the UI. blockingGet waits for the created ticket's key, which the next lines
        // use to find the ticket on the server and in the inbox.
        val key = SdkManager.sdkComponent.feedbackInteractor.value
            .create("Door lock", "The door does not lock", emptyList()).blockingGet()

        // The server keys conversations by Int, hence toInt(), and each conversation lists the
        // subject and then the body.
        assertEquals(listOf("Door lock", "The door does not lock"), server.chatConversations("user@example.org")[key.toInt()])
        // Opening the feature's intent lands on the inbox, whose view model is read from its data
        // binding. The !! fails if no view model was bound.
        val activity = Robolectric.buildActivity(FeedbackFeatureActivity::class.java, feedbackComponentIntent(RuntimeEnvironment.getApplication())).setup().get()
        val viewModel = activity.shownBinding<FragmentFeedbackInboxBinding>(R.id.nav_host_feedback).viewModel!!
        // The ticket list is awaited rather than read once, because it fills after the activity is
        // set up.
        assertTrue(waitUntil { viewModel.tickets.value.orEmpty().any { it.key == key && it.summary == "Door lock" } })
    }

    @Test
    fun inboxShowsItsListAndNewMessageRow() {
        val feedback = openInbox()
        val inbox = feedback.shown()!!.binding<FragmentFeedbackInboxBinding>()
        // A height above zero shows that the inbox has been laid out, so the centre tap below hits
        // a measured row.
        assertTrue(waitUntil { inbox.swipeToRefresh.height > 0 })

        tapCentre(inbox.newIssue)

        assertTrue(waitUntil { feedback.shown() is FeedbackComposeFragment })
    }

    @Test
    fun feedbackWithPictureReachesServerAndChat() {
        val feedback = openInbox()
        feedback.shown()!!.binding<FragmentFeedbackInboxBinding>().newIssue.performClick()
        assertTrue(waitUntil { feedback.shown() is FeedbackComposeFragment })
        val compose = feedback.shown()!!.binding<FragmentFeedbackComposeBinding>()
        // The picture the picker answers with, in the media store, and its bytes.
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The insert yields a content URI in the media store. That URI is what the picker result
        // hands back.
        val picked = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        // An 8×8 RGB image encoded as PNG with desktop ImageIO, which needs none of Android's
        // codecs.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Every open of the picked URI gets a new stream over the same bytes, so the app can read
        // it more than once.
        shadowOf(resolver).registerInputStreamSupplier(picked) { png.inputStream() }

        compose.attachFiles.performClick()
        // Attach starts an activity for a result. Its intent is answered with RESULT_OK and the
        // picked URI as data, as a picker answers.
        val pickerIntent = shadowOf(feedback).nextStartedActivityForResult.intent
        shadowOf(feedback).receiveResult(pickerIntent, Activity.RESULT_OK, Intent().setData(picked))
        // One grid item shows that the picture was taken in before Send is clicked.
        assertTrue(waitUntil { compose.feedbackGridView.adapter.count == 1 })
        compose.headerEditText.setText("Door lock")
        compose.composeEditText.setText("The door does not lock")
        compose.sendFeedback.performClick()

        // singleOrNull keeps the wait going while there is no conversation or more than one, and
        // == true turns a null into false.
        assertTrue(waitUntil { server.chatConversations("user@example.org").values.singleOrNull()?.contains("The door does not lock") == true })
        // Although a PNG was picked, the server is expected to have received exactly one
        // attachment, typed image/jpeg.
        assertEquals(listOf("image/jpeg"), server.chatAttachmentTypes("user@example.org"))
        // After Send the app shows the ticket's chat, and the body must appear among the texts
        // anywhere in that chat's view tree.
        assertTrue(waitUntil { feedback.shown().let { it is FeedbackChatFragment && "The door does not lock" in texts(it.requireView()) } })
    }

    @Test
    fun replyIsSentBySend() {
        val feedback = openInbox()
        // sendTicket returns with the new ticket's chat open and exactly one conversation on the
        // server.
        val chat = feedback.sendTicket()

        chat.replyEditText.setText("It still does not lock")
        tapCentre(chat.sendFeedback)
        // The reply must be the last entry of the only conversation, after the subject and the
        // body.
        assertTrue(waitUntil { server.chatConversations("user@example.org").values.single().last() == "It still does not lock" })
    }

    @Test
    // WorkManager's clock is the test's (its classes instrumented), so its periodic check comes as the test lets time pass.
    @Config(instrumentedPackages = [NATIVE_MEMORY_CHUNK, NATIVE_JPEG_TRANSCODER_FACTORY, "androidx.work"])
    fun supportReplyBringsANotification() {
        // runWork set to true is the only difference from the other tests' inbox setup.
        val feedback = openInbox(runWork = true)
        feedback.sendTicket()
        // The user leaves the chat; support answers later.
        feedback.onBackPressedDispatcher.onBackPressed()
        // The chat must have left the screen before support answers, so the reply cannot arrive
        // through an open chat.
        assertTrue(waitUntil { feedback.shown() !is FeedbackChatFragment })
        // The key of the only conversation addresses support's answer to the ticket just sent.
        server.chatAgentReply(server.chatConversations("user@example.org").keys.single(), "Please check the fuse")

        // The app checks for support's replies every 15 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(waitUntil {
            // The network is announced on every poll, so callbacks registered after an earlier
            // poll also receive it.
            announceNetwork()
            notifications.allNotifications.any {
                // The notification is matched by its text alone, the app's
                // feedback_new_message_received string.
                it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == app.getString(ru.bravania.app.R.string.feedback_new_message_received)
            }
        })
        // Cancelling leaves no periodic work scheduled once the test ends, and forgetWorkManager
        // is called after the cancel.
        WorkManager.getInstance(app).cancelAllWork()
        forgetWorkManager()
    }

    /**
     * The phone is online: its network, unblocked, is told to the network callbacks (WorkManager's,
     * for its network constraint), which Robolectric's connectivity service does not call by itself.
     */
    private fun announceNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The !! throws if the shadow connectivity service reports no active network.
        val network = connectivity.activeNetwork!!
        val online = ShadowNetworkCapabilities.newInstance()
        // These capabilities make the network look online, validated and unrestricted to any
        // callback that checks them.
        intArrayOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
        ).forEach { shadowOf(online).addCapability(it) }
        // Every registered callback gets the new capabilities first and then an unblocked status
        // for the same network.
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onCapabilitiesChanged(network, online)
            it.onBlockedStatusChanged(network, false)
        }
    }

    /** Writes a ticket from the inbox's New, sends it with the compose screen's Send and returns the chat the app opens then. */
    private fun FeedbackFeatureActivity.sendTicket(): FragmentFeedbackChatBinding {
        // The inbox must be shown when this is called, because its binding is read at once.
        tapCentre(shown()!!.binding<FragmentFeedbackInboxBinding>().newIssue)
        assertTrue(waitUntil { shown() is FeedbackComposeFragment })
        val compose = shown()!!.binding<FragmentFeedbackComposeBinding>()
        compose.headerEditText.setText("Door lock")
        compose.composeEditText.setText("The door does not lock")
        tapCentre(compose.sendFeedback)
        // The wait covers both the chat screen and the server's conversation, so the caller gets a
        // chat whose ticket already reached the server.
        assertTrue(waitUntil { shown() is FeedbackChatFragment && server.chatConversations("user@example.org").isNotEmpty() })
        // The binding type comes from the return type, FragmentFeedbackChatBinding.
        return shown()!!.binding()
    }

    /**
     * Signs in, taps the profile icon of the device list (the app settings) and there the Feedback row;
     * with [runWork] the app's background work runs (WorkManager).
     */
    private fun openInbox(runWork: Boolean = false): FeedbackFeatureActivity {
        // The server setup matches the other tests and is done before signing in.
        AppServerSetting.storeBeforeStart(server)
        server.addChatInbox(4L)
        server.addUser("user@example.org", "Secret12")
        // When requested, WorkManager is set up to run before signInToDevices is called.
        if (runWork) letWorkManagerRun()
        val devices = signInToDevices("user@example.org", "Secret12")
        // The profile button sits on the device list. Its click starts the app settings activity,
        // which is launched from that started intent.
        devices.findViewById<View>(ru.bravania.app.R.id.profile_button).performClick()
        val settings = launch<AppSettingsFeatureActivity>(startedIntent())
        // The Feedback row starts the feedback activity, which is launched from its started intent
        // and returned.
        tapCentre(settings.shownIn(ru.bravania.app.feature.appsettings.R.id.nav_host_appsettings)!!.binding<FragmentAppSettingsBinding>().feedbackLayout)
        return launch(startedIntent())
    }

    /**
     * The result is null while the nav host shows nothing, so callers add !! only after waiting or
     * when a screen is known to be shown.
     */
    private fun FeedbackFeatureActivity.shown() = shownIn(R.id.nav_host_feedback)

    /**
     * Collects every TextView's text under view, depth first. EditText and Button count too,
     * because the TextView case is checked before ViewGroup, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
