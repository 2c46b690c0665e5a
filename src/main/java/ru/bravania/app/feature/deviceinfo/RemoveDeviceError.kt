/*
 * A single shared RemoveDeviceError instance, so checks compare by identity.
 */
package ru.bravania.app.feature.deviceinfo

object RemoveDeviceError : Error()
