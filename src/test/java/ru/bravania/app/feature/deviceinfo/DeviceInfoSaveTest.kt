package ru.bravania.app.feature.deviceinfo

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.popupList
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.deviceInfoComponentIntent
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBinding
import ru.bravania.app.feature.deviceinfo.model.ItemCarType
import androidx.databinding.DataBindingUtil
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.signInToDeviceList
import ru.bravania.app.feature.devices.DevicesAdapter
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.devices.DevicesFragment
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.StubServer
import ru.bravania.app.feature.device.tapRow

/** The device data screen against the stand-in server: bad values are refused, saved ones come back; a category is chosen from its list. */
// A sandbox of its own: in a shared one, SdkManager keeps the SDK graphs of earlier tests registered for the session and the selected unit (the same unit id), and this test failed there now and then.
@Config(instrumentedPackages = ["ru.bravania.app.feature.deviceinfo"])
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceInfoSaveTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun refusesBadValuesAndShowsSavedOnes() {
        val deviceId = signInAndPickUnit(server)
        var screen = open(deviceId)
        // Typing starts once the screen's progress is gone: a value that comes later fills the fields again.
        assertTrue(waitUntil { screen.deviceNameEditText.text.toString() == "My car" && screen.viewModel?.inProgress?.value == false })

        screen.deviceNameEditText.setText("<car")
        save(screen)
        assertTrue(waitUntil { !screen.deviceNameLayout.error.isNullOrEmpty() })
        screen.deviceNameEditText.setText("New car")
        screen.simNumber1EditText.setText("12")
        save(screen)
        assertTrue(waitUntil { !screen.simNumber1Layout.error.isNullOrEmpty() })
        screen.simNumber1EditText.setText("+79001234567")
        screen.registrationPlateEditText.setText("123")
        save(screen)
        assertTrue(waitUntil { !screen.registrationPlateLayout.error.isNullOrEmpty() })
        screen.registrationPlateEditText.setText("A123BC77")
        screen.vinEditText.setText("ABC")
        save(screen)
        assertTrue(waitUntil { !screen.vinLayout.error.isNullOrEmpty() })
        screen.vinEditText.setText("ABC12-34567")
        save(screen)
        assertTrue(waitUntil { activity.isFinishing })

        screen = open(deviceId)
        assertTrue(waitUntil { screen.deviceNameEditText.text.toString() == "New car" })
        assertEquals("+79001234567", screen.simNumber1EditText.text.toString())
        assertEquals("A123BC77", screen.registrationPlateEditText.text.toString())
        assertEquals("ABC12-34567", screen.vinEditText.text.toString())
    }

    /** A VIN refused on save loses its error as soon as the VIN is typed again. */
    @Test
    fun vinErrorGoesWhenVinIsTypedAgain() {
        val screen = open(signInAndPickUnit(server))
        assertTrue(waitUntil { screen.deviceNameEditText.text.toString() == "My car" && screen.viewModel?.inProgress?.value == false })

        screen.vinEditText.setText("ABC")
        save(screen)
        assertTrue(waitUntil { !screen.vinLayout.error.isNullOrEmpty() })
        screen.vinEditText.setText("ABC12-34567")
        assertTrue(waitUntil { screen.vinLayout.error.isNullOrEmpty() })
    }

    /** A tap on the category field opens its list (Car, Truck, Bus), and a tap on a row chooses it. */
    @Test
    fun categoryIsChosenFromItsList() {
        val screen = open(signInAndPickUnit(server))
        assertTrue(waitUntil { screen.viewModel?.isEditingAllowed?.value == true && screen.viewModel?.inProgress?.value == false })

        tapCentre(screen.vehicleCategoryText)
        assertTrue(waitUntil { screen.vehicleCategoryText.isPopupShowing })
        val list = popupList()
        assertTrue(waitUntil { list.childCount > 1 })
        tapCentre(list.getChildAt(1))

        assertTrue(waitUntil { screen.vehicleCategoryText.text.toString() == "Truck" })
        assertEquals(ItemCarType.TRUCK, screen.viewModel!!.editedDeviceInfo.value!!.category)
    }

    private lateinit var activity: DeviceInfoFeatureActivity

    private fun open(deviceId: Long): FragmentDeviceInfoBinding {
        val intent = deviceInfoComponentIntent(RuntimeEnvironment.getApplication(), deviceId, FeatureDestination.DeviceInfo.Root)
        activity = Robolectric.buildActivity(DeviceInfoFeatureActivity::class.java, intent).setup().get()
        return activity.shownBinding(R.id.nav_host_device_info)
    }

    private fun save(screen: FragmentDeviceInfoBinding) {
        screen.toolbar.menu.performIdentifierAction(ru.bravania.app.R.id.action_done, 0)
    }
}

/**
 * Signs in as a user with one unit (no parking) on the stand-in [server] and picks it on the device
 * list, which starts the device screen; returns the unit's id.
 */
internal fun signInAndPickUnit(server: StubServer): Long {
    AppServerSetting.storeBeforeStart(server)
    server.addUser("owner@example.org", "Secret12")
    val deviceId = server.addDevice("owner@example.org", "My car")
    val intent = signInToDeviceList("owner@example.org", "Secret12")
    val list = Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup().get()
        .shownFragment(ru.bravania.app.feature.devices.R.id.nav_host_devices) as DevicesFragment
    val adapter = DataBindingUtil.getBinding<FragmentDeviceSelectBinding>(list.requireView())!!.recyclerView.adapter as DevicesAdapter
    waitUntil { adapter.itemCount > 0 }
    list.tapRow(0)
    return deviceId
}
