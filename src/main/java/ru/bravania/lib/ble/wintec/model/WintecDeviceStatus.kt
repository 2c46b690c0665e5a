/*
 * Sealed device status base; WintecDeviceStatusEmpty and WintecDeviceStatusImpl are among its
 * subtypes, with no shared members.
 */
package ru.bravania.lib.ble.wintec.model

sealed class WintecDeviceStatus : WintecModel() {

}
