package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Ответ
 */
sealed class WintecResponse : WintecTyped()
