/*
 * Failure that keeps the address string of the device it concerns.
 */
package ru.gardavex.ble.sle.exception

data class SleUnpairedException(val address: String) : SleException()
