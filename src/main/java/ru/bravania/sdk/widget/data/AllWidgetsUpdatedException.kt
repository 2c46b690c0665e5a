package ru.bravania.sdk.widget.data

/**
 * Бросается, когда все виджеты обновлены
 */
class AllWidgetsUpdatedException : Exception()
