package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Запрос
 */
internal sealed class WintecRequest<out T : WintecResponse> : WintecTyped()
