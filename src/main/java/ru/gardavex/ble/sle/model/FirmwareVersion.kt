/*
 * Sealed base that both the numbered version and the undefined-version object extend.
 */
package ru.gardavex.ble.sle.model

sealed class FirmwareVersion
