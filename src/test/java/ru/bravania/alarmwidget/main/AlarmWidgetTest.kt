package ru.bravania.alarmwidget.main

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.widget.placeWidget
import ru.bravania.app.feature.widget.widgetTexts

/** The alarm-clock widget: the host's update runs AlarmSyncWorker and AlarmRenderWorker. */
@RunWith(RobolectricTestRunner::class)
class AlarmWidgetTest {

    @Test
    fun placedWidgetAsksToLogIn() {
        val reason = RuntimeEnvironment.getApplication().getString(R.string.alarm_widget_unauthenticated_reason)
        val id = placeWidget(AlarmAppWidget::class.java, 10)

        val texts = widgetTexts(id, reason, seconds = 40)
        assertTrue(texts.toString(), reason in texts)
    }
}
