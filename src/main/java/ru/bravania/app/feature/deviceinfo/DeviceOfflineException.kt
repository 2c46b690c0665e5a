/*
 * Singleton subtype of the package's sealed Exception, so critical is true.
 */
package ru.bravania.app.feature.deviceinfo

internal object DeviceOfflineException : Exception()
