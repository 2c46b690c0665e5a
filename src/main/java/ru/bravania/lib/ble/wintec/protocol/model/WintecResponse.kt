package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Ответ
 */
internal sealed class WintecResponse : WintecTyped()
