package ru.bravania.app.feature.widget

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.R

/**
 * The device widget on the home screen: the host's update goes through AppWidgetKit and the widget
 * manager to WidgetRenderWorker, which draws it.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceWidgetTest {

    @Test
    fun placedWidgetAsksToLogIn() {
        val reason = RuntimeEnvironment.getApplication().getString(R.string.unautheficated_widget_reason)
        val id = placeWidget(BigWidgetWithControls::class.java, 7)

        assertTrue(reason in widgetTexts(id, reason))
    }
}
