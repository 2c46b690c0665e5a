/*
 * Declares the two-way link between app widget ids and device ids. It covers lookup in either
 * direction, for one widget or many. It also covers registering a widget under a device, deleting
 * widgets and listing every known widget id.
 */
package ru.bravania.sdk.widget.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId

interface WidgetIdRepository {
    fun getAppWidgetIds(deviceId: Long): Single<IntArray>

    fun getDeviceId(appWidgetId: Int): Single<Long>

    fun getDeviceIds(appWidgetIds: IntArray): Single<LongArray>

    fun setAppWidgetId(appWidgetId: Int, widgetDeviceId: WidgetDeviceId): Completable

    fun deleteWidgets(appWidgetIds: IntArray): Completable

    fun getAllWidgetIds(): Single<IntArray>
}
