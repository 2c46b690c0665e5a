/*
 * Sealed root of device selection state; shown subtypes are empty, idle, undefined and selected.
 */
package ru.bravania.sdk.device.domain.model

sealed class State
