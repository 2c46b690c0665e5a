/*
 * Immutable set of 23 boolean status bits covering engine, blocking, anti-hijack and tag, GSM,
 * GPS, USB, BLE, relay, lights and battery conditions.
 */
package ru.gardavex.ble.sle.model

/**
 * As a data class, equals and copy cover all 23 fields, so two snapshots differ if any single bit
 * differs.
 */
data class Flag (
    val isEngRunning: Boolean,
    val isEngBlocked: Boolean,
    val isMovingAllowed: Boolean,
    val isAntiHijack: Boolean,
    val isAntiHijackTag: Boolean,
    val isTag: Boolean,
    val isNeutral: Boolean,
    val isTtRunnning: Boolean,
    val isLock: Boolean,
    val isLowVbat: Boolean,
    val isGpsCoordPresent: Boolean,
    val isLowSimBalance: Boolean,
    val isIgnSupp: Boolean,
    val isGsmLink: Boolean,
    val isGsmRoaming: Boolean,
    val isUsbConnected: Boolean,
    val isStayHome: Boolean,
    val isBleEn: Boolean,
    val isHandsFree: Boolean,
    val isAntiHijackByTagEnabled: Boolean,
    val isTagLowBattery: Boolean,
    val isRelayOnline: Boolean,
    val isLightsEnabled: Boolean,
)
