/*
 * Records a connection transition: device address, new state and prior state, each nullable.
 */
package ru.bravania.lib.ble.common.model

data class ConnectionStateChanged(val address: String?, val state: ConnectionState?, val prevState: ConnectionState?)
