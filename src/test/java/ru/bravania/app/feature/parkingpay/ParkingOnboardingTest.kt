package ru.bravania.app.feature.parkingpay

import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.databinding.FragmentDialogOnboardingBinding
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.onboarding.OnboardingDialogFragment
import ru.bravania.stubserver.StubServer

/** Parking pay opens with the onboarding slides that the stand-in server has for the parking screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParkingOnboardingTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        closeScreens()
        server.stop()
    }

    @Test
    fun parkingOnboardingSlidesAreShown() {
        server.content.addStory("parking", "https://stories.example.org/parking/1.png")
        server.content.addStory("parking", "https://stories.example.org/parking/2.png")
        server.content.addStory("map", "https://stories.example.org/map/1.png")
        signInWithCar(server)
        val parking = openParking()

        assertTrue(waitUntil { parking.supportFragmentManager.findFragmentByTag("OnboardingDialogFragment")?.view != null })
        val onboarding = parking.supportFragmentManager.findFragmentByTag("OnboardingDialogFragment") as OnboardingDialogFragment
        val slides = DataBindingUtil.getBinding<FragmentDialogOnboardingBinding>(onboarding.requireView())!!.viewModel!!.stories
        assertTrue(waitUntil { slides.value.orEmpty().isNotEmpty() })
        assertEquals(2, slides.value!!.size)
    }
}
