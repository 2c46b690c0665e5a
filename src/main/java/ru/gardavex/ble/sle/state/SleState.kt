/*
 * Sealed root of the state types, so a when over it can be exhaustive.
 */
package ru.gardavex.ble.sle.state

sealed class SleState
