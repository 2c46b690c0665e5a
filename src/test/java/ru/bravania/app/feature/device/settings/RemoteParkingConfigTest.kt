/*
 * Signs in with a car, waits until the app has cached a remote config provider, then publishes the
 * defaults together with sl2_parking_pay and checks that the feature config interactor reports
 * parking pay as available. Only after that does it build the device activity and find the
 * PARKING_PAY row in the settings list. Tapping the row starts ParkingPayFeatureActivity, which is
 * built from the last intent started for it. Each test instance starts its own server, and
 * teardown removes everything the test set up.
 */
package ru.bravania.app.feature.device.settings

import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.appComponent
import ru.bravania.app.feature.auth.startedActivities
import ru.bravania.app.feature.deviceComponentIntent
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBinding
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.parkingpay.ParkingPayFeatureActivity
import ru.bravania.app.feature.parkingpay.closeScreens
import ru.bravania.app.feature.parkingpay.map
import ru.bravania.app.feature.parkingpay.signInWithCar
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.servicemessage.FirebaseXmlConfigParser
import ru.bravania.app.servicemessage.RemoteConfigProviderStorageImpl
import ru.bravania.stubremoteconfig.RemoteConfigServer
import ru.bravania.stubserver.StubServer

/**
 * The remote config turns parking pay on: once the owner publishes sl2_parking_pay as available, the
 * app reads it through its remote config and the car's settings list the parking row, which opens
 * parking pay on its map.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemoteParkingConfigTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts its own server before
     * signInWithCar uses it.
     */
    private val server = StubServer.start()

    @After
    fun stop() {
        // Published config is cleared and screens are closed before the server they talk to is
        // stopped.
        RemoteConfigServer.clear()
        closeScreens()
        server.stop()
    }

    @Test
    fun publishedParkingConfigAddsTheSettingsRow() {
        signInWithCar(server)
        val app = RuntimeEnvironment.getApplication()
        // The start's own fetch has found no config yet.
        assertTrue(waitUntil { RemoteConfigProviderStorageImpl(app).getCachedRemoteConfigProvider() != null })
        // Publishing the parsed defaults plus this pair keeps every other key at its default
        // value. Map + pair adds the key, or replaces it if it is already there.
        val defaults = FirebaseXmlConfigParser(app).parse(ru.bravania.app.R.xml.remote_config_defaults)
        RemoteConfigServer.publish(defaults + ("sl2_parking_pay" to """{"available":true}"""))
        // blockingLast waits for the stream's final value, so the check uses what the interactor
        // settles on.
        assertTrue(app.appComponent.featureConfigInteractor.getParkingPay().blockingLast().available)

        val intent = deviceComponentIntent(app, FeatureDestination.Device.Root)
        // The activity is built only after the config is published, so the settings list it
        // creates can include the parking row.
        val device = Robolectric.buildActivity(DeviceFeatureActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { device.shown() != null })
        device.findViewById<View>(R.id.settingsFragment)!!.performClick()
        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        val adapter = list.adapter as DeviceSettingsAdapter
        // The list fills in asynchronously, so the test waits for the row to appear.
        assertTrue(waitUntil { adapter.currentList.any { it.type == ItemSettingType.PARKING_PAY } })

        val row = adapter.currentList.indexOfFirst { it.type == ItemSettingType.PARKING_PAY }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls to the row first.
        list.scrollToPosition(row)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The intent taken is the last one started for ParkingPayFeatureActivity, and that
        // activity is built from it to check that its map is shown.
        val parking = startedActivities().last { it.component?.className == ParkingPayFeatureActivity::class.java.name }
        assertTrue(Robolectric.buildActivity(ParkingPayFeatureActivity::class.java, parking).setup().get().map().mapView.isShown)
    }
}
