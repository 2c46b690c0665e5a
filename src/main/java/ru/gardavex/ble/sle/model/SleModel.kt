/*
 * Sealed root, so when-expressions over SleModel can be checked for exhaustiveness.
 */
package ru.gardavex.ble.sle.model

sealed class SleModel
