package ru.bravania.app.feature.widget

import android.app.ActivityManager
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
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
    val info = AppWidgetProviderInfo().apply {
        this.provider = component
        providerInfo = app.packageManager.getReceiverInfo(component, 0)
    }
    host.addInstalledProvider(info)
    // The app asks for its providers with a null profile (the current user).
    host.addInstalledProvidersForProfile(null, info)
    host.bindAppWidgetId(id, component)
    letWorkManagerRun()
    // Delivered to this provider alone, as the host does (a broadcast here reaches every provider).
    (provider.getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(
        app,
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    )
    return id
}

/**
 * The platform names the main process after the package, Robolectric leaves it unnamed; then
 * WorkManager takes the app for a secondary process and runs no work. Its instance also outlives
 * each test's application, so this application gets a fresh one.
 */
internal fun letWorkManagerRun() {
    val app = RuntimeEnvironment.getApplication()
    app.applicationInfo.processName = app.packageName
    forgetWorkManager()
    val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
        pid = android.os.Process.myPid()
        processName = app.packageName
        importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
    }))
    // Made for this application at once: a thread an earlier test's application left running would
    // otherwise make it for that application on its next call, and this one's work would run there.
    WorkManager.getInstance(app)
}

/** Drops the WorkManager instance an earlier test's application left behind. */
internal fun forgetWorkManager() {
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}

/**
 * Puts the widget on a home screen (the launcher's window, at the screen's width, or in the cells
 * of [widthDp]×[heightDp] dp the launcher gives it), in the host's view of the widget where the
 * host keeps one (ShadowHostAppWidgetManager), so that a finger can tap it; later updates are
 * applied to what it shows.
 */
internal fun showOnHomeScreen(widget: View, widthDp: Int? = null, heightDp: Int? = null) {
    val app = RuntimeEnvironment.getApplication()
    val hostView = widget.parent as? AppWidgetHostView ?: widget
    // The launcher's cell: the window itself takes the whole screen here.
    val px = { dp: Int -> (dp * app.resources.displayMetrics.density).toInt() }
    val shown = if (widthDp == null || heightDp == null) hostView else FrameLayout(app).apply { addView(hostView, px(widthDp), px(heightDp)) }
    app.getSystemService(WindowManager::class.java).addView(
        shown,
        WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT),
    )
    shadowOf(Looper.getMainLooper()).idle()
}

/** The user leaves the app for the home screen: Android stops the app's screens, and the app runs in the background. */
internal fun goHome() {
    val host = InstrumentationRegistry.getInstrumentation()
    val screens = ActivityLifecycleMonitorRegistry.getInstance()
    val resumed = screens.getActivitiesInStage(Stage.RESUMED).toList()
    resumed.forEach(host::callActivityOnPause)
    (resumed + screens.getActivitiesInStage(Stage.PAUSED) + screens.getActivitiesInStage(Stage.STARTED)).distinct().forEach(host::callActivityOnStop)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets the main looper and the workers run until the widget shows [text], or [seconds] pass. */
internal fun widgetTexts(id: Int, text: String, seconds: Int = 90): List<String> =
    awaitWidget(id, seconds) { text in texts(it) }?.let { texts(it) }.orEmpty()

/** Lets the main looper and the workers run until the widget's view passes [drawn], or [seconds] pass. */
internal fun awaitWidget(id: Int, seconds: Int = 90, drawn: (View) -> Boolean): View? {
    val host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        host.getViewFor(id)?.takeIf(drawn)?.let { return it }
        Thread.sleep(50)
    }
    return host.getViewFor(id)
}

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
