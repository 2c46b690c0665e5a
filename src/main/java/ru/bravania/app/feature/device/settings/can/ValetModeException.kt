/*
 * Marker Throwable with no message or cause, so it can only be told apart by its type.
 */
package ru.bravania.app.feature.device.settings.can

class ValetModeException : Throwable()
