/*
 * Robolectric tests that sign a user in with a unit's alarm clocks, place the alarm widget, tap
 * one of its rows and drive the activity that tap opens. Each check then reads what the server
 * stores or what the screen shows. The helpers must run in order: signInWithAlarmUnit, then
 * placeWidget and widgetList, then tapRow, whose returned intent starts
 * AlarmWidgetFeatureActivity. Each test gets its own StubServer, which is stopped after the test.
 */
package ru.bravania.alarmwidget.configuration

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.alarmwidget.configuration.databinding.ActivityAlarmWidgetBinding
import ru.bravania.alarmwidget.configuration.databinding.FragmentEditAlarmBinding
import ru.bravania.alarmwidget.configuration.databinding.FragmentToggleAlarmBinding
import ru.bravania.alarmwidget.configuration.edit.AlarmEditFragment
import ru.bravania.alarmwidget.main.AlarmAppWidget
import ru.bravania.alarmwidget.main.signInWithAlarmUnit
import ru.bravania.alarmwidget.main.tapRow
import ru.bravania.alarmwidget.main.widgetList
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.widget.placeWidget
import ru.bravania.stubhost.ShadowHostAppWidgetManager
import ru.bravania.stubserver.StubAlarmClock
import ru.bravania.stubserver.StubServer

/** The alarm-clock screens the widget's rows open, against the stand-in server's unit. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own: the shared one's data-store session can be stopped by earlier tests' applications' workers
@Config(instrumentedPackages = ["ru.bravania.alarmwidget.configuration"], shadows = [ShadowHostAppWidgetManager::class])
class AlarmWidgetFeatureTest {

    /**
     * JUnit builds a new instance for every test, so each test starts a server of its own.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun switchingAnAlarmOffIsWrittenToTheUnitOnDone() {
        // One alarm at 04:30 on days 1 to 5, with true as the active state that the last check
        // expects to become false.
        val deviceId = signInWithAlarmUnit(server, StubAlarmClock(4, 30, listOf(1, 2, 3, 4, 5), true))
        // Widget id 10 lists two rows, the alarm and the add row; tapping row 0's item opens the
        // toggle screen.
        val intent = widgetList(placeWidget(AlarmAppWidget::class.java, 10), 2).tapRow(0, ru.bravania.alarmwidget.main.R.id.alarmWidgetItem)
        // setup drives the activity through create, start and resume, so the nav host has a
        // fragment to show.
        val activity = Robolectric.buildActivity(AlarmWidgetFeatureActivity::class.java, intent).setup().get()
        val toggle = activity.shownBinding<FragmentToggleAlarmBinding>(R.id.nav_host_alarm_widget)
        // The alarm must be bound before its switch can be tapped.
        assertTrue(waitUntil { toggle.alarms.childCount == 1 })
        // With a single alarm, exactly one view shows the add text.
        assertTrue(waitUntil { addAlarmWords(activity).size == 1 })

        tapCentre(toggle.alarms.getChildAt(0).findViewById<View>(R.id.alarmEnabled))
        // The toolbar comes from the binding on the content view's first child; the !! fails the
        // test when no binding is attached.
        val bar = DataBindingUtil.getBinding<ActivityAlarmWidgetBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.toolbar
        // Fires the Done item directly, so the menu does not have to be open.
        bar.menu.performIdentifierAction(R.id.action_done, 0)

        // single throws unless the server has exactly one alarm; the check passes once that alarm
        // is inactive and the activity is finishing.
        assertTrue(waitUntil { !server.alarmClocks.alarmClocks(deviceId).single().active && activity.isFinishing })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addAlarmWordGoesWithTheButtonAtThreeAlarms() {
        // The same clock is passed three times, so the unit gets three equal alarms.
        val clock = StubAlarmClock(4, 30, listOf(1, 2, 3, 4, 5), true)
        signInWithAlarmUnit(server, clock, clock, clock)
        val intent = widgetList(placeWidget(AlarmAppWidget::class.java, 10), 3).tapRow(0, ru.bravania.alarmwidget.main.R.id.alarmWidgetItem)
        val activity = Robolectric.buildActivity(AlarmWidgetFeatureActivity::class.java, intent).setup().get()
        val toggle = activity.shownBinding<FragmentToggleAlarmBinding>(R.id.nav_host_alarm_widget)

        // The check waits for all three rows, a hidden fab and a settled layout, so the text check
        // sees the final screen.
        assertTrue(waitUntil { toggle.alarms.childCount == 3 && !toggle.fab.isShown && !toggle.root.isLayoutRequested })
        // At three alarms, no visible view may show the add text.
        assertEquals(emptyList<View>(), addAlarmWords(activity))
    }

    /** The views that show the "Add alarm" word on the screen: shown and with some of them inside the window. */
    private fun addAlarmWords(activity: Activity) = ArrayList<View>()
        .also { activity.window.decorView.findViewsWithText(it, activity.getString(R.string.alarm_widget_add_alarm), View.FIND_VIEWS_WITH_TEXT) }
        .filter { it.isShown && it.getGlobalVisibleRect(Rect()) }

    @Test
    fun newAlarmFromTheWidgetIsAddedToTheUnit() {
        val deviceId = signInWithAlarmUnit(server, StubAlarmClock(4, 30, listOf(1, 2, 3, 4, 5), true))
        // Row 1 is the add row; tapping its addAlarm view opens the edit screen instead of the
        // toggle list.
        val intent = widgetList(placeWidget(AlarmAppWidget::class.java, 10), 2).tapRow(1, ru.bravania.alarmwidget.main.R.id.addAlarm)
        val activity = Robolectric.buildActivity(AlarmWidgetFeatureActivity::class.java, intent).setup().get()
        // The edit fragment arrives through navigation, so the test waits for it before reading
        // its binding.
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_alarm_widget) is AlarmEditFragment })
        val edit = activity.shownBinding<FragmentEditAlarmBinding>(R.id.nav_host_alarm_widget)

        // Saturday and Sunday, then Add.
        edit.days.getChildAt(5).performClick()
        // Children 5 and 6 reach the server as days 6 and 7, so index 0 stands for day 1.
        edit.days.getChildAt(6).performClick()
        edit.addAlarm.performClick()

        // The new alarm is appended after the existing one, giving two.
        assertTrue(waitUntil { server.alarmClocks.alarmClocks(deviceId).size == 2 })
        val added = server.alarmClocks.alarmClocks(deviceId)[1]
        // A new alarm is expected on days 6 and 7 and switched off.
        assertEquals(listOf(6, 7) to false, added.wday to added.active)
    }
}
