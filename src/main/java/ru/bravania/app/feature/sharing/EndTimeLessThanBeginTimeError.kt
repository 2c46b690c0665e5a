package ru.bravania.app.feature.sharing

/**
 * Конечное время доступа должно быть больше начального
 */
object EndTimeLessThanBeginTimeError : Error()
