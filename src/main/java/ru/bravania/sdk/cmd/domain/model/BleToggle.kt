/*
 * Sealed grouping of on and off codes, kept apart from BleAction.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class BleToggle : BleSingle()
