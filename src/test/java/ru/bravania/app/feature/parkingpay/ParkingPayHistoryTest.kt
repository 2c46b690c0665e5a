/*
 * Tests parking payment history against StubServer. Each test signs in with a car, adds a zone
 * priced 60 an hour and some finished sessions, then opens history through the map's toolbar menu.
 * openHistory stores the activity in a lateinit field, which the second test reads to reach the
 * session screen. After each test, closeScreens destroys the activities it opened.
 */
package ru.bravania.app.feature.parkingpay

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.parkingpay.databinding.AdapterPaymentHistoryItemBinding
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentHistoryBinding
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPaySessionInfoBinding
import ru.bravania.stubserver.StubServer

/** Payment history (map menu → History): pages of finished sessions, and a session's details and receipt. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParkingPayHistoryTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        // Screens close first and the server stops second.
        closeScreens()
        server.stop()
    }

    @Test
    fun historyLoadsPageAfterPageWhileScrolling() {
        val deviceId = signInWithCar(server)
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        val hour = 3_600_000L
        // 25 sessions start 2 to 26 hours before now, one hour apart, so none of them is still
        // running.
        repeat(25) { server.parking.addSession(deviceId, zoneId, System.currentTimeMillis() - (it + 2) * hour, 60) }
        val history = openHistory()

        val list = history.recycler
        // The rounds wait for more than 0, 10 and 20 items, scrolling to the last row after each
        // wait so the next page is asked for. These waits are not asserted; the final check
        // catches a stall.
        repeat(3) {
            waitUntil { (list.adapter?.itemCount ?: 0) > 10 * it }
            list.scrollToPosition(list.adapter!!.itemCount - 1)
        }

        assertTrue(waitUntil { list.adapter?.itemCount == 25 })
        // Exactly three session-list requests, one per page of 10, 10 and 5 items; an extra load
        // would fail this check.
        assertEquals(3, server.requests().count { it.endsWith("/device/$deviceId/parking_session") })
    }

    /** A history row reads its zone and price; the session it opens reads its costs and address, and its receipt opens. */
    @Test
    fun sessionFromHistoryReadsAndOpensItsReceipt() {
        val deviceId = signInWithCar(server)
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        val sessionId = server.parking.addSession(deviceId, zoneId, System.currentTimeMillis() - 7_200_000L, 60)
        server.parking.setPaid(sessionId)
        val history = openHistory()

        var item: AdapterPaymentHistoryItemBinding? = null
        // item is looked up again on every poll because rows bind asynchronously; find returns the
        // first matching row binding under the recycler.
        assertTrue(waitUntil { item = history.recycler.find(); item?.period?.text?.contains("Nevsky pr. 1") == true })
        // Widths above zero show the views were laid out before the tap at the period's centre.
        assertTrue(waitUntil { item!!.period.width > 0 && item!!.title.width > 0 && item!!.price.width > 0 })
        tapCentre(item!!.period)

        val info = activity.screen<FragmentParkingPaySessionInfoBinding>()
        assertTrue(waitUntil { info.parkingAddressDesc.text.toString() == "Nevsky pr. 1" && info.receipt.isShown })
        assertTrue(waitUntil { info.totalCostDesc.width > 0 && info.timeDesc.width > 0 })
        tapCentre(info.receipt)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence drains the started activities until none is left, because another
        // activity may come before the receipt's; the match needs the session id at the end of the
        // URL.
        assertTrue(waitUntil { generateSequence { app.nextStartedActivity }.any { it.dataString?.endsWith("/receipt/$sessionId") == true } })
    }

    /**
     * Set by openHistory; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ParkingPayFeatureActivity

    private fun openHistory(): FragmentParkingPayPaymentHistoryBinding {
        activity = openParking()
        activity.map().toolbar.menu.performIdentifierAction(R.id.action_history, 0)
        return activity.screen()
    }
}
