package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Обновление
 */
internal sealed class WintecUpdate : WintecTyped()
