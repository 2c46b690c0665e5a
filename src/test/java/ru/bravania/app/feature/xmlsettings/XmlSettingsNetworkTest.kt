package ru.bravania.app.feature.xmlsettings

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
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
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.xmlSettingsComponentIntent
import ru.bravania.app.feature.xmlsettings.databinding.ActivityXmlSettingsBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogEditLineBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogSmartSliderBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogTimePickerBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlFormBinding
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlGroupsBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemSwitchBinding
import ru.bravania.app.feature.xmlsettings.groups.XmlGroupsFragment
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The unit settings over the network path: the unit's settings come from the stand-in server (structure files,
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
        val (activity, deviceId) = openAlarmGroup()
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

    /** The owner's phone, tapped, opens its line dialog with the unit's number; a new number accepted there is written to the unit by Apply. */
    @Test
    fun phoneAcceptedInItsDialogIsWrittenBack() {
        val (activity, deviceId) = openAlarmGroup()
        val list = activity.shownBinding<FragmentXmlGroupsBinding>(R.id.nav_host_xmlsettings).recyclerView
        assertTrue(waitUntil { list.row(1) != null })
        fun dialog() = (activity.shownFragment(R.id.nav_host_xmlsettings).parentFragmentManager
            .findFragmentByTag("EditLineDialogFragment") as? DialogFragment)?.view?.let { DataBindingUtil.getBinding<FragmentDialogEditLineBinding>(it) }
        // Tapped again while no dialog shows, as a user does when a tap goes unanswered.
        assertTrue(waitUntil {
            if (dialog()?.root?.isShown != true) tapCentre(list.row(1)!!)
            dialog()?.root?.isShown == true
        })
        val line = dialog()!!
        assertTrue(waitUntil { line.title.text.toString() == "Owner's phone" && line.edit.text.toString() == "+70000000000" })

        line.edit.setText("+79991234567")
        tapCentre(line.accept)
        assertTrue(waitUntil { dialog() == null })
        val toolbar = DataBindingUtil.getBinding<ActivityXmlSettingsBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.toolbar
        assertTrue(waitUntil { toolbar.menu.findItem(R.id.action_apply).isVisible })
        toolbar.menu.performIdentifierAction(R.id.action_apply, 0)

        assertTrue(waitUntil { activity.isFinishing })
        assertEquals("+79991234567", server.unitSettings.xmlVariables(deviceId)["phone"])
    }

    /** The delay, 90 minutes on the unit, tapped, opens its time dialog at 1 h 30 min, though the picker sets no maximum. */
    @Test
    fun delayDialogShowsTheUnitsHoursAndMinutes() {
        val (activity, _) = openAlarmGroup()
        val list = activity.shownBinding<FragmentXmlGroupsBinding>(R.id.nav_host_xmlsettings).recyclerView
        assertTrue(waitUntil { list.row(2) != null })
        fun dialog() = (activity.shownFragment(R.id.nav_host_xmlsettings).parentFragmentManager
            .findFragmentByTag("TimePickerDialogFragment") as? DialogFragment)?.view?.let { DataBindingUtil.getBinding<FragmentDialogTimePickerBinding>(it) }
        assertTrue(waitUntil {
            if (dialog()?.root?.isShown != true) tapCentre(list.row(2)!!)
            dialog()?.root?.isShown == true
        })
        val picker = dialog()!!
        assertTrue(waitUntil { picker.minutesSpinner.value == 30 })
        assertEquals(1, picker.hoursSpinner.value)
    }

    /** The level slider counts in steps of 0.4: a typed 2 moves it to step 5. */
    @Test
    fun typedLevelMovesTheSliderToItsStep() {
        val (activity, _) = openAlarmGroup()
        val list = activity.shownBinding<FragmentXmlGroupsBinding>(R.id.nav_host_xmlsettings).recyclerView
        assertTrue(waitUntil { list.row(3) != null })
        fun dialog() = (activity.shownFragment(R.id.nav_host_xmlsettings).parentFragmentManager
            .findFragmentByTag("SmartSliderDialogFragment") as? DialogFragment)?.view?.let { DataBindingUtil.getBinding<FragmentDialogSmartSliderBinding>(it) }
        assertTrue(waitUntil {
            if (dialog()?.root?.isShown != true) tapCentre(list.row(3)!!)
            dialog()?.root?.isShown == true
        })
        val slider = dialog()!!
        assertTrue(waitUntil { slider.seekBar.progress == 10 })

        slider.edit.setText("2")
        assertTrue(waitUntil { slider.seekBar.progress == 5 })
    }

    /** Signs in, lets the device list load, opens the unit's settings and its one form: the Alarm group, returned with the unit's id. */
    private fun openAlarmGroup(): Pair<XmlSettingsFeatureActivity, Long> {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val deviceId = server.addDevice("user@example.org", "Car")
        server.unitSettings.setXmlSettings(deviceId, UNIT_FILES, mapOf("siren" to 1, "phone" to "+70000000000", "delay" to 90, "level" to 10))
        // The unit's settings open once the app has the unit, as the device list shows it.
        signInToDevices("user@example.org", "Secret12").deviceList()
        val activity = Robolectric.buildActivity(XmlSettingsFeatureActivity::class.java,
            xmlSettingsComponentIntent(RuntimeEnvironment.getApplication(), deviceId, emptyArray())).setup().get()

        // The unit has one form, so it opens at once; its group lists the siren switch, on as the unit says, the phone, the delay and the level.
        assertTrue(waitUntil { runCatching { activity.shownBinding<FragmentXmlFormBinding>(R.id.nav_host_xmlsettings).recyclerView.row(0) }.getOrNull() != null })
        activity.shownBinding<FragmentXmlFormBinding>(R.id.nav_host_xmlsettings).recyclerView.row(0)!!.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_xmlsettings) is XmlGroupsFragment })
        return activity to deviceId
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)?.itemView
}

