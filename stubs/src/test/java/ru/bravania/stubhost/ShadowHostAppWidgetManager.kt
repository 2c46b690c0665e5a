package ru.bravania.stubhost

// Stand-in for the host's (the launcher's) part of a partial widget update, which Robolectric's
// AppWidgetManager leaves out: Android applies the actions of partiallyUpdateAppWidget to the view
// the host shows for the widget (a provider sends its full update first, then what it learns later),
// while Robolectric's shadow takes full updates only. A test turns it on with @Config(shadows).

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

@Implements(AppWidgetManager::class)
class ShadowHostAppWidgetManager : ShadowAppWidgetManager() {

    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetIds: IntArray, views: RemoteViews) {
        appWidgetIds.forEach { id -> getViewFor(id)?.let { views.reapply(it.context, it) } }
    }
}
