/*
 * Tests first-time parking setup against StubServer, for a user whose car has no plate and who has
 * no linked card. Pay on the map therefore leads to the info form. The first test gives a plate
 * and category, opens the bank page that the app starts, and returns to the app. It then checks
 * the confirmation screen and the server's card record. The second test taps each agreement link
 * and compares the URL it starts.
 */
package ru.bravania.app.feature.parkingpay

import android.text.Spanned
import android.text.style.ClickableSpan
import java.net.URL
import kotlin.concurrent.thread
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
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayConfirmationBinding
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayInfoBinding
import ru.bravania.stubserver.StubServer

/** First-time setup: a new parking account gives the car plate and category, links a card on the bank's page, then pays. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParkingPayInfoTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        closeScreens()
        server.stop()
    }

    @Test
    fun newAccountGivesPlateLinksCardAndReachesConfirmation() {
        // No card or plate is put on the server, unlike the map tests, which is why Pay leads to
        // the info form.
        signInWithCar(server)
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        val activity = openParking()
        val map = activity.map()
        selectZone(map.viewModel!!, zoneId)
        pay(activity, map)

        val info = activity.screen<FragmentParkingPayInfoBinding>()
        assertTrue(waitUntil { info.addCarInfoLayout.isShown })
        info.carNumberEt.setText("A123BC77")
        // Position 1 of the category spinner is chosen; what that category is depends on the
        // adapter.
        info.carCategory.setSelection(1)
        info.addCarInfo.performClick()
        assertTrue(waitUntil { info.linkCardLayout.isShown })

        info.linkCard.performClick() // agrees to the terms and goes to the bank's card page
        var page: String? = null
        // page is assigned inside the lambda, so the wait ends at the first started activity that
        // has a data URL.
        assertTrue(waitUntil { page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString; page != null })
        // The bank page is fetched on a separate thread, as a browser would load it; join blocks
        // until the server has answered.
        thread { URL(page).readBytes() }.join()
        activity.leaveAndComeBack()

        val confirmation = activity.screen<FragmentParkingPayConfirmationBinding>()
        assertTrue(waitUntil { confirmation.viewModel?.carNumber?.value?.isNotEmpty() == true })
        // The plate is compared exactly to the view model's value, not to the text typed into the
        // field.
        assertEquals("А123ВС77", confirmation.viewModel!!.carNumber.value)
        assertTrue(server.parking.hasCard(LOGIN))
    }

    /** Each link of the agreement under the form opens its own page. */
    @Test
    fun agreementLinksOpenTheirOwnPages() {
        signInWithCar(server)
        val zoneId = server.parking.addZone("1012", "Nevsky pr. 1", CAR_LAT, CAR_LNG, pricePerHour = 60)
        val activity = openParking()
        val map = activity.map()
        selectZone(map.viewModel!!, zoneId)
        pay(activity, map)

        val info = activity.screen<FragmentParkingPayInfoBinding>()
        assertTrue(waitUntil { info.policy.isShown })
        val app = RuntimeEnvironment.getApplication()
        // Finds the first occurrence of the words in the spanned text and clicks the single
        // ClickableSpan over it. single() fails if there is no span or more than one, and text
        // that is not found gives a start of -1.
        fun tapLink(words: String): String? {
            val text = info.policy.text as Spanned
            val start = text.indexOf(words)
            text.getSpans(start, start + words.length, ClickableSpan::class.java).single().onClick(info.policy)
            return shadowOf(app).nextStartedActivity?.dataString
        }
        // The personal-data words must open the personal-data URL, and the offer-agreement words
        // the privacy-policy URL; both URLs come from the app module's strings.
        assertEquals(app.getString(ru.bravania.app.R.string.parkomatica_personal_data_processing_url), tapLink(app.getString(R.string.parking_pay_personal_data_processing_placeholder)))
        assertEquals(app.getString(ru.bravania.app.R.string.parkomatica_privacy_policy_url), tapLink(app.getString(R.string.parking_pay_offer_agreement_placeholder)))
    }
}
