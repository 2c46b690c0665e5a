/*
 * Drives the reed sensor screens through the app's own UI against a StubServer that each test
 * instance starts and stops. Every test first seeds the server with one account and one car
 * through startWithReedUnit, and only then signs in through openStubDevice. openReedList goes on
 * from the settings row and returns once both sensor rows are bound. Loading, saving and
 * navigation finish asynchronously, so each step polls with waitUntil before it reads or taps. The
 * rename test checks the server's stored settings variable as well as the row's label.
 */
package ru.bravania.app.feature.device.settings.reed

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.control.CarIndicationFragment
import ru.bravania.app.feature.device.databinding.AdapterReedItemBinding
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationBinding
import ru.bravania.app.feature.device.databinding.FragmentReedBinding
import ru.bravania.app.feature.device.databinding.FragmentReedEditBinding
import ru.bravania.app.feature.device.databinding.FragmentReedInstructionBinding
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A unit's reed sensors against the stand-in server: listed from its settings row, renamed, their icons explained. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReedServerTest {

    /**
     * Built with each test instance, so every test gets its own users, devices and settings; stop
     * releases it after the test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun renamedReedSensorIsListedUnderItsNewName() {
        val deviceId = startWithReedUnit()
        val device = openReedList()
        // The first sensor in REEDS reports voltage 3.2, shown on its row as "3.2 V"; the second
        // sensor has no voltage at all.
        assertEquals("3.2 V", device.row(0).chipVoltage.text.toString())
        // Only row 0, the connected "Front door" sensor, is renamed.
        device.row(0).editName.performClick()
        assertTrue(waitUntil { device.shown() is ReedEditFragment })
        val edit = device.shown()!!.binding<FragmentReedEditBinding>()
        edit.reedNameEdit.setText("Boot lid")
        edit.toolbar.menu.performIdentifierAction(R.id.action_done, 0)

        // Coming back to the list marks the end of the save, so the server variable can be read
        // next; it was seeded as "Front door", so "Boot lid" proves the new name reached the
        // server.
        assertTrue(waitUntil { device.shown() is ReedFragment })
        assertEquals("Boot lid", server.unitSettings.xmlVariables(deviceId)["reed_name1"])
        // The row's label is polled on its own because the list may rebind after the save rather
        // than at the moment of navigation.
        assertTrue(waitUntil { device.row(0).name.text.toString() == "Boot lid" })
    }

    @Test
    fun infoExplainsTheReedIcons() {
        startWithReedUnit()
        val device = openReedList()
        // The info action sits in the list fragment's toolbar menu, not in the activity's.
        device.shown()!!.binding<FragmentReedBinding>().toolbar.menu.performIdentifierAction(R.id.action_info, 0)
        assertTrue(waitUntil { device.shown() is ReedInstructionFragment })
        val legend = device.shown()!!.binding<FragmentReedInstructionBinding>()
        // Only the open-alarm entry is checked: its icon must have a drawable, and its description
        // must be visible and non-empty.
        assertTrue(legend.iconOpenAlarm.drawable != null && legend.descOpenAlarm.isShown && legend.descOpenAlarm.text.isNotEmpty())
    }

    /** A reed sensor in alarm shows on the car of the control tab; a tap there opens the reed sensors. */
    @Test
    fun alarmingReedOnTheControlTabOpensTheList() {
        // With alarm = true, {"open": true} is put under the second sensor, "Hood", which is the
        // disconnected one.
        startWithReedUnit(alarm = true)
        val device = openStubDevice("user@example.org", "Secret12")
        // Assigned inside the polling lambda so that the recycler found in the last poll is still
        // available after the wait.
        var indicators: RecyclerView? = null
        assertTrue(waitUntil {
            // The car indication fragment can be nested inside other fragments, so all() searches
            // the whole tree; view != null skips an instance whose view is not created yet.
            indicators = device.supportFragmentManager.all().firstOrNull { it is CarIndicationFragment && it.view != null }
                ?.binding<FragmentCarIndicationBinding>()?.reedRecycler
            // The wait ends only when the first indicator row is laid out and visible, not merely
            // when the fragment exists.
            indicators?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true
        })
        // Only the second sensor carries an alarm, and the test expects exactly one indicator for
        // this data.
        assertEquals(1, indicators!!.adapter!!.itemCount)
        indicators!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(waitUntil { device.shown() is ReedFragment })
    }

    /**
     * Flattens depth-first: each fragment comes before everything in its child manager, and an
     * empty manager gives an empty list.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Must run before openStubDevice, because the account, the car and its settings have to exist
     * on the server before the app signs in; returns the car's id.
     */
    private fun startWithReedUnit(alarm: Boolean = false): Long {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        // deepCopy leaves the shared top-level REEDS object unchanged, so the alarm added here
        // cannot reach the next test.
        val reeds = REEDS.deepCopy()
        // The key is added in both cases; with alarm = false, Hood gets {"open": false}.
        reeds.getAsJsonArray("reed_list")[1].asJsonObject.add("alarm", JsonParser.parseString("""{"open": $alarm}"""))
        // The two functions "reed" and "xml_cfg" are passed, and the returned id is used for the
        // settings below.
        val deviceId = server.addDevice("user@example.org", "Car", functions = listOf("reed", "xml_cfg"), data = reeds)
        // Seeds the settings forms in UNIT_FILES with reed_name1 set to "Front door", the value
        // the rename test expects to see replaced.
        server.unitSettings.setXmlSettings(deviceId, UNIT_FILES, mapOf("reed_name1" to "Front door"))
        return deviceId
    }

    /** Signs in, opens the unit and its reed sensors from the unit's settings, once both are listed. */
    private fun openReedList(): DeviceFeatureActivity {
        val device = openStubDevice("user@example.org", "Secret12")
        device.clickSettingsRow(ItemSettingType.REED)
        assertTrue(waitUntil { device.shown() is ReedFragment })
        val list = device.shown()!!.binding<FragmentReedBinding>().reed
        // Waits until both sensors from REEDS are listed and row 0 has a view holder, because
        // row() dereferences that holder with !!.
        assertTrue(waitUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null })
        return device
    }

    /**
     * Reads the data binding of the row laid out at position; a row that is not laid out has no
     * view holder, and the !! then throws.
     */
    private fun DeviceFeatureActivity.row(position: Int): AdapterReedItemBinding {
        val list = shown()!!.binding<FragmentReedBinding>().reed
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }
}

/** Two reed sensors as the unit reports them: a connected open door, and a hood that lost its link. */
private val REEDS = JsonParser.parseString(
    """{"reed_list": [
    |{"num": 1, "name": "Front door", "temp": 18, "voltage": 3.2, "state": {"connect": true, "open": true, "move": false}},
    |{"num": 2, "name": "Hood", "state": {"connect": false, "open": false, "move": false}}]}""".trimMargin(),
).asJsonObject

/** The unit's settings structure as the server keeps it: one form with the first reed sensor's name. */
private val UNIT_FILES = mapOf(
    "strings" to """<strings><stringItem key="$.reed">Reed</stringItem><stringItem key="$.name">Name</stringItem></strings>""",
    "widgets" to """<widgets><widgetItem key="^.text"><widget><lineEdit/></widget></widgetItem></widgets>""",
    "forms" to """<forms parserVersion="4"><form id="reed" name="$.reed"><group name="$.reed">
        |<field name="$.name"><fieldID>reed_name1</fieldID><widget>^.text</widget></field></group></form></forms>""".trimMargin(),
)
