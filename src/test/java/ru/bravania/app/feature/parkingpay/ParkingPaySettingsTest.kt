/*
 * Tests parking settings, opened from the map's toolbar menu, and the payment methods screen
 * reached from them, against StubServer. openSettings stores the activity in a lateinit field,
 * which the card test reads for the next screen. The third test opens parking straight at the
 * Settings destination. The tests check both the screen's state and what the server holds.
 */
package ru.bravania.app.feature.parkingpay

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentMethodsBinding
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPaySettingsBinding
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfoImpl
import ru.bravania.stubserver.StubServer
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsFragment

/** Parking settings (map menu → Settings) and the payment methods they lead to. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParkingPaySettingsTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        closeScreens()
        server.stop()
    }

    @Test
    fun parkingPushSwitchIsSavedOnServer() {
        val deviceId = signInWithCar(server)
        val settings = openSettings()
        // The push switch starts checked, so the click below turns it off.
        assertTrue(waitUntil { settings.pushNotificationsSwitch.isChecked })

        settings.pushNotificationsLayout.performClick()

        // The device's push config on the server must hold 0 under "parking_pay"; a missing config
        // gives null and the wait goes on.
        assertTrue(waitUntil { server.parking.pushConfig(deviceId)?.get("parking_pay") == 0 && !settings.pushNotificationsSwitch.isChecked })
        assertFalse(settings.pushNotificationsSwitch.isChecked)
    }

    @Test
    fun linkedCardIsShownAndRemoved() {
        signInWithCar(server)
        server.parking.linkCard(LOGIN, lastDigits = "1234", type = "mir")
        val settings = openSettings()

        settings.parkingPayCabinetLayout.performClick()
        val methods = activity.screen<FragmentParkingPayPaymentMethodsBinding>()
        // as? gives null for any other card-info type, so the wait goes on instead of throwing.
        assertTrue(waitUntil { (methods.viewModel!!.cardInfo.value as? ItemCardInfoImpl)?.lastDigits == "1234" })
        // The card is removed between the edit-mode and done menu actions.
        methods.toolbar.menu.performIdentifierAction(R.id.action_edit_mode, 0)
        methods.removeCard.performClick()
        methods.toolbar.menu.performIdentifierAction(R.id.action_done, 0)

        // The card must be gone on the server and the empty-cards layout must be visible.
        assertTrue(waitUntil { !server.parking.hasCard(LOGIN) && methods.noCardsLayout.visibility == android.view.View.VISIBLE })
        assertEquals(android.view.View.VISIBLE, methods.noCardsLayout.visibility)
    }

    @Test
    fun settingsDestinationOpensSettings() {
        signInWithCar(server)
        activity = openParking(FeatureDestination.ParkingPay.Settings)
        assertTrue(waitUntil { activity.shown() is ParkingPaySettingsFragment })
    }

    /**
     * Set by openSettings or by the destination test before any read.
     */
    private lateinit var activity: ParkingPayFeatureActivity

    private fun openSettings(): FragmentParkingPaySettingsBinding {
        activity = openParking()
        // screen() waits until the shown fragment's binding is a FragmentParkingPaySettingsBinding
        // and fails if it never is.
        activity.map().toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        return activity.screen()
    }
}
