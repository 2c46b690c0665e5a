package ru.bravania.app.feature.parkingpay

import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.databinding.FragmentDialogOnboardingBinding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.onboarding.OnboardingDialogFragment
import ru.bravania.app.servicemessage.FirebaseXmlConfigParser
import ru.bravania.stubremoteconfig.RemoteConfigServer
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * Parking pay, opened from the car's settings, starts with the onboarding slides that the stand-in server has for the parking screen;
 * Next, tapped at its centre, moves on to the next slide and, past the last, closes the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParkingOnboardingTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        RemoteConfigServer.clear()
        server.stop()
    }

    @Test
    fun parkingOnboardingSlidesAreShownAndNextLeadsThroughThem() {
        server.content.addStory("parking", "parking/1.png")
        server.content.addStory("parking", "parking/2.png")
        server.content.addStory("map", "map/1.png")
        AppServerSetting.storeBeforeStart(server)
        // The remote config turns parking pay on; the car's settings list its row then.
        val defaults = FirebaseXmlConfigParser(RuntimeEnvironment.getApplication()).parse(ru.bravania.app.R.xml.remote_config_defaults)
        RemoteConfigServer.publish(defaults + ("sl2_parking_pay" to """{"available":true}"""))
        server.addUser(LOGIN, PASSWORD)
        server.parking.enable(server.addDevice(LOGIN, "My car"))
        openStubDevice(LOGIN, PASSWORD).clickSettingsRow(ItemSettingType.PARKING_PAY)
        val parking = launch<ParkingPayFeatureActivity>(startedIntent())

        assertTrue(waitUntil { parking.supportFragmentManager.findFragmentByTag("OnboardingDialogFragment")?.view != null })
        val onboarding = parking.supportFragmentManager.findFragmentByTag("OnboardingDialogFragment") as OnboardingDialogFragment
        // One dash of the progress line a slide; the slides' pictures come from a host that this machine is not.
        val progress = DataBindingUtil.getBinding<FragmentDialogOnboardingBinding>(onboarding.requireView())!!.storiesProgress
        assertTrue(waitUntil { progress.numberOfDashes == 2 })

        val next = DataBindingUtil.getBinding<FragmentDialogOnboardingBinding>(onboarding.requireView())!!.next
        tapCentre(next)
        // The second slide shows: the onboarding stays open until Next passes it.
        assertNotNull(parking.supportFragmentManager.findFragmentByTag("OnboardingDialogFragment"))
        tapCentre(next)
        assertTrue(waitUntil { parking.supportFragmentManager.findFragmentByTag("OnboardingDialogFragment") == null })
    }
}
