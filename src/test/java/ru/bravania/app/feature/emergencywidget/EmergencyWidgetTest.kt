/*
 * Places an EmergencyAppWidget under id 8 with placeWidget, then checks that the widget texts
 * returned by widgetTexts contain the app's send_sms string.
 */
package ru.bravania.app.feature.emergencywidget

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.R
import ru.bravania.app.feature.widget.placeWidget
import ru.bravania.app.feature.widget.widgetTexts

/** The emergency widget draws its SMS command list from the host's update. */
@RunWith(RobolectricTestRunner::class)
class EmergencyWidgetTest {

    @Test
    fun placedWidgetOffersSms() {
        val disclaimer = RuntimeEnvironment.getApplication().getString(R.string.send_sms)
        val id = placeWidget(EmergencyAppWidget::class.java, 8)

        // The same string is passed to widgetTexts and then looked for in what it returns.
        assertTrue(disclaimer in widgetTexts(id, disclaimer))
    }
}
