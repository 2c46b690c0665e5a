/*
 * Singleton Abilities result used when no abilities are present.
 */
package ru.gardavex.ble.sle.model

object AbilitiesEmpty : Abilities()
