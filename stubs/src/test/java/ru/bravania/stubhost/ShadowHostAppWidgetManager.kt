package ru.bravania.stubhost

// Stand-in for the host's (the launcher's) part of a widget update, which Robolectric's
// AppWidgetManager leaves out: Android applies the actions of partiallyUpdateAppWidget to the view
// the host shows for the widget (a provider sends its full update first, then what it learns later),
// while Robolectric's shadow takes full updates only. The host applies each update on its own main
// thread, whichever thread of the app sent it, to the views as they were sent, and shows the
// widget's views inside its AppWidgetHostView (a list's adapter is set only there); Robolectric's
// shadow applies them on the sender's thread, where a view shown in a window can't be touched, to a
// view that stands in no host view. A test turns it on with @Config(shadows).

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

@Implements(AppWidgetManager::class)
class ShadowHostAppWidgetManager : ShadowAppWidgetManager() {

    /** The host's view of each widget, which holds the widget's views. */
    private val hostViews = HashMap<Int, AppWidgetHostView>()

    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
        val sent = RemoteViews(views)
        onHostThread {
            super.updateAppWidget(appWidgetId, sent)
            val view = getViewFor(appWidgetId)
            val host = hostViews.getOrPut(appWidgetId) { AppWidgetHostView(view.context) }
            if (view.parent !== host) {
                host.removeAllViews()
                host.addView(view)
            }
        }
    }

    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetIds: IntArray, views: RemoteViews) {
        val sent = RemoteViews(views)
        onHostThread { appWidgetIds.forEach { id -> getViewFor(id)?.let { sent.reapply(it.context, it) } } }
    }

    private fun onHostThread(apply: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) apply() else Handler(Looper.getMainLooper()).post(apply)
    }
}
