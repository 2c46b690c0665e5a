package ru.bravania.alarmwidget.main

import android.widget.TextView
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.widget.placeWidget
import ru.bravania.app.feature.widget.widgetTexts
import ru.bravania.stubserver.StubAlarmClock
import ru.bravania.stubserver.StubServer

/** The alarm-clock widget: the host's update runs AlarmSyncWorker and AlarmRenderWorker. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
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

        // The unit keeps UTC; the widget shows local time.
        val local = (4 * 60 + 30 + TimeZone.getDefault().rawOffset / 60_000 + 24 * 60) % (24 * 60)
        assertEquals(String.format("%02d:%02d", local / 60, local % 60), rows[0].findViewById<TextView>(R.id.time).text.toString())
        val weekdays = listOf(R.string.alarm_widget_monday, R.string.alarm_widget_tuesday, R.string.alarm_widget_wednesday, R.string.alarm_widget_thursday, R.string.alarm_widget_friday)
        assertEquals(weekdays.joinToString(" ") { RuntimeEnvironment.getApplication().getString(it) }, rows[0].findViewById<TextView>(R.id.days).text.toString())
        assertNotNull(rows[1].findViewById(R.id.addAlarm))
    }
}
