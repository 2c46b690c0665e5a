package ru.bravania.alarmwidget.main

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.widget.awaitWidget
import ru.bravania.app.feature.widget.goHome
import ru.bravania.app.feature.widget.placeWidget
import ru.bravania.app.feature.widget.widgetTexts
import ru.bravania.stubhost.ShadowHostAppWidgetManager
import ru.bravania.stubserver.StubAlarmClock
import ru.bravania.stubserver.StubServer

/** The alarm-clock widget: the host's update runs AlarmSyncWorker and AlarmRenderWorker. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowHostAppWidgetManager::class])
class AlarmWidgetTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun placedWidgetAsksToLogIn() {
        val reason = RuntimeEnvironment.getApplication().getString(R.string.alarm_widget_unauthenticated_reason)
        val id = placeWidget(AlarmAppWidget::class.java, 10)

        val texts = widgetTexts(id, reason, seconds = 90)
        assertTrue(texts.toString(), reason in texts)
    }

    @Test
    // A sandbox of its own: the shared one's data-store session can be stopped by earlier tests' applications' workers
    @Config(instrumentedPackages = ["ru.bravania.alarmwidget.configuration"])
    fun placedWidgetListsTheUnitsAlarmClocks() {
        signInWithAlarmUnit(server, StubAlarmClock(4, 30, listOf(1, 2, 3, 4, 5), true))

        val rows = widgetList(placeWidget(AlarmAppWidget::class.java, 10), 2).let { list -> (0 until list.childCount).map(list::getChildAt) }

        assertEquals(localTime(4, 30), rows[0].findViewById<TextView>(R.id.time).text.toString())
        val weekdays = listOf(R.string.alarm_widget_monday, R.string.alarm_widget_tuesday, R.string.alarm_widget_wednesday, R.string.alarm_widget_thursday, R.string.alarm_widget_friday)
        assertEquals(weekdays.joinToString(" ") { RuntimeEnvironment.getApplication().getString(it) }, rows[0].findViewById<TextView>(R.id.days).text.toString())
        assertNotNull(rows[1].findViewById(R.id.addAlarm))
    }

    /**
     * The refresh tapped on the home screen, with the app in the background, brings the unit's
     * alarm clocks as the server has them now.
     */
    @Test
    @Config(instrumentedPackages = ["ru.bravania.alarmwidget.configuration"])
    fun refreshShowsTheServersNewAlarm() {
        val deviceId = signInWithAlarmUnit(server, StubAlarmClock(4, 30, listOf(1, 2, 3, 4, 5), true))
        goHome()
        val id = placeWidget(AlarmAppWidget::class.java, 10)
        val refresh = widgetList(id, 2).rootView.findViewById<View>(R.id.update_button)
        // The user sets the alarm clock on another phone, a while after the widget was drawn.
        server.alarmClocks.setAlarmClocks(deviceId, listOf(StubAlarmClock(6, 45, listOf(6, 7), true)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(waitUntil { refresh.isShown })

        tapCentre(refresh)

        val time = localTime(6, 45)
        assertEquals(time, awaitWidget(id) { firstTime(it) == time }?.let(::firstTime))
    }

    /** The time of the widget's first row, as its list shows it. */
    private fun firstTime(widget: View): String? = widget.findViewById<ListView>(R.id.list)?.takeIf { (it.adapter?.count ?: 0) > 0 }
        ?.let { it.adapter.getView(0, null, it).findViewById<TextView>(R.id.time)?.text?.toString() }

    /** [hour]:[minute] of the unit, which keeps UTC, as the widget shows it: in local time. */
    private fun localTime(hour: Int, minute: Int): String {
        val local = (hour * 60 + minute + TimeZone.getDefault().rawOffset / 60_000 + 24 * 60) % (24 * 60)
        return String.format("%02d:%02d", local / 60, local % 60)
    }
}
