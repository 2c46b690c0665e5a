/*
 * Tests the parking map screen against StubServer. Each test signs in with a car and adds a zone
 * at the car's position priced 60 an hour. It also adds whatever card, plate, debt or running
 * session it needs. The test then opens parking and works the map's view model and bottom sheets.
 * Zones are picked through selectZone rather than by touching the map. The assertions check both
 * the screen reached and what the server recorded: sessions, requests, auto-stop and payments.
 */
package ru.bravania.app.feature.parkingpay

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.parkingpay.databinding.AdapterDebtItemBinding
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayConfirmationBinding
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayHasDebtBinding
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentStatusBinding
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPaySessionInfoBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutSessionInProgressBottomSheetBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneSelectedBottomSheetBinding
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapFragment
import ru.bravania.app.feature.parkingpay.map.model.ItemParkingSessionInProgress
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetected
import ru.bravania.stubserver.StubServer

/**
 * The parking map (its MapLibre view draws nothing here): zones around the car come from the server,
 * a tap on a zone (the map's click handler, ParkingPayMapViewModel.onZoneClick) prices an hour there,
 * and Pay leads to confirmation or, with debts, to the debt screen; a running session's sheet leads to
 * the payment status, and the session is finished early by the control that reads so; the sheet's
 * auto-stop row turns auto-stop on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParkingPayMapTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        closeScreens()
        server.stop()
    }

    @Test
    fun zoneAtTheCarIsPricedForAnHour() {
        signInWithCar(server)
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        val map = openParking().map()

        selectZone(map.viewModel!!, zoneId)

        // The price is compared by equality, so all three values must match for the one-hour price
        // at 60 an hour.
        assertTrue(waitUntil { map.viewModel!!.sessionPrice.value == ItemParkingPriceImpl(60.0, 60.0, 0.0) })
        // The selected zone carries the number given to addZone.
        assertEquals("1012", (map.viewModel!!.selectedParkingZone.value as ItemZoneDetected).zoneNumber)
    }

    @Test
    fun autoStopRowTurnsAutoStopOn() {
        val deviceId = signInWithCar(server)
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        val map = openParking().map()
        selectZone(map.viewModel!!, zoneId)
        val row = map.zoneSelectedBottomSheet.find<LayoutZoneSelectedBottomSheetBinding>()!!.autoStopLayout
        // A tap on a hidden or disabled switch would do nothing, so the test waits until it is
        // both shown and enabled.
        assertTrue(waitUntil { row.parkingPayAutoStopSwitch.isShown && row.parkingPayAutoStopSwitch.isEnabled })

        tapCentre(row.parkingPayAutoStopSwitch)

        // The switch change must reach the server for this device.
        assertTrue(waitUntil { server.parking.autoStop(deviceId) })
    }

    @Test
    fun payConfirmedStartsSession() {
        val deviceId = signInWithCar(server)
        // With a card and a plate already on the server, Pay leads straight to confirmation
        // instead of the info form.
        server.parking.linkCard(LOGIN)
        server.parking.setCarPlate(deviceId, "A123BC77")
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        val activity = openParking()
        val map = activity.map()

        selectZone(map.viewModel!!, zoneId)
        pay(activity, map)
        val confirmation = activity.screen<FragmentParkingPayConfirmationBinding>()
        // The click waits until Pay is enabled and the server's plate is loaded into the view
        // model.
        assertTrue(waitUntil { confirmation.pay.isEnabled && confirmation.viewModel?.carNumber?.value == "A123BC77" })
        confirmation.pay.performClick()

        // Paying must leave exactly one running session for the device.
        assertTrue(waitUntil { server.parking.runningSessionIds(deviceId).size == 1 })
        // After paying, the app returns to the map.
        assertTrue(waitUntil { activity.shown() is ParkingPayMapFragment })
    }

    @Test
    fun debtIsPaidOnceTheBankSaysSo() {
        signInWithCar(server)
        server.parking.linkCard(LOGIN)
        // The 300 debt makes Pay lead to the debt screen; the returned id is matched later against
        // request paths and used by setPaid.
        val paymentId = server.parking.addDebt(LOGIN, 300)
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        val activity = openParking()
        val map = activity.map()

        selectZone(map.viewModel!!, zoneId)
        pay(activity, map)
        val debts = activity.screen<FragmentParkingPayHasDebtBinding>()
        var item: AdapterDebtItemBinding? = null
        assertTrue(waitUntil { item = debts.recyclerView.find(); item?.payOffDebt?.isShown == true })
        item!!.payOffDebt.performClick()
        // The proceed request must reach the server, yet the debt stays listed as the only item
        // because the server has not marked it paid.
        assertTrue(waitUntil { server.requests().any { it.endsWith("/payment/proceed/$paymentId") } })
        assertEquals(1, debts.recyclerView.adapter?.itemCount)

        // The row is looked up again because it rebinds to show the status-check button.
        assertTrue(waitUntil { item = debts.recyclerView.find(); item?.checkPaymentStatus?.isShown == true })
        // Marked paid only now, so the status check that follows finds it paid and the app leaves
        // the debt screen.
        server.parking.setPaid(paymentId)
        item!!.checkPaymentStatus.performClick()
        assertTrue(waitUntil { activity.shown() !is ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtFragment })
    }

    @Test
    fun runningSessionLeadsToPaymentStatusWithTheCard() {
        val deviceId = signInWithCar(server)
        server.parking.linkCard(LOGIN, lastDigits = "5678")
        server.parking.setCarPlate(deviceId, "A123BC77")
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        // A session that started ten minutes ago, with 120 as its length argument, is still
        // running, so the map opens in the in-progress state.
        server.parking.addSession(deviceId, zoneId, System.currentTimeMillis() - 600_000L, 120)
        val activity = openParking()
        val map = activity.map()

        assertTrue(waitUntil { map.viewModel!!.parkingState.value is ItemParkingSessionInProgress })
        map.sessionInProgressBottomSheet.find<LayoutSessionInProgressBottomSheetBinding>()!!.paymentStatusLayout.performClick()

        val status = activity.screen<FragmentParkingPayPaymentStatusBinding>()
        // The card is shown by its last digits and compared by equality.
        assertTrue(waitUntil { status.viewModel?.cardNumber?.value == ItemCardNumberImpl("5678") })
    }

    @Test
    fun earlyFinishStopsSessionAndShowsItsInfo() {
        val deviceId = signInWithCar(server)
        server.parking.linkCard(LOGIN)
        server.parking.setCarPlate(deviceId, "A123BC77")
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        server.parking.addSession(deviceId, zoneId, System.currentTimeMillis() - 600_000L, 120)
        val activity = openParking()
        val map = activity.map()
        assertTrue(waitUntil { map.viewModel!!.parkingState.value is ItemParkingSessionInProgress })

        val finish = ArrayList<View>()
        // The finish control is found by its visible text. findViewsWithText appends to the list,
        // so the list is cleared on every poll.
        assertTrue(waitUntil { map.sessionInProgressBottomSheet.findViewsWithText(finish.apply { clear() }, "Finish early", View.FIND_VIEWS_WITH_TEXT); finish.isNotEmpty() })
        // single() fails if more than one view carries that text.
        tapCentre(finish.single())
        pressDialog()

        val info = activity.screen<FragmentParkingPaySessionInfoBinding>()
        // Checked after the wait for the session info screen; the stop request must already be in
        // the server's log.
        assertTrue(server.requests().any { it.endsWith("/device/$deviceId/parking_session/stop") })
        assertTrue(waitUntil { info.parkingAddressDesc.text.toString() == "Nevsky pr. 1" })
        // No running session may remain for the device.
        assertEquals(emptyList<Long>(), server.parking.runningSessionIds(deviceId))
    }
}
