/*
 * Declares a module-internal exception type with no message or cause.
 */
package ru.bravania.app.feature.parkingpay.map

internal class ServerPushDisabledException : Exception()
