/*
 * Two tests sign in to a stub-server account whose single unit has a "ua_url" entry in its data.
 * Each tapping of that unit brings up the agreement dialog among the device list fragment's child
 * fragments. The dialog puts one WebView into its webLayout, and the tests drive that view's
 * WebViewClient by hand through the Robolectric shadow, which records the URL it was asked to
 * load. The first test ends the load and accepts, then expects the unit's activity to start. The
 * second test reports a main-frame error before ending the load, then expects Accept to stay
 * disabled.
 */
package ru.bravania.app.feature.devices

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.devicesFragment
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.devices.agreement.UserAgreementDialogFragment
import ru.bravania.app.feature.devices.databinding.FragmentDialogUserAgreementBinding
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer
import ru.bravania.app.feature.device.tapRow

/** A unit flagged with a user agreement asks for it first; once accepted, the server drops the flag and the unit opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserAgreementServerTest {

    /**
     * JUnit creates one instance per test, so each test starts its own server, and stop() shuts it
     * down after that test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun agreementIsAcceptedBeforeTheUnitOpens() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        // The dialog is expected to load exactly this address, which lastLoadedUrl checks below.
        val agreement = JsonObject().apply { addProperty("ua_url", "https://agreement.example.org/ua.html") }
        server.addDevice("driver@example.org", "My car", data = agreement)
        val devices = signInToDevices("driver@example.org", "Secret12")
        devices.deviceList()
        // Tapping the flagged unit shows the agreement dialog rather than opening the unit.
        devices.devicesFragment().tapRow(0)

        val list = devices.devicesFragment()
        // The dialog must have a view before its binding can be read, and single() below fails if
        // more than one agreement dialog was added.
        assertTrue(waitUntil { list.childFragmentManager.fragments.any { it is UserAgreementDialogFragment && it.view != null } })
        val dialog = list.childFragmentManager.fragments.filterIsInstance<UserAgreementDialogFragment>().single().binding<FragmentDialogUserAgreementBinding>()
        // The WebView is added to webLayout after the dialog's view exists, so it is awaited on
        // its own.
        assertTrue(waitUntil { dialog.webLayout.childCount == 1 })
        val page = dialog.webLayout.getChildAt(0) as WebView
        assertEquals("https://agreement.example.org/ua.html", shadowOf(page).lastLoadedUrl)
        // The shadow never finishes a load by itself, so the dialog's own client is told the
        // recorded page finished before Accept is clicked.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        dialog.acceptBtn.performClick()

        // An intent for DeviceFeatureActivity is the sign that the unit opened once the agreement
        // was accepted.
        assertEquals(DeviceFeatureActivity::class.java.name, startedIntent().component?.className)
    }

    /** An agreement page that fails to load, as when offline, leaves Accept off after its loading ends. */
    @Test
    fun agreementThatFailsToLoadCannotBeAccepted() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val agreement = JsonObject().apply { addProperty("ua_url", "https://agreement.example.org/ua.html") }
        server.addDevice("driver@example.org", "My car", data = agreement)
        val devices = signInToDevices("driver@example.org", "Secret12")
        devices.deviceList()
        devices.devicesFragment().tapRow(0)

        val list = devices.devicesFragment()
        assertTrue(waitUntil { list.childFragmentManager.fragments.any { it is UserAgreementDialogFragment && it.view != null } })
        val dialog = list.childFragmentManager.fragments.filterIsInstance<UserAgreementDialogFragment>().single().binding<FragmentDialogUserAgreementBinding>()
        assertTrue(waitUntil { dialog.webLayout.childCount == 1 })
        val page = dialog.webLayout.getChildAt(0) as WebView
        // The failing request below uses this same URL, so the error belongs to the page the
        // dialog loaded.
        val url = shadowOf(page).lastLoadedUrl
        // ERROR_HOST_LOOKUP with a disconnected description is the error an offline load reports.
        val offline = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
        }
        // isForMainFrame true marks the failure as one of the page itself rather than of a
        // resource inside it.
        val pageRequest = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The error comes before the finish, so the client already knows of the failure when
        // loading ends.
        shadowOf(page).webViewClient.onReceivedError(page, pageRequest, offline)
        shadowOf(page).webViewClient.onPageFinished(page, url)

        assertFalse(dialog.acceptBtn.isEnabled)
    }
}
