/*
 * Reported when the deviceId in a deep link is missing or not a Long.
 */
package ru.bravania.app.feature.cmdconfirmation

internal class NoDeviceIdInDeepLinkException : IllegalStateException()
