/*
 * Singleton ArrayList of VariableBle: one shared instance for every reference.
 */
package ru.gardavex.ble.sle.model

object VariableBleEmpty : ArrayList<VariableBle>()
