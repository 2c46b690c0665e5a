/*
 * Reported by start when no id was set via setDeviceId.
 */
package ru.bravania.lib.slnet.looper

internal class DeviceIdNotInitializedException : Exception()
