package ru.bravania.alarmwidget.common

import ru.bravania.alarmwidget.common.exception.UnsupportedAlarmWidgetOperationException
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemDay

/**
 * Интерфейс для обработки взаимодействия пользователя с элементами списков
 */
interface AlarmDataHandler {

    /**
     * Сохранить текущие данные в список оригинальных значений
     */
    fun saveValues()

    /**
     * Очистить все списки
     */
    fun dropOrigValues()

    /**
     * Очистить список оригинальных данных
     *
     * @param alarmNumber номер заполнения
     */
    @Throws(UnsupportedAlarmWidgetOperationException::class)
    fun dropOrigValues(alarmNumber: Int)

    /**
     * Очистить список новых данных
     */
    fun dropNewValues()

    /**
     * Обработчик нажатия на кнопку дней недели
     *
     * @param alarm элемент
     * @param position номер нажатой кнопки
     * @return список новых данных
     */
    fun onDayClick(alarm: ItemAlarmImpl, position: Int): List<ItemDay>

    /**
     * Обработчик нажатия на кнопку "Повторять"
     *
     * @return список новых данных
     */
    fun onRepeatClick(alarm: ItemAlarmImpl): List<ItemDay>

    /**
     * Обработчик состояния EditText'а часов
     *
     * @param value новое значение
     * @param alarmNumber номер заполнения
     * @return новое значение часов
     */
    fun onHourChanged(value: String, alarmNumber: Int): String

    /**
     * Обработчик состояния EditText'а минут
     *
     * @param value новое значение
     * @param alarmNumber номер заполнения
     * @return новое значение минут
     */
    fun onMinuteChanged(value: String, alarmNumber: Int): String

    /**
     * Проверить наличие изменений
     *
     * @return true если данные существуют и не совпадают, false если данные в списках совпадают
     */
    fun hasChanges(): Boolean

    /**
     * Обработчик состояния switch'а "включен"
     *
     * @param alarmNumber номер будильника
     * @param value true если "включен", иначе false
     * @return true если необходимо менять статус, иначе false
     */
    fun onEnabled(value: Boolean, alarmNumber: Int): Boolean

}
