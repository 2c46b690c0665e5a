/*
 * Declares DeviceInfoException, an empty sealed class with no explicit supertype.
 */
package ru.bravania.app.feature.device.settings

sealed class DeviceInfoException
