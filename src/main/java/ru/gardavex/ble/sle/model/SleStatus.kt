/*
 * Sealed status base that SleTelemetry and SleVin in this package extend.
 */
package ru.gardavex.ble.sle.model

sealed class SleStatus : SleModel()
