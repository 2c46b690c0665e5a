/*
 * Singleton ItemDevices state for devices that are not loaded; it carries no data.
 */
package ru.bravania.app.feature.devices.model

object ItemDevicesNotLoaded :  ItemDevices()
