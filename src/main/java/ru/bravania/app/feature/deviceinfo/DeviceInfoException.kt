/*
 * Root of the feature's sealed error hierarchy; subclasses must sit in this package and module.
 */
package ru.bravania.app.feature.deviceinfo

sealed class DeviceInfoException
