/*
 * Singleton, field-free case of the package's sealed Error hierarchy.
 */
package ru.bravania.app.feature.deviceinfo

object DetachDeviceError : Error()
