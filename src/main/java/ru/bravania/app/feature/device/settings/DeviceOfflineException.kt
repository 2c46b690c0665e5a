/*
 * Declares a single exception instance with no message or cause, which every reference shares.
 */
package ru.bravania.app.feature.device.settings

object DeviceOfflineException : Exception()
