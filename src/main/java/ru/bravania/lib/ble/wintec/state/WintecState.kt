/*
 * Sealed root of the connection states. The shown subclasses are the idle singleton and the
 * address-bearing active states.
 */
package ru.bravania.lib.ble.wintec.state

sealed class WintecState
