/*
 * Checks that the support hub lists only the help documents the StubServer holds for the unit the
 * user opened, and that tapping one starts an intent for its link. The test signs in, opens the
 * first device so a unit is selected, then goes to the app settings and on to the support
 * activity. The screen is Compose, so rows walks the decor view's tree down to each Compose root
 * and flattens its semantics tree with all. It keeps the nodes that have an OnClick action, and
 * texts reads their Text property.
 */
package ru.bravania.app.feature.appsupport

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.appsettings.AppSettingsFeatureActivity
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBinding
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.devicesFragment
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer
import ru.bravania.app.feature.device.tapRow

/**
 * The support hub lists the help documents that the stand-in server has for the selected unit; a tap opens the document.
 * It runs in a Robolectric sandbox of its own: in the shared one, after the Compose alarm screen of AlarmSettingsTest,
 * this Compose screen kept its first frame (the view model had the links, the screen never showed them).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["ru.bravania.app.feature.appsupport"])
class AppSupportServerTest {

    /**
     * Each test instance gets its own server, which is stopped after the test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun helpDocumentsOfTheUnitAreListed() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val deviceId = server.addDevice("driver@example.org", "My car")
        server.content.addDoc("docs_title", "https://docs.example.org/a96.pdf", "docs_description", deviceId)
        // Both documents get the same title, but the second belongs to another device id. A count
        // of one therefore shows that the list is filtered by unit.
        server.content.addDoc("docs_title", "https://docs.example.org/other.pdf", "docs_description", deviceId + 1)
        val devices = signInToDevices("driver@example.org", "Secret12")
        devices.deviceList()
        // The device screen is opened and waited for so that the unit is selected before the
        // support hub loads.
        devices.devicesFragment().tapRow(0)
        val device = launch<DeviceFeatureActivity>(startedIntent())
        assertTrue(waitUntil { device.shown() != null })

        devices.findViewById<View>(ru.bravania.app.R.id.profile_button).performClick()
        val settings = launch<AppSettingsFeatureActivity>(startedIntent())
        settings.shownIn(ru.bravania.app.feature.appsettings.R.id.nav_host_appsettings)!!.binding<FragmentAppSettingsBinding>()
            .onBoardingLayout.performClick()
        val support = launch<AppSupportFeatureActivity>(startedIntent())
        val title = support.getString(R.string.docs_title)
        // Polls first, because the links can arrive after the screen's first frame; the filter
        // below then counts the matching rows.
        assertTrue(waitUntil { rows(support.window.decorView).any { title in it.texts() } })
        val docs = rows(support.window.decorView).filter { title in it.texts() }
        assertEquals(1, docs.size)
        // Invokes the node's click action directly instead of sending a touch; the semantics API
        // declares action nullable, hence the !!.
        docs.single().config[SemanticsActions.OnClick].action!!.invoke()
        // The started intent must carry the link of the document added for this unit.
        assertEquals("https://docs.example.org/a96.pdf", startedIntent().dataString)
    }

    /** The rows a user can tap on the Compose screen under [view]. */
    private fun rows(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.rootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists a node and all its descendants, root first. For example, a root with two leaf children
     * gives three nodes.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A node without a Text property gives an empty list, so title in texts() is false for it.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
