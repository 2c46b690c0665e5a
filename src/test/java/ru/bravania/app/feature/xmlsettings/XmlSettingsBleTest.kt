package ru.bravania.app.feature.xmlsettings

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.pairedBleRow
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.xmlsettings.databinding.ActivityXmlSettingsBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlFormBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlGroupsBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemSwitchBinding
import ru.bravania.app.feature.xmlsettings.groups.XmlGroupsFragment
import ru.bravania.stubdevice.ShadowRxBleClient
import ru.bravania.stubdevice.SlSettingsRxBleClient
import ru.bravania.stubdevice.SlSettingsUnit
import ru.bravania.stubdevice.SlUnit
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The unit settings over Bluetooth: with the unit activated on the car's Bluetooth screen and so connected over BLE,
 * the settings screen, opened from the car's settings row, takes the structure
 * for the unit's firmware (read over SSLP) from the server, reads the siren from the unit's memory
 * over SSLP, and Apply writes the switched-off siren back into the unit's memory block.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowRxBleClient::class])
class XmlSettingsBleTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun sirenIsReadFromTheUnitAndWrittenBackOverBle() {
        val unit = SlSettingsUnit(SlUnit(address = "C0:11:22:33:44:55", serial = "SN0870001"), firmware = "2.30.1")
        unit.blocks[1 to 3] = byteArrayOf(7, 9, 1, 5)
        val (deviceId, activity) = openFirstForm(unit, UNIT_FILES)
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
        assertArrayEquals(byteArrayOf(7, 9, 0, 5), unit.blocks.getValue(1 to 3))
        assertTrue(server.unitSettings.xmlVariables(deviceId).isEmpty())
    }

    /** The unit's abilities answer holds several groups: a field that needs its ability and mode is shown, after the siren. */
    @Test
    fun fieldOfTheUnitsAbilityAndModeIsShown() {
        val unit = SlSettingsUnit(SlUnit(address = "C0:11:22:33:44:55", serial = "SN0870001"), firmware = "2.30.1", abilities = "unavailable=ble;abilities=gsm;mode=EXPERT")
        unit.blocks[1 to 3] = byteArrayOf(7, 9, 1, 1)
        val horn = """<field name="$.horn" ability="gsm" mode="EXPERT"><fieldID>horn</fieldID><widget>^.onoff</widget></field>"""
        val files = UNIT_FILES + mapOf(
            "strings" to UNIT_FILES.getValue("strings").replace("</strings>", """<stringItem key="$.horn">Horn</stringItem></strings>"""),
            "forms" to UNIT_FILES.getValue("forms").replace("</group>", "$horn</group>"),
            "json" to UNIT_FILES.getValue("json").replace("]}}]}]}", """,{"field":{"id":"horn","size":1,"address":3,"type":"U08"}}]}}]}]}"""),
        )
        val (_, activity) = openFirstForm(unit, files)
        fun title(row: Int) = activity.shownBinding<FragmentXmlGroupsBinding>(R.id.nav_host_xmlsettings).recyclerView.row(row)
            ?.let { DataBindingUtil.getBinding<PreferenceItemSwitchBinding>(it) }?.title?.text?.toString()

        assertTrue(waitUntil { title(1) == "Horn" })
        assertEquals("Siren", title(0))
    }

    /**
     * Activates [unit] on the car's Bluetooth screen, opens the unit's settings ([files] from the
     * server) and its first form; gives the car's id and the settings screen.
     */
    private fun openFirstForm(unit: SlSettingsUnit, files: Map<String, String>): Pair<Long, XmlSettingsFeatureActivity> {
        ShadowRxBleClient.client = SlSettingsRxBleClient(unit)
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val deviceId = server.addDevice("user@example.org", "Car", functions = listOf("ble2", "xml_cfg"))
        server.unitSettings.setXmlSettings(deviceId, files, emptyMap())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val paired = adapter.getRemoteDevice(unit.unit.address)
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(paired))
        val device = openStubDevice("user@example.org", "Secret12")
        // The user activates the phone's paired unit on the car's Bluetooth screen, then opens the unit's settings.
        device.clickSettingsRow(ItemSettingType.BLE)
        assertTrue(waitUntil { device.pairedBleRow() != null })
        device.pairedBleRow()!!.root.performClick()
        assertTrue(waitUntil { device.pairedBleRow()?.bleDeviceStatus?.text?.toString() == device.getString(ru.bravania.app.feature.device.R.string.activated) })
        device.onBackPressedDispatcher.onBackPressed()
        device.clickSettingsRow(ItemSettingType.XML_SETTINGS)

        val activity = launch<XmlSettingsFeatureActivity>(startedIntent())
        assertTrue(waitUntil { runCatching { activity.shownBinding<FragmentXmlFormBinding>(R.id.nav_host_xmlsettings).recyclerView.row(0) }.getOrNull() != null })
        activity.shownBinding<FragmentXmlFormBinding>(R.id.nav_host_xmlsettings).recyclerView.row(0)!!.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_xmlsettings) is XmlGroupsFragment })
        return deviceId to activity
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)?.itemView
}

/** The settings structure for the unit's firmware: the network test's form, with the siren at byte 2 of block 3 in region 1. */
private val UNIT_FILES = mapOf(
    "strings" to """<strings><stringItem key="$.security">Security</stringItem><stringItem key="$.alarm">Alarm</stringItem>
        |<stringItem key="$.siren">Siren</stringItem><stringItem key="$.on">On</stringItem><stringItem key="$.off">Off</stringItem></strings>""".trimMargin(),
    "widgets" to """<widgets><widgetItem key="^.onoff"><widget><checkBox><on name="$.on" storedValue="1"/><off name="$.off" storedValue="0"/></checkBox></widget></widgetItem></widgets>""",
    "forms" to """<forms parserVersion="4"><form id="security" name="$.security"><group name="$.alarm">
        |<field name="$.siren"><fieldID>siren</fieldID><widget>^.onoff</widget></field></group></form></forms>""".trimMargin(),
    "json" to """{"regions":[{"id":1,"size":4,"blocks":[{"block":{"id":3,"size":4,"fields":[
        |{"field":{"id":"siren","size":1,"address":2,"type":"U08"}}]}}]}]}""".trimMargin(),
    "dependencies" to "<dependences/>",
)
