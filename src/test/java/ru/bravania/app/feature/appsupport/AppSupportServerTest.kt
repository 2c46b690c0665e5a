package ru.bravania.app.feature.appsupport

import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.appSettingsComponentIntent
import ru.bravania.app.feature.appsettings.AppSettingsFeatureActivity
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBinding
import ru.bravania.app.feature.appsupport.model.ItemAction
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The support hub lists the help documents that the stand-in server has for the selected unit. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppSupportServerTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun helpDocumentsOfTheUnitAreListed() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val deviceId = server.addDevice("driver@example.org", "My car")
        server.content.addDoc("docs_title", "https://docs.example.org/a96.pdf", "docs_description", deviceId)
        server.content.addDoc("docs_title", "https://docs.example.org/other.pdf", "docs_description", deviceId + 1)
        openStubDevice("driver@example.org", "Secret12")

        val intent = appSettingsComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.AppSettings.Root)
        val settings = launch<AppSettingsFeatureActivity>(intent)
        settings.shownIn(ru.bravania.app.feature.appsettings.R.id.nav_host_appsettings)!!.binding<FragmentAppSettingsBinding>()
            .onBoardingLayout.performClick()
        val support = launch<AppSupportFeatureActivity>(startedIntent())
        val viewModel = ViewModelProvider(support)[AppSupportFeatureViewModel::class.java]
        assertTrue(waitUntil { viewModel.links.value.any { it.action is ItemAction.OpenUrl } })
        assertEquals(
            listOf(ItemAction.OpenUrl("https://docs.example.org/a96.pdf")),
            viewModel.links.value.map { it.action }.filterIsInstance<ItemAction.OpenUrl>(),
        )
    }
}
