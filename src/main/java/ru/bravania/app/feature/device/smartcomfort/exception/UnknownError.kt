/*
 * Singleton error case for failures that match no more specific Error.
 */
package ru.bravania.app.feature.device.smartcomfort.exception

object UnknownError : Error()
