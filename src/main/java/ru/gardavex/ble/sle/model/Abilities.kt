/*
 * Sealed result type for abilities: a list, empty, or error.
 */
package ru.gardavex.ble.sle.model

sealed class Abilities
