package ru.bravania.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.bravania.stubpush.ShadowFirebaseMessaging

/**
 * The program's start (README, "Start the app"); not a test, surefire runs it only when asked.
 * Robolectric plays Android: it creates the application that the manifest names, as TestBravaNia,
 * which first does the host's part that Robolectric leaves out (AndroidHost: the manifest's content
 * providers, the key store), and
 * FCM's token service is stood in for by ShadowFirebaseMessaging. This sends the launcher intent, lets the main looper run, starts each activity the app starts in its turn (as
 * the activity manager would), then prints where the app landed and what its screen shows, and
 * saves the window as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseMessaging::class])
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var landed: ActivityController<Activity>? = null
        while (intent != null) {
            // Created, started and resumed, but shown only once the app stays on it: the launcher
            // keeps the system splash (a pre-draw listener that cancels every draw) until it moves on.
            val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(name) as Class<Activity>
            landed = Robolectric.buildActivity(activityClass, intent).create().start().resume()
            intent = nextStartedActivity()
        }
        val activity = landed?.visible()?.get() ?: return println("start: no activity was started")
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("start: landed on ${activity.javaClass.name}")
        println("start: the screen shows ${texts(root)}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: window saved as target/start.png")
    }

    /** Runs the main looper until the app starts another activity, or a few seconds pass. */
    private fun nextStartedActivity(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
