package ru.bravania.alarmwidget.common

/**
 * Интерфейс для синхронизации будильников
 */
interface AlarmSyncProvider {

    /**
     * Класс для обновления данных будильнику
     */
    val updater: AlarmUpdater

    /**
     * Класс для получения будильников
     */
    val obtainer: AlarmObtainer

}
