package ru.bravania.lib.slnet.demo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.lib.slnet.DefaultSlnetComponent
import ru.bravania.lib.slnet.auth.UserIdStorageDemo
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.agreement.Agreement
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdStatus
import ru.bravania.lib.slnet.model.event.Period
import ru.bravania.lib.slnet.model.vision.GalleryTypeRequest
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.TimeProvider
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Demo mode as the SDK wires it (SdkModule): the slnet client over the demo component's services,
 * which read the demo units from res/raw: each unit's state, command library and order and its
 * week of events are there, and a command completes and changes the unit's state, with no network.
 */
@RunWith(RobolectricTestRunner::class)
class SlnetDemoUnitsTest {

    private val english = object : LocaleManager {
        override fun migrateLocalesIfNeeded() = Unit
        override fun changeLanguage(lang: String, onLanguageChanged: (String, String, String) -> Unit) = Unit
        override fun getLanguage() = "en"
    }

    private val clock = object : TimeProvider {
        override val now: Long get() = System.currentTimeMillis()
    }

    private val userIdStorage = UserIdStorageDemo()

    private val demo = DefaultSlnetDemoComponent(
        context = RuntimeEnvironment.getApplication(),
        userIdStorage = userIdStorage,
        timeProvider = clock,
        localeManager = english,
        provider = object : DemoProvider {
            override val isDemoEnabled = true
        },
    )

    private val client = DefaultSlnetComponent(userIdStorage = userIdStorage, serviceProvider = demo.slnetServiceProvider).client

    @Test
    fun eachDemoUnitHasStateCommandsAndHistoryAndTakesACommand() {
        val units = client.user.getDevices().blockingGet().devices?.own.orEmpty()
        assertEquals(3, units.size)

        val now = clock.now / 1000
        units.forEach { unit ->
            val id = unit.id!!
            val device = client.device.getDevice(id).blockingGet().device!!
            assertEquals(unit.alias, device.alias)
            assertTrue(device.position!!.hasCoordinates)
            assertTrue(client.cmd.getCmdLibrary(id).blockingGet().library!!.commands!!.isNotEmpty())
            assertTrue(client.cmd.getCmdOrder(id).blockingGet().order!!.isNotEmpty())
            assertTrue(client.event.getEventsV6(id, Period((now - 7 * 86400).toInt(), now.toInt())).blockingGet().events!!.isNotEmpty())
        }

        val car = units.last().id!!
        val posted = client.cmd.postCmd(car, CmdInput("arm", false, emptyList())).blockingGet()
        var state = posted
        repeat(50) {
            if (state.status == CmdStatus.Completed) return@repeat
            Thread.sleep(100)
            state = client.cmd.getCmdState(car, posted.cmdId!!).blockingGet()
        }
        assertEquals(CmdStatus.Completed, state.status)
        assertEquals(false, client.device.getDevice(car).blockingGet().device!!.state!!.arm)
    }

    @Test
    fun eachRecordedDayOfTheWeekKeepsItsOwnDate() {
        // The family car's events are recorded on five days: the newest, the one before and then two, four and six before.
        val now = clock.now / 1000
        val week = client.event.getEventsV6(1000002L, Period((now - 8 * 86400).toInt(), (now + 86400).toInt())).blockingGet()
        val today = LocalDate.now()
        assertEquals(
            listOf(0L, 1L, 2L, 4L, 6L).map { today.minusDays(it) },
            week.events!!.map { Instant.ofEpochSecond(it.timestamp!!).atZone(ZoneId.systemDefault()).toLocalDate() }.distinct().sortedDescending()
        )
    }

    @Test
    fun servicesTheDemoLacksAnswerFromTheDemoNotTheNetwork() {
        // The demo backend has none of these: it says so at once rather than the call going to a host.
        client.modules.getModules(1000001L).test().assertError(SlnetDemoException::class.java)
        client.stories.getStories("main").test().assertError(SlnetDemoException::class.java)
        client.vision.getGalleryItems(1000001L, VisionGalleryRequest(GalleryTypeRequest.ALL, 0, 0, 10)).test()
            .assertError(SlnetDemoException::class.java)
        client.agreement.update(1000001L, Agreement(true)).test().assertError(SlnetDemoException::class.java)
        client.settingsXml.getAbilities(1000001L).test().assertError(SlnetDemoException::class.java)
        // and no geofences: the map's refresh finds none
        client.geofences.getGeofencesHashes(1000001L).test().assertValue { it.data.geofences.isEmpty() }
    }
}
