/*
 * Singleton Abilities result marking that abilities could not be obtained.
 */
package ru.gardavex.ble.sle.model

object AbilitiesError : Abilities()
