package ru.bravania.app.feature.xmlsettings

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.xmlSettingsComponentIntent
import ru.bravania.app.feature.xmlsettings.databinding.ActivityXmlSettingsBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlFormBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlGroupsBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemSwitchBinding
import ru.bravania.app.feature.xmlsettings.groups.XmlGroupsFragment
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * J38-J40 over the network path: the unit's settings come from the stand-in server (structure files,
 * then its variables); switching the siren off and Apply writes it back to the unit and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class XmlSettingsNetworkTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun sirenIsReadAndWrittenBack() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val deviceId = server.addDevice("user@example.org", "Car")
        server.unitSettings.setXmlSettings(deviceId, UNIT_FILES, mapOf("siren" to 1))
        val devices = signIn("user@example.org", "Secret12").first { it.component!!.className.endsWith("DevicesFeatureActivity") }
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(devices.component!!.className) as Class<Activity>, devices).setup()
        waitUntil { server.requests().any { it.endsWith("/data") } }
        val activity = Robolectric.buildActivity(XmlSettingsFeatureActivity::class.java,
            xmlSettingsComponentIntent(RuntimeEnvironment.getApplication(), deviceId, emptyArray())).setup().get()

        // The unit has one form, so it opens at once; its group lists the siren switch, on as the unit says.
        assertTrue(waitUntil { runCatching { activity.shownBinding<FragmentXmlFormBinding>(R.id.nav_host_xmlsettings).recyclerView.row(0) }.getOrNull() != null })
        activity.shownBinding<FragmentXmlFormBinding>(R.id.nav_host_xmlsettings).recyclerView.row(0)!!.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_xmlsettings) is XmlGroupsFragment })
        fun siren() = activity.shownBinding<FragmentXmlGroupsBinding>(R.id.nav_host_xmlsettings).recyclerView.row(0)
            ?.let { DataBindingUtil.getBinding<PreferenceItemSwitchBinding>(it) }
        assertTrue(waitUntil { siren()?.switchItem?.isChecked == true })
        assertEquals("Siren", siren()!!.title.text.toString())

        // Tapped at the row's centre, where its switch stands: the row takes the tap and turns the siren off.
        tapCentre(siren()!!.root)
        val toolbar = DataBindingUtil.getBinding<ActivityXmlSettingsBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.toolbar
        assertTrue(waitUntil { siren()?.switchItem?.isChecked == false && toolbar.menu.findItem(R.id.action_apply).isVisible })
        toolbar.menu.performIdentifierAction(R.id.action_apply, 0)

        assertTrue(waitUntil { activity.isFinishing })
        assertEquals(0, (server.unitSettings.xmlVariables(deviceId)["siren"] as Number).toInt())
        assertEquals(activity.getString(ru.bravania.app.R.string.settings_device_saving), ShadowToast.getTextOfLatestToast())
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)?.itemView
}

/** The unit's settings structure as the server keeps it: one form, one group, one on/off field. */
private val UNIT_FILES = mapOf(
    "strings" to """<strings><stringItem key="$.security">Security</stringItem><stringItem key="$.alarm">Alarm</stringItem>
        |<stringItem key="$.siren">Siren</stringItem><stringItem key="$.on">On</stringItem><stringItem key="$.off">Off</stringItem></strings>""".trimMargin(),
    "widgets" to """<widgets><widgetItem key="^.onoff"><widget><checkBox><on name="$.on" storedValue="1"/><off name="$.off" storedValue="0"/></checkBox></widget></widgetItem></widgets>""",
    "forms" to """<forms parserVersion="4"><form id="security" name="$.security"><group name="$.alarm">
        |<field name="$.siren"><fieldID>siren</fieldID><widget>^.onoff</widget></field></group></form></forms>""".trimMargin(),
)
