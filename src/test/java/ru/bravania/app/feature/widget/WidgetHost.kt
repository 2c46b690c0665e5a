package ru.bravania.app.feature.widget

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's part, as Robolectric's AppWidgetManager gives it: the provider is installed, a
 * widget id is bound to it and the provider gets APPWIDGET_UPDATE. The app runs in the background,
 * as it does when the launcher is on screen.
 */
internal fun placeWidget(provider: Class<*>, id: Int): Int {
    val app = RuntimeEnvironment.getApplication()
    val component = ComponentName(app, provider)
    val host = shadowOf(AppWidgetManager.getInstance(app))
    host.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = component })
    host.bindAppWidgetId(id, component)
    // The platform names the main process after the package, Robolectric leaves it unnamed; then
    // WorkManager takes the app for a secondary process, remembers it, and runs no work.
    app.applicationInfo.processName = app.packageName
    WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<GreedyScheduler>().forEach {
        GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(it, null)
    }
    val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
        pid = android.os.Process.myPid()
        processName = app.packageName
        importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
    }))
    // Delivered to this provider alone, as the host does (a broadcast here reaches every provider).
    (provider.getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(
        app,
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    )
    return id
}

/** Lets the main looper and the workers run until the widget shows [text], or [seconds] pass. */
internal fun widgetTexts(id: Int, text: String, seconds: Int = 20): List<String> {
    val host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
    val deadline = System.currentTimeMillis() + seconds * 1000L
    var texts = emptyList<String>()
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        texts = host.getViewFor(id)?.let { texts(it) }.orEmpty()
        if (texts.any { it.contains(text) }) break
        Thread.sleep(50)
    }
    return texts
}

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
