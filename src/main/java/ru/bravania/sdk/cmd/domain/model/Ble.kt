/*
 * Sealed root of BLE variants: code pairs, single codes, or none.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class Ble
