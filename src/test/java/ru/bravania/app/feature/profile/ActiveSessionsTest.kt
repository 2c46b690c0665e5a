/*
 * Checks the active-sessions screen reached from the account screen, under Robolectric, against a
 * per-test stub server. One user signs in twice. The current session appears in its own header,
 * the other session fills the list, and tapping the first row opens that session's details. Each
 * screen is read through the binding shown in the profile nav host, and navigation and list
 * loading are awaited with waitUntil.
 */
package ru.bravania.app.feature.profile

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
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.profile.databinding.FragmentAccountBinding
import ru.bravania.app.feature.profile.databinding.FragmentActiveSessionBinding
import ru.bravania.app.feature.profile.databinding.FragmentActiveSessionsBinding
import ru.bravania.app.feature.profile.sessions.ActiveSessionFragment
import ru.bravania.app.feature.profileComponentIntent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The account's active sessions: this one on top, the others listed; a tap shows one's details. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ActiveSessionsTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun listsSessionsAndOpensOne() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        // The second sign-in creates a second session, so besides the current one exactly one
        // other session remains for the list.
        signIn("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).activeSessionsLayout.performClick()

        val sessions = activity.shownBinding<FragmentActiveSessionsBinding>(R.id.nav_host_profile)
        // The list fills asynchronously, and a view holder at position 0 means the first row has
        // been bound.
        assertTrue(waitUntil { sessions.recyclerView.findViewHolderForAdapterPosition(0) != null })
        // The current session's description shows the same local address that the opened session's
        // IP field shows below.
        assertEquals("127.0.0.1", sessions.currentSession.sessionDesc.text.toString())
        // The current session sits in the header outside the adapter, so the adapter holds only
        // the other one.
        assertEquals(1, sessions.recyclerView.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.active_sessions), sessions.toolbar.title?.toString())
        sessions.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Navigation to the details happens asynchronously, so the test waits for
        // ActiveSessionFragment before reading its binding.
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_profile) is ActiveSessionFragment })
        val session = activity.shownBinding<FragmentActiveSessionBinding>(R.id.nav_host_profile)
        assertEquals("127.0.0.1", session.ipDesc.text.toString())
        assertEquals(activity.getString(R.string.active_session), session.toolbar.title?.toString())
    }
}
