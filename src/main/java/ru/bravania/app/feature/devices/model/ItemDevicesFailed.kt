/*
 * Singleton ItemDevices state for a failed load; it carries no data.
 */
package ru.bravania.app.feature.devices.model

object ItemDevicesFailed : ItemDevices()
