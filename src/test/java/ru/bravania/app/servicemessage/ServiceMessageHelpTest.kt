/*
 * Checks that a service message banner leads through its help screen to App support's fallback
 * channel. Before the app starts, remote config defaults are parsed from the app's XML resource
 * and published together with a notification type and message, and a user and device are added.
 * The device screen is opened and the banner unfolded. Help is tapped, its started intent is
 * launched as ServiceMessageHelpActivity, and the fallback channel row is tapped. The last started
 * intent must target AppSupportFeatureActivity with the FallbackChannel destination; the @After
 * step clears published config and stops the server.
 */
package ru.bravania.app.servicemessage

import android.view.View
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.R
import ru.bravania.app.feature.appsupport.AppSupportFeatureActivity
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.skipTour
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubremoteconfig.RemoteConfigServer
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A service message's Help opens its help screen, whose backup channel row opens App support there. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServiceMessageHelpTest {

    /**
     * JUnit 4 creates one instance per test, so each test gets its own server, which stop() shuts
     * down.
     */
    private val server = StubServer.start()

    @After
    fun stop() {
        RemoteConfigServer.clear()
        server.stop()
    }

    @Test
    fun backupChannelRowOpensAppSupport() {
        AppServerSetting.storeBeforeStart(server)
        // Published before the app starts, as its first fetch is the one kept: the defaults and a message.
        val defaults = Regex("<key>(.*?)</key>\\s*<value>(.*?)</value>")
            .findAll(File("src/main/res/xml/remote_config_defaults.xml").readText()).associate { it.groupValues[1] to it.groupValues[2] }
        // The non-greedy groups pull each key and value pair from the XML; associate keeps the
        // last value for a repeated key. The two notification keys come after the + so they
        // override any default of the same name.
        RemoteConfigServer.publish(defaults + mapOf("sl2_notification_type" to "1", "sl2_notification_message" to """{"en":"Works on the servers"}"""))
        server.addUser("owner@example.org", "Secret12")
        server.addDevice("owner@example.org", "My car")
        val device = openStubDevice("owner@example.org", "Secret12")
        device.skipTour()
        // The banner comes folded to the screen's edge: its button unfolds it.
        val span = { device.findViewById<View>(R.id.message_span) }
        // span is looked up again on every poll because the view may not exist yet; folded means
        // shifted right by its full non-zero width, for example a 300-pixel span at translationX
        // 300.
        assertTrue(waitUntil { span()?.run { width > 0 && translationX == width.toFloat() } == true })
        tapCentre(device.findViewById(R.id.expand_button))
        // After the expand tap, the span must slide back to translationX 0.
        assertTrue(waitUntil { span().translationX == 0f })

        tapCentre(device.findViewById(R.id.help_button))
        // Robolectric does not start activities by itself, so launch turns the intent started by
        // Help into a running help activity.
        val help = launch<ServiceMessageHelpActivity>(startedIntent())
        tapCentre(help.findViewById(R.id.fallbackChannelTitleText))

        val started = startedIntent()
        // The destination extra is read as a parcelable and compared by equality with
        // FallbackChannel.
        assertEquals(AppSupportFeatureActivity::class.java.name, started.component?.className)
        assertEquals(
            FeatureDestination.AppSupport.FallbackChannel,
            started.getParcelableExtra<FeatureDestination.AppSupport>("destination")
        )
    }
}
