package ru.gardavex.ble.sle.model

/**
 * Версия протокола
 */
sealed class ProtocolVersion
