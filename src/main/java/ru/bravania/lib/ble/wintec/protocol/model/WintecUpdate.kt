package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Обновление
 */
sealed class WintecUpdate : WintecTyped()