/** The unit's settings structure as the server keeps it: one form, one group, an on/off field, a line, a time and a slider. */
private val UNIT_FILES = mapOf(
    "strings" to """<strings><stringItem key="$.security">Security</stringItem><stringItem key="$.alarm">Alarm</stringItem>
        |<stringItem key="$.siren">Siren</stringItem><stringItem key="$.on">On</stringItem><stringItem key="$.off">Off</stringItem>
        |<stringItem key="$.phone">Owner's phone</stringItem><stringItem key="$.delay">Delay</stringItem>
        |<stringItem key="$.level">Level</stringItem></strings>""".trimMargin(),
    "widgets" to """<widgets><widgetItem key="^.onoff"><widget><checkBox><on name="$.on" storedValue="1"/><off name="$.off" storedValue="0"/></checkBox></widget></widgetItem>
        |<widgetItem key="^.phone"><widget><lineEdit editRegExp="^(\+[0-9]{0,19})?$"/></widget></widgetItem>
        |<widgetItem key="^.delay"><widget><timePicker showHours="true" showMinutes="true" valueType="minutes"/></widget></widgetItem>
        |<widgetItem key="^.level"><widget><smartSlider minValue="0" maxValue="100" step="1" multiValue="0.4"/></widget></widgetItem></widgets>""".trimMargin(),
    "forms" to """<forms parserVersion="4"><form id="security" name="$.security"><group name="$.alarm">
        |<field name="$.siren"><fieldID>siren</fieldID><widget>^.onoff</widget></field>
        |<field name="$.phone"><fieldID>phone</fieldID><widget>^.phone</widget></field>
        |<field name="$.delay"><fieldID>delay</fieldID><widget>^.delay</widget></field>
        |<field name="$.level"><fieldID>level</fieldID><widget>^.level</widget></field></group></form></forms>""".trimMargin(),
)
