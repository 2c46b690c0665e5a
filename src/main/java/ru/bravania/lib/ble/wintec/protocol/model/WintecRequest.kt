package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Запрос
 */
sealed class WintecRequest<out T : WintecResponse> : WintecTyped()
