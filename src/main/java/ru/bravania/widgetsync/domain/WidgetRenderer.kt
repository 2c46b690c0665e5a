/*
 * Renders the given app widget ids from a WidgetItem for a WidgetDeviceId, and takes an updating
 * flag; completion signals that rendering is done.
 */
package ru.bravania.widgetsync.domain

import io.reactivex.Completable
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem

interface WidgetRenderer {
    /**
     * ## Отрисовывает виджеты [appWidgetIds] по данным [widgetItem].
     */
    fun render(
            widgetDeviceId: WidgetDeviceId,
            widgetItem: WidgetItem,
            updating: Boolean,
            appWidgetIds: IntArray,
    ): Completable
}
