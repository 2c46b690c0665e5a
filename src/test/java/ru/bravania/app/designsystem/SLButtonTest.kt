package ru.bravania.app.designsystem

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.designsystem.theme.AppTheme

/** The design system's button draws in the app theme in each of its styles and reports a tap. */
@RunWith(RobolectricTestRunner::class)
class SLButtonTest {

    @Test
    fun buttonsOfEveryStyleRenderAndTheTappedOneClicks() {
        val clicked = mutableListOf<SLButtonStyle>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(darkTheme = false) {
                SLColumn {
                    SLButtonStyle.values().forEach { style ->
                        SLButton(text = style.name, style = style, onClick = { clicked += style })
                    }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        root.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST)
        )
        root.layout(0, 0, 1080, root.measuredHeight)
        // Four buttons of at least 48dp each.
        assertTrue(root.measuredHeight >= 4 * 48 * activity.resources.displayMetrics.density)

        // A tap in the middle of the first button.
        val x = 16 * activity.resources.displayMetrics.density
        val y = 24 * activity.resources.displayMetrics.density
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SLButtonStyle.values().first()), clicked)
    }
}
