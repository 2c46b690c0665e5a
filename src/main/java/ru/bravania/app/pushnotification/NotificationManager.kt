package ru.bravania.app.pushnotification

import ru.bravania.app.pushnotification.model.Notification
import ru.bravania.app.pushnotification.model.SystemChannel

/**
 * Интерфейс для взаимодействия с пушами
 */
interface NotificationManager {

    /**
     * Получить данные по каналу нотификации по типу событий
     *
     * @param eventType тип событий
     */
    fun getChannelSoundInfo(eventType: String): SystemChannel

    /**
     * Показать нотификацию по ее данным
     */
    fun showNotification(notification: Notification)

    /**
     * Удаление канала нотификаций по типу событий
     */
    fun removeChannelByEventType(eventType: String)
}
