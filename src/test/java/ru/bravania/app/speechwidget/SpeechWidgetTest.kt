package ru.bravania.app.speechwidget

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.R
import ru.bravania.app.feature.widget.awaitWidget
import ru.bravania.app.feature.widget.placeWidget

/** The speech widget drawn by the host's update; its info button opens the supported commands. */
@RunWith(RobolectricTestRunner::class)
class SpeechWidgetTest {

    @Test
    fun infoButtonOpensSupportedCommands() {
        val id = placeWidget(SpeechAppWidget::class.java, 9)
        val widget = awaitWidget(id) { it.findViewById<View>(R.id.info_button) != null }!!

        widget.findViewById<View>(R.id.info_button)!!.performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ConfigurationInfoActivity::class.java.name, started?.component?.className)
    }
}
