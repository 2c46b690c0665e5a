package ru.bravania.app.feature.feedback

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackInboxBinding
import ru.bravania.app.feature.feedbackComponentIntent
import ru.bravania.sdk.SdkManager
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A new support ticket goes to the chat server the app's settings name, and the inbox lists it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedbackChatServerTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun newTicketReachesServerAndInbox() {
        AppServerSetting.storeBeforeStart(server)
        server.addChatInbox(4L)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")

        val key = SdkManager.sdkComponent.feedbackInteractor.value
            .create("Door lock", "The door does not lock", emptyList()).blockingGet()

        assertEquals(listOf("Door lock", "The door does not lock"), server.chatConversations("user@example.org")[key.toInt()])
        val activity = Robolectric.buildActivity(FeedbackFeatureActivity::class.java, feedbackComponentIntent(RuntimeEnvironment.getApplication())).setup().get()
        val viewModel = activity.shownBinding<FragmentFeedbackInboxBinding>(R.id.nav_host_feedback).viewModel!!
        assertTrue(waitUntil { viewModel.tickets.value.orEmpty().any { it.key == key && it.summary == "Door lock" } })
    }
}
