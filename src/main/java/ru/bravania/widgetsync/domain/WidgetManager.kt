package ru.bravania.widgetsync.domain

import io.reactivex.Completable

/**
 * The overloads select widgets by id list, by device, or all at once. syncAction names the trigger
 * and is one of the ACTION_ constants below.
 */
interface WidgetManager {
    /**
     * ## Обновляет виджеты [appWidgetIds].
     */
    fun update(
            appWidgetIds: IntArray,
            syncAction: String,
    ): Completable

    /**
     * ## Обновляет виджеты устройства [deviceId].
     */
    fun update(
            deviceId: Long,
            syncAction: String,
    ): Completable

    /**
     * ## Обновляет все виджеты.
     */
    fun update(
            syncAction: String,
    ): Completable

    companion object {
        /**
         * ## Действие на синхронизацию виджета из приложения.
         */
        const val ACTION_SYNC_FROM_APP: String = "ru.bravania.widgetsync.SYNC_FROM_APP"

        /**
         * ## Действие на синхронизацию виджета по запросу пользователя.
         */
        const val ACTION_SYNC_FROM_USER: String = "ru.bravania.widgetsync.SYNC_FROM_USER"

        /**
         * ## Действие на синхронизацию виджета из системного обновления.
         */
        const val ACTION_SYNC_FROM_OS: String = "ru.bravania.widgetsync.SYNC_FROM_OS"

        /**
         * ## Без задержки.
         */
        const val NO_DELAY: Long = 0
    }
}
