package ru.bravania.widgetsync.domain

import io.reactivex.Single
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem

/**
 * WidgetSyncWorker caches the item emitted by sync and bounds the call with a 15-second timeout.
 */
interface WidgetSyncEngine {
    /**
     * Проверяет, активировано ли BLE-устройство.
     */
    fun isBleDeviceActivated(): Single<Boolean>

    /**
     * ## Синхронизирует и возвращает данные виджета для [widgetDeviceId].
     */
    fun sync(widgetDeviceId: WidgetDeviceId): Single<WidgetItem>
}
